/*
 * Binds the profile screen views to a FuYaMineViewModel: its LiveData fields (user info, VIP
 * images, discount and overdue flags) and its command lambdas are pushed into the views, and one
 * container forwards clicks to a Clicker. Setters and LiveData change handlers only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose masks they touch. Bits 0x1 to 0x100 stand for the
 * nine observed LiveData fields, 0x200 for the view model, 0x400 for the clicker and 0x800 for a
 * full refresh. Higher bits are set inside a single pass to choose ternary branches.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalvotix.fun.libraryfuyabase.data.model.FuYaBalances;
import com.dalvotix.fun.libraryfuyabase.data.model.FuYaSubsInfo;
import com.dalvotix.fun.libraryfuyabase.data.model.FuYaUserInfo;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements the Listener interface so that the click callback created in the constructor calls
 * back into _internalCallbackOnClick with its id.
 */
public class FuyaMineFragmentMineBindingImpl extends FuyaMineFragmentMineBinding implements com.dalvotix.fun.modulefuyamine.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings only needs the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to slots 21 to 28 of the bindings array, so
     * the superclass still receives those views even though nothing here updates them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.found_pager, 21);
        sViewsWithIds.put(R.id.mine_tv_text, 22);
        sViewsWithIds.put(R.id.fu_ya_imageview, 23);
        sViewsWithIds.put(R.id.fu_ya_textview, 24);
        sViewsWithIds.put(R.id.fu_ya_imageview2, 25);
        sViewsWithIds.put(R.id.fu_ya_imageview3, 26);
        sViewsWithIds.put(R.id.fu_ya_imageview4, 27);
        sViewsWithIds.put(R.id.fu_ya_imageview5, 28);
    }
    /**
     * The views at slots 14, 15 and 17 to 20 are kept here rather than in the superclass. Slot 14
     * shows the remaining diamonds, slot 15's visibility follows totalInpour being zero, slots 17,
     * 18 and 20 get commands, and slot 19 gets the click callback.
     */
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView17;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView18;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView20;
    /**
     * The single click listener, attached to slot 19; its id 1 is the sourceId that
     * _internalCallbackOnClick receives.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root view and fills an array of 29 slots: the tagged views 0 to 20
     * plus the id-only views from sViewsWithIds.
     */
    public FuyaMineFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FuyaMineFragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable local fields, matching cases 0 to 8 in onFieldChange
        // and the registration slots used in executeBindings.
        super(bindingComponent, root, 9
            , (androidx.core.widget.NestedScrollView) bindings[21]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.appcompat.widget.SwitchCompat) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Binding tags are cleared once each view has been captured, so the views carry no
        // leftover binding markers.
        this.fuyaMineVipRenewal.setTag(null);
        this.ivMineHead.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView17 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mineBg.setTag(null);
        this.mineIvCopy.setTag(null);
        this.mineIvForeground.setTag(null);
        this.mineIvIcon.setTag(null);
        this.mineTvCost.setTag(null);
        this.mineTvNickName.setTag(null);
        this.mineTvRenew.setTag(null);
        this.mineTvTip.setTag(null);
        this.refresh.setTag(null);
        this.swSwitch1.setTag(null);
        this.tvMineId.setTag(null);
        this.viewBg.setTag(null);
        this.vipEndtime.setTag(null);
        // Records this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalvotix.fun.modulefuyamine.generated.callback.OnClickListener(this, 1);
        // Starts the first bind; without it, no view would be written until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Every mask over the input bits in
                // executeBindings includes 0x800, so the next pass rebinds every view. It also
                // attaches slot 19's click listener, which happens only on this bit.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still pending; bits are cleared only at the start of
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id and returns false for any id other than vm or clicker, so
        // callers can tell that the variable does not belong to this layout.
        if (BR.vm == variableId) {
            setVm((com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineViewModel) variable);
        }
        else if (BR.clicker == variableId) {
            setClicker((com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x200 is in every rebind mask, so a new view model recomputes all views and moves
            // the observers to the new model's LiveData.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vm);
        // Notifies listeners of the new vm first, then schedules the rebind.
        super.requestRebind();
    }
    public void setClicker(@Nullable com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker Clicker) {
        this.mClicker = Clicker;
        synchronized(this) {
            // 0x400 is tested by no mask in executeBindings, so setting the clicker updates no
            // views. The click handler reads mClicker when a tap happens, so a new clicker takes
            // effect on the next tap.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clicker);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 info, 1 vipLevelCopy, 2
        // vipCloseImg, 3 vipLevel, 4 vipOpenImg, 5 isShowDiscounts, 6 vipWithOutLevelBg, 7
        // isShowVIPOverdue, 8 vipLevelUpbg. Slot n sets dirty bit 1 << n.
        switch (localFieldId) {
            case 0 :
                return onChangeVmInfo((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.libraryfuyabase.data.model.FuYaUserInfo>) object, fieldId);
            case 1 :
                return onChangeVmVipLevelCopy((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmVipCloseImg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmVipLevel((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeVmVipOpenImg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmIsShowDiscounts((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmVipWithOutLevelBg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmIsShowVIPOverdue((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmVipLevelUpbg((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        // Unknown slots are ignored and cause no rebind.
        return false;
    }
    private boolean onChangeVmInfo(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.libraryfuyabase.data.model.FuYaUserInfo> VmInfo, int fieldId) {
        // LiveData changes arrive with BR._all. Marking 0x1 and returning true lets the base class
        // schedule a rebind of the views that depend on user info.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: rebinds only mineIvCopy, through mask 0xa02.
     */
    private boolean onChangeVmVipLevelCopy(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipLevelCopy, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: falls in masks 0xb55 and 0xa15. The value is read only when subsInfo is not
     * valid.
     */
    private boolean onChangeVmVipCloseImg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipCloseImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: rebinds only mineIvForeground's image, through mask 0xa08.
     */
    private boolean onChangeVmVipLevel(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipLevel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: feeds mineIvIcon through mask 0xa15, read only when subsInfo is valid.
     */
    private boolean onChangeVmVipOpenImg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipOpenImg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: re-evaluates the visibility of mineTvCost and mineTvTip, through mask
     * 0xaa0.
     */
    private boolean onChangeVmIsShowDiscounts(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowDiscounts, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: feeds mineBg through mask 0xb41, read only when subsInfo is not valid.
     */
    private boolean onChangeVmVipWithOutLevelBg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipWithOutLevelBg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: also in mask 0xaa0. The overdue value is read only when isShowDiscounts is
     * false.
     */
    private boolean onChangeVmIsShowVIPOverdue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowVIPOverdue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: feeds mineBg through mask 0xb41, read only when subsInfo is valid.
     */
    private boolean onChangeVmVipLevelUpbg(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmVipLevelUpbg, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits atomically. A change that lands while views are being
        // written sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields to locals so a concurrent setter cannot swap the model partway through
        // one pass.
        FuYaMineViewModel vm = mVm;
        FuYaMineFragment.Clicker clicker = mClicker;
        // Every local starts at null, false or 0, and those are the values written when vm or its
        // data is null. For example, a missing balance is shown as "0".
        Function0<Unit> vmCommandToVipReCharge = null;
        Function0<Unit> vmCommandGotoAbout = null;
        Function0<Unit> vmCommandToSetting = null;
        Function0<Unit> vmCommandGotoProfile = null;
        Function0<Unit> vmCommandToDiamondsReCharge = null;
        Function0<Unit> vmCommandToVipTopUp = null;
        MutableLiveData<FuYaUserInfo> vmInfo = null;
        FuYaUserInfo vmInfoGetValue = null;
        FuYaSubsInfo vmInfoGetValueSubsInfo = null;
        boolean vmInfoSubsInfoValid = false;
        FuYaBalances pojoBalances = null;
        String pojoPortrait = null;
        String pojoNickname = null;
        boolean pojoDND = false;
        int pojoUid = 0;
        long pojoBalancesRemainDiamonds = 0;
        long pojoBalancesTotalInpour = 0;
        boolean pojoBalancesTotalInpourIsZero = false;
        String mineTvNickNameText = null;
        String tvMineIdText = null;
        String mboundView14Text = null;
        int mineTvNickNameTextColor = 0;
        int tvMineIdTextColor = 0;
        MutableLiveData<Integer> vmVipLevelCopy = null;
        int vmVipLevelCopySafeUnbox = 0;
        MutableLiveData<Integer> vmVipLevel = null;
        int vmVipLevelSafeUnbox = 0;
        MutableLiveData<Boolean> vmIsShowDiscounts = null;
        boolean vmIsShowDiscountsGetValueBoolean = false;
        int defaultPortrait = 0;
        MutableLiveData<Integer> vmVipCloseImg = null;
        Integer vmVipCloseImgGetValue = null;
        MutableLiveData<Integer> vmVipOpenImg = null;
        Integer vmVipOpenImgGetValue = null;
        MutableLiveData<Integer> vmVipWithOutLevelBg = null;
        Integer vmVipWithOutLevelBgGetValue = null;
        int diamondIcon = 0;
        MutableLiveData<Boolean> vmIsShowVIPOverdue = null;
        boolean vmIsShowVIPOverdueSafeUnbox = false;
        MutableLiveData<Integer> vmVipLevelUpbg = null;
        Integer vmVipLevelUpbgGetValue = null;

        // 0xbff covers every input bit except the clicker bit 0x400, so a clicker-only change
        // skips all reads.
        if ((dirtyFlags & 0xbffL) != 0) {
                // The commands depend only on the view model object, not on any LiveData, so they
                // are re-read only on a vm change or a full refresh. If vm or its command is null,
                // all six lambdas stay null.
                if ((dirtyFlags & 0xa00L) != 0) {
                        FuYaMineViewModel.Command vmCommand = null;
                        if (vm != null) {
                            // read vm.command
                            vmCommand = vm.getCommand();
                        }
                        if (vmCommand != null) {
                            // read vm.command.toVipReCharge
                            vmCommandToVipReCharge = vmCommand.getToVipReCharge();
                            // read vm.command.gotoAbout
                            vmCommandGotoAbout = vmCommand.getGotoAbout();
                            // read vm.command.toSetting
                            vmCommandToSetting = vmCommand.getToSetting();
                            // read vm.command.gotoProfile
                            vmCommandGotoProfile = vmCommand.getGotoProfile();
                            // read vm.command.toDiamondsReCharge
                            vmCommandToDiamondsReCharge = vmCommand.getToDiamondsReCharge();
                            // read vm.command.toVipTopUp
                            vmCommandToVipTopUp = vmCommand.getToVipTopUp();
                        }
                }
                // 0xb55 covers info plus the four image LiveData whose use depends on
                // subsInfo.valid. So a change to vipOpenImg, for instance, still re-reads info to
                // learn which branch applies.
                if ((dirtyFlags & 0xb55L) != 0) {
                        if (vm != null) {
                            // read vm.info
                            vmInfo = vm.getInfo();
                        }
                        // Re-registering slot 0 on each such pass keeps the observer on the
                        // LiveData that vm.getInfo() currently returns, including when that is
                        // null.
                        updateLiveDataRegistration(0, vmInfo);

                        if (vmInfo != null) {
                            // read vm.info.value
                            vmInfoGetValue = vmInfo.getValue();
                        }
                        // A null anywhere along info, value and subsInfo leaves valid at false, so
                        // missing data is shown as the non-subscriber state.
                        if (vmInfoGetValue != null) {
                            // read vm.info.value.subsInfo
                            vmInfoGetValueSubsInfo = vmInfoGetValue.getSubsInfo();
                        }
                        if (vmInfoGetValueSubsInfo != null) {
                            // read vm.info.value.subsInfo.valid
                            vmInfoSubsInfoValid = vmInfoGetValueSubsInfo.isValid();
                        }
                    // These ORs go only into the local copy and mark which branch later ternaries
                    // need in this pass. 0x2000 means read vipLevelUpbg and 0x1000 means read
                    // vipWithOutLevelBg, so only the chosen LiveData is read and observed.
                    if((dirtyFlags & 0xb41L) != 0) {
                        if(vmInfoSubsInfoValid) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Branch bits for the two text colours; nothing later tests them, because the
                    // colours are picked directly below.
                    if((dirtyFlags & 0xa01L) != 0) {
                        if(vmInfoSubsInfoValid) {
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    // For mineIvIcon, 0x80000 selects vipOpenImg and 0x40000 selects vipCloseImg.
                    if((dirtyFlags & 0xa15L) != 0) {
                        if(vmInfoSubsInfoValid) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // Texts, colours, portrait, balances and the switch state are recomputed only
                    // when info itself, vm or a full refresh is dirty, not when one of the image
                    // LiveData changes.
                    if((dirtyFlags & 0xa01L) != 0) {
                        // read vm.info.value.subsInfo.valid ? @color/fuya_mine_color_F9DFB0 : @color/fuya_color_text_black
                        mineTvNickNameTextColor = getColorFromResource(mineTvNickName,
                                vmInfoSubsInfoValid ? R.color.fuya_mine_color_F9DFB0 : R.color.fuya_color_text_black);
                        // read vm.info.value.subsInfo.valid ? @color/fuya_mine_color_F9DFB0 : @color/fuya_mine_color_A99470
                        tvMineIdTextColor = getColorFromResource(tvMineId,
                                vmInfoSubsInfoValid ? R.color.fuya_mine_color_F9DFB0 : R.color.fuya_mine_color_A99470);

                        // With no user value, portrait and nickname stay null, uid stays 0 and DND
                        // stays false.
                        if (vmInfoGetValue != null) {
                            // read vm.info.value.portrait
                            pojoPortrait = vmInfoGetValue.getPortrait();
                            // read vm.info.value.balances
                            pojoBalances = vmInfoGetValue.getBalances();
                            // read vm.info.value.isDND()
                            pojoDND = vmInfoGetValue.isDND();
                            // read vm.info.value.nickname
                            pojoNickname = vmInfoGetValue.getNickname();
                            // read vm.info.value.uid
                            pojoUid = vmInfoGetValue.getUid();
                        }
                        // Without balances, both amounts stay 0. The lines that follow replace
                        // line breaks in the nickname with spaces ("Ann\nLee" becomes "Ann Lee";
                        // null stays null). They also format uid into R.string.fuya_base_uid, so
                        // uid 1234 is passed as "1234" and a missing user as "0".
                        if (pojoBalances != null) {
                            // read vm.info.value.balances.remainDiamonds
                            pojoBalancesRemainDiamonds = pojoBalances.getRemainDiamonds();
                            // read vm.info.value.balances.totalInpour
                            pojoBalancesTotalInpour = pojoBalances.getTotalInpour();
                        }
                        // read vm.info.value.nickname.replace('\n', ' ')
                        mineTvNickNameText = (pojoNickname) != null ? pojoNickname.replace('\n', ' ') : null;
                        // read String.valueOf(vm.info.value.balances.remainDiamonds)
                        mboundView14Text = String.valueOf(pojoBalancesRemainDiamonds);
                        // read vm.info.value.balances.totalInpour == 0
                        pojoBalancesTotalInpourIsZero = pojoBalancesTotalInpour == 0;
                        // read @string/fuya_base_uid with String.valueOf(vm.info.value.uid)
                        tvMineIdText = tvMineId.getResources().getString(R.string.fuya_base_uid, String.valueOf(pojoUid));
                        // 0x8000 marks a zero total top-up and 0x4000 any other value. Either bit
                        // leads to the same diamondIcon below.
                        if(pojoBalancesTotalInpourIsZero) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                // vipLevelCopy does not depend on info and rebinds mineIvCopy alone; safeUnbox
                // turns a null LiveData or a null value into 0.
                if ((dirtyFlags & 0xa02L) != 0) {
                        if (vm != null) {
                            // read vm.vipLevelCopy
                            vmVipLevelCopy = vm.getVipLevelCopy();
                        }
                        updateLiveDataRegistration(1, vmVipLevelCopy);

                        // read vm.vipLevelCopy.value
                        vmVipLevelCopySafeUnbox = ViewDataBinding.safeUnbox(vmVipLevelCopy != null ? vmVipLevelCopy.getValue() : null);
                }
                // The same pattern for vipLevel, which drives mineIvForeground's image; null
                // becomes 0.
                if ((dirtyFlags & 0xa08L) != 0) {
                        if (vm != null) {
                            // read vm.vipLevel
                            vmVipLevel = vm.getVipLevel();
                        }
                        updateLiveDataRegistration(3, vmVipLevel);

                        // read vm.vipLevel.value
                        vmVipLevelSafeUnbox = ViewDataBinding.safeUnbox(vmVipLevel != null ? vmVipLevel.getValue() : null);
                }
                // isShowDiscounts is read whenever its mask is hit; null becomes false.
                if ((dirtyFlags & 0xaa0L) != 0) {
                        if (vm != null) {
                            // read vm.isShowDiscounts
                            vmIsShowDiscounts = vm.isShowDiscounts();
                        }
                        updateLiveDataRegistration(5, vmIsShowDiscounts);

                        // read vm.isShowDiscounts.getValue()
                        vmIsShowDiscountsGetValueBoolean = ViewDataBinding.safeUnbox(vmIsShowDiscounts != null ? vmIsShowDiscounts.getValue() : null);
                    // 0x800000 (true) needs nothing more. 0x400000 (false) makes the overdue flag
                    // below get read, mirroring the short-circuit of the OR further down.
                    if((dirtyFlags & 0xaa0L) != 0) {
                        if(vmIsShowDiscountsGetValueBoolean) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
        }
        // The fallback portrait resource passed to the image adapter together with the URL; it is
        // set only when the head image is rebound.
        if ((dirtyFlags & 0xa01L) != 0) {
                defaultPortrait = R.mipmap.fuya_default_my_portrait;
        }
        // Reached only when subsInfo is not valid in this pass; the icon then shows vipCloseImg's
        // value.
        if ((dirtyFlags & 0x40000L) != 0) {
                if (vm != null) {
                    // read vm.vipCloseImg
                    vmVipCloseImg = vm.getVipCloseImg();
                }
                updateLiveDataRegistration(2, vmVipCloseImg);

                if (vmVipCloseImg != null) {
                    // read vm.vipCloseImg.value
                    vmVipCloseImgGetValue = vmVipCloseImg.getValue();
                }
        }
        // Reached only when subsInfo is valid in this pass; the icon then shows vipOpenImg's
        // value.
        if ((dirtyFlags & 0x80000L) != 0) {
                if (vm != null) {
                    // read vm.vipOpenImg
                    vmVipOpenImg = vm.getVipOpenImg();
                }
                updateLiveDataRegistration(4, vmVipOpenImg);

                if (vmVipOpenImg != null) {
                    // read vm.vipOpenImg.value
                    vmVipOpenImgGetValue = vmVipOpenImg.getValue();
                }
        }
        // The mineBg source for the not-valid branch.
        if ((dirtyFlags & 0x1000L) != 0) {
                if (vm != null) {
                    // read vm.vipWithOutLevelBg
                    vmVipWithOutLevelBg = vm.getVipWithOutLevelBg();
                }
                updateLiveDataRegistration(6, vmVipWithOutLevelBg);

                if (vmVipWithOutLevelBg != null) {
                    // read vm.vipWithOutLevelBg.value
                    vmVipWithOutLevelBgGetValue = vmVipWithOutLevelBg.getValue();
                }
        }
        // Reached only when the balances block ran in this pass, since only that block sets 0x4000
        // or 0x8000.
        if ((dirtyFlags & 0xc000L) != 0) {
                // both outcomes of totalInpour == 0 use the same diamond icon
                diamondIcon = R.mipmap.fuya_mine_icon_diamond_1;
        }
        // Evaluated only when isShowDiscounts was false. When it is true, the overdue LiveData is
        // neither read nor re-registered in this pass.
        if ((dirtyFlags & 0x400000L) != 0) {
                if (vm != null) {
                    // read vm.isShowVIPOverdue
                    vmIsShowVIPOverdue = vm.isShowVIPOverdue();
                }
                updateLiveDataRegistration(7, vmIsShowVIPOverdue);

                // read vm.isShowVIPOverdue.getValue()
                vmIsShowVIPOverdueSafeUnbox = ViewDataBinding.safeUnbox(vmIsShowVIPOverdue != null ? vmIsShowVIPOverdue.getValue() : null);
        }
        // The mineBg source for the valid branch.
        if ((dirtyFlags & 0x2000L) != 0) {
                if (vm != null) {
                    // read vm.vipLevelUpbg
                    vmVipLevelUpbg = vm.getVipLevelUpbg();
                }
                updateLiveDataRegistration(8, vmVipLevelUpbg);

                if (vmVipLevelUpbg != null) {
                    // read vm.vipLevelUpbg.value
                    vmVipLevelUpbgGetValue = vmVipLevelUpbg.getValue();
                }
        }

        // read vm.info.value.subsInfo.valid ? vm.vipLevelUpbg.value : vm.vipWithOutLevelBg.value
        int mineBgSrc = (dirtyFlags & 0xb41L) != 0 ? ViewDataBinding.safeUnbox(!vmInfoSubsInfoValid ? vmVipWithOutLevelBgGetValue : vmVipLevelUpbgGetValue) : 0;
        // The ternaries here give 0 when their mask is not hit, but each result is applied only
        // under that same mask, so that 0 is never written. mineBg takes vipLevelUpbg when valid
        // and vipWithOutLevelBg otherwise, and a null value unboxes to 0. mineTvCost and mineTvTip
        // are shown if either discounts or overdue is true.
        int viewBgBackground = (dirtyFlags & 0xa01L) != 0 ? diamondIcon : 0;
        // read vm.info.value.subsInfo.valid ? vm.vipOpenImg.value : vm.vipCloseImg.value
        int mineIvIconSrc = (dirtyFlags & 0xa15L) != 0 ? ViewDataBinding.safeUnbox(!vmInfoSubsInfoValid ? vmVipCloseImgGetValue : vmVipOpenImgGetValue) : 0;
        // read vm.isShowDiscounts.getValue() || vm.isShowVIPOverdue.getValue()
        boolean vmIsShowDiscountsOrVIPOverdue = (dirtyFlags & 0xaa0L) != 0 && (vmIsShowDiscountsGetValueBoolean || vmIsShowVIPOverdueSafeUnbox);

        // The info-driven group. The renewal view, the foreground image and the end-time view show
        // only for a valid subscription. mboundView15 shows only when the total top-up is zero,
        // and the switch mirrors pojoDND.
        if ((dirtyFlags & 0xa01L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.fuyaMineVipRenewal, vmInfoSubsInfoValid);
            FuYaImageViewBindingAdapter.setStringImageByUrl(this.ivMineHead, pojoPortrait, defaultPortrait);
            TextViewBindingAdapter.setText(this.mboundView14, mboundView14Text);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView15, pojoBalancesTotalInpourIsZero);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mineIvForeground, vmInfoSubsInfoValid);
            TextViewBindingAdapter.setText(this.mineTvNickName, mineTvNickNameText);
            this.mineTvNickName.setTextColor(mineTvNickNameTextColor);
            CompoundButtonBindingAdapter.setChecked(this.swSwitch1, pojoDND);
            TextViewBindingAdapter.setText(this.tvMineId, tvMineIdText);
            this.tvMineId.setTextColor(tvMineIdTextColor);
            FuYaViewBindingAdapter.setBackground(this.viewBg, viewBgBackground);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.vipEndtime, vmInfoSubsInfoValid);
        }
        // Commands are attached only on a vm change or a full refresh. The same gotoProfile
        // command serves both the head image and mboundView17.
        if ((dirtyFlags & 0xa00L) != 0) {
            FuYaViewBindingAdapter.setViewOnClick(this.fuyaMineVipRenewal, vmCommandToVipTopUp);
            FuYaViewBindingAdapter.setViewOnClick(this.ivMineHead, vmCommandGotoProfile);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView17, vmCommandGotoProfile);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView18, vmCommandToSetting);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView20, vmCommandGotoAbout);
            FuYaViewBindingAdapter.setViewOnClick(this.mineTvRenew, vmCommandToVipReCharge);
            FuYaViewBindingAdapter.setViewOnClick(this.viewBg, vmCommandToDiamondsReCharge);
        }
        // The listener on mboundView19 is attached only with bit 0x800, that is on the first pass
        // or after invalidateAll, because it does not depend on vm.
        if ((dirtyFlags & 0x800L) != 0) {
            this.mboundView19.setOnClickListener(mCallback1);
        }
        // Each image view below is rebound only under the mask of the LiveData it depends on, so a
        // vipLevel change touches only mineIvForeground.
        if ((dirtyFlags & 0xb41L) != 0) {
            FuYaImageViewBindingAdapter.setStringMipmapSrc(this.mineBg, mineBgSrc);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            FuYaImageViewBindingAdapter.setStringMipmapSrc(this.mineIvCopy, vmVipLevelCopySafeUnbox);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            FuYaImageViewBindingAdapter.setStringMipmapSrc(this.mineIvForeground, vmVipLevelSafeUnbox);
        }
        if ((dirtyFlags & 0xa15L) != 0) {
            FuYaImageViewBindingAdapter.setStringMipmapSrc(this.mineIvIcon, mineIvIconSrc);
        }
        // Both views share one visibility value, the OR of the discounts and overdue flags.
        if ((dirtyFlags & 0xaa0L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mineTvCost, vmIsShowDiscountsOrVIPOverdue);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mineTvTip, vmIsShowDiscountsOrVIPOverdue);
        }
    }

    /**
     * sourceId is not checked because mCallback1 is the only callback using this listener.
     * mClicker is read into a local when the click happens.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clicker != null
        boolean clickerJavaLangObjectNull = false;
        // clicker
        com.dalvotix.fun.modulefuyamine.ui.FuYaMineFragment.Clicker clicker = mClicker;

        clickerJavaLangObjectNull = (clicker) != (null);
        // With no clicker set, the tap is ignored.
        if (clickerJavaLangObjectNull) {
            clicker.goWhatsApp();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
