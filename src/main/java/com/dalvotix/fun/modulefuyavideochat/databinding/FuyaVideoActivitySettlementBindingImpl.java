/*
 * Binds the settlement screen's views to a FuYaVideoSettlementViewModel. Setting the view model,
 * or any change in one of its three LiveData values, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits, re-reads only the data behind them,
 * and writes it into the views. The bit listing under executeBindings shows which data each bit
 * stands for. Every read and write of the flags is done under the instance lock, so a change that
 * arrives during a rebind is not lost.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyavideochat.BR;
import com.dalvotix.fun.modulefuyavideochat.R;

public class FuyaVideoActivitySettlementBindingImpl extends FuyaVideoActivitySettlementBinding  {

    /**
     * The layout has no included layouts, so there is nothing extra for mapBindings to inflate.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression, keyed by id to their slot (9 to 12) in
        // the bindings array, so mapBindings can place them by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_iv_report, 9);
        sViewsWithIds.put(R.id.video_tv_title, 10);
        sViewsWithIds.put(R.id.video_tv_tip, 11);
        sViewsWithIds.put(R.id.video_recycler_view, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slots 1 and 8 of the bindings array are kept here because the base class has no field for
     * them; the portrait URL and the confirm click handler are bound to them.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView8;
    /**
     * Starts with every bit set, so bindings count as pending before the constructor's
     * invalidateAll narrows the value to 0x10.
     */
    private long mDirtyFlags = -1L;

    public FuyaVideoActivitySettlementBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, indexed 0 to 12, that the
        // private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FuyaVideoActivitySettlementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed LiveData fields, matching local field ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag each bound view carried for mapBindings, now that the view has been
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatButton) bindings[8];
        this.mboundView8.setTag(null);
        this.videoNickname.setTag(null);
        this.videoPortrait.setTag(null);
        this.videoTvBalance.setTag(null);
        this.videoTvCost.setTag(null);
        this.videoTvDuration.setTag(null);
        this.videoTvUserId.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x10 is part of every mask tested in executeBindings,
                // so this one bit already forces a full refresh.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change has not yet been written to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel) variable);
        }
        else {
            // Any other variable id is left alone and reported as not applied.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 lies inside every mask in executeBindings (0x19, 0x1a, 0x1c, 0x18), so a new
            // view model re-reads all three LiveData and the confirm handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration, so 0, 1 and 2 mean
        // callUserInfo, balance and endModel.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCallUserInfo((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelBalance((androidx.lifecycle.MutableLiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeViewModelEndModel((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaJoinEndModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCallUserInfo(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo> ViewModelCallUserInfo, int fieldId) {
        // Only a whole-value change (BR._all) marks the field dirty; returning true tells the base
        // class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBalance(androidx.lifecycle.MutableLiveData<java.lang.Long> ViewModelBalance, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEndModel(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaJoinEndModel> ViewModelEndModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear under the lock: bits set during this pass start a fresh pass instead
            // of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEndModelGetCallTime = null;
        java.lang.String viewModelCallUserInfoGetNickname = null;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel viewModel = mViewModel;
        java.lang.String viewModelCallUserInfoGetPortrait = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelBalance = null;
        com.dalvotix.fun.modulefuyavideochat.data.model.FuYaJoinEndModel viewModelEndModelValue = null;
        java.lang.Long viewModelBalanceGetValue = null;
        java.lang.String viewModelBalanceGetValueToString = null;
        java.lang.String valueOfViewModelEndModelGetValueViewModelEndModelGetGift = null;
        com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo viewModelCallUserInfoValue = null;
        int callUserInfoUid = 0;
        java.lang.String valueOfCallUserInfoUid = "";
        java.lang.String androidStringFuyabaseUidValueOfCallUserInfoUid = "";
        long viewModelEndModelGetGift = 0;
        long viewModelEndModelGetVideo = 0;
        androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo> viewModelCallUserInfo = null;
        androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaJoinEndModel> viewModelEndModel = null;
        long androidxDatabindingViewDataBindingSafeUnboxViewModelBalanceGetValue = 0;
        kotlin.jvm.functions.Function0 viewModelConfirm = null;

        // 0x1f covers all five bits; the LiveData sections below run only if at least one bit is
        // set.
        if ((dirtyFlags & 0x1fL) != 0) {



            // 0x19 is callUserInfo, the view model, or a full invalidate.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read viewModel != null ? viewModel.callUserInfo : null
                    viewModelCallUserInfo = (((viewModel) != null) ? viewModel.getCallUserInfo() : null);


                    // Observes this LiveData under local id 0, so its changes come back through
                    // onFieldChange case 0.
                    updateLiveDataRegistration(0, viewModelCallUserInfo);

                    // read viewModel.callUserInfo != null ? viewModel.callUserInfo.getValue() : null
                    viewModelCallUserInfoValue = ((viewModelCallUserInfo != null) ? viewModelCallUserInfo.getValue() : null);


                    // With no user value, nickname and portrait stay null and uid stays 0.
                    if ((viewModelCallUserInfoValue) != null) {
                        // read viewModel.callUserInfo.value.nickname
                        viewModelCallUserInfoGetNickname = viewModelCallUserInfoValue.getNickname();
                        // read viewModel.callUserInfo.value.portrait
                        viewModelCallUserInfoGetPortrait = viewModelCallUserInfoValue.getPortrait();
                        // read viewModel.callUserInfo.value.uid
                        callUserInfoUid = viewModelCallUserInfoValue.getUid();
                    }


                    // read "" + viewModel.callUserInfo.value.uid
                    valueOfCallUserInfoUid = ("" + callUserInfoUid);


                    // read @string/fuya_base_uid(("" + viewModel.callUserInfo.value.uid))
                    androidStringFuyabaseUidValueOfCallUserInfoUid = videoTvUserId.getResources().getString(R.string.fuya_base_uid, valueOfCallUserInfoUid);
            }
            // 0x1a is balance, the view model, or a full invalidate.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel != null ? viewModel.balance : null
                    viewModelBalance = (((viewModel) != null) ? viewModel.getBalance() : null);


                    updateLiveDataRegistration(1, viewModelBalance);


                    // read viewModel.balance.getValue()
                    viewModelBalanceGetValue = ((viewModelBalance != null) ? viewModelBalance.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balance.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelBalanceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBalanceGetValue);


                    // read String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(viewModel.balance.getValue()))
                    viewModelBalanceGetValueToString = (String.valueOf(androidxDatabindingViewDataBindingSafeUnboxViewModelBalanceGetValue));
            }
            // 0x1c is endModel, the view model, or a full invalidate.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel != null ? viewModel.endModel : null
                    viewModelEndModel = (((viewModel) != null) ? viewModel.getEndModel() : null);


                    updateLiveDataRegistration(2, viewModelEndModel);

                    // read viewModel.endModel.getValue()
                    viewModelEndModelValue = ((viewModelEndModel != null) ? viewModelEndModel.getValue() : null);


                    // With no end model, call time stays null and both amounts stay 0.
                    if ((viewModelEndModelValue) != null) {
                        // read viewModel.endModel.value.callTime
                        viewModelEndModelGetCallTime = viewModelEndModelValue.getCallTime();
                        // read viewModel.endModel.value.gift
                        viewModelEndModelGetGift = viewModelEndModelValue.getGift();
                        // read viewModel.endModel.value.video
                        viewModelEndModelGetVideo = viewModelEndModelValue.getVideo();
                    }


                    // read String.valueOf(viewModel.endModel.value.video + viewModel.endModel.value.gift)
                    valueOfViewModelEndModelGetValueViewModelEndModelGetGift = (String.valueOf(viewModelEndModelGetVideo + viewModelEndModelGetGift));
            }


        }
        // confirm is not LiveData, so it is re-read only when the view model changes or on a full
        // invalidate; a null view model leaves a null handler.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.confirm
                    viewModelConfirm = viewModel.getConfirm();
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTvBalance, viewModelBalanceGetValueToString);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The same portrait URL is loaded into two image views.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.mboundView1, viewModelCallUserInfoGetPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoNickname, viewModelCallUserInfoGetNickname);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.videoPortrait, viewModelCallUserInfoGetPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTvUserId, androidStringFuyabaseUidValueOfCallUserInfoUid);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTvCost, valueOfViewModelEndModelGetValueViewModelEndModelGetGift);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoTvDuration, viewModelEndModelGetCallTime);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The button's click handler comes from the view model's Function0; it is only updated
            // under bits 0x8 and 0x10.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView8, viewModelConfirm);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.callUserInfo
        flag 1 (0x2L): viewModel.balance
        flag 2 (0x4L): viewModel.endModel
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
