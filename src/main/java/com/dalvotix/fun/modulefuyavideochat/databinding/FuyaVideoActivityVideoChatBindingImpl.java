/*
 * Binds a video-chat screen's layout to a FuYaVideoChatViewModel: it maps 33 view slots, including
 * an included input layout, and pushes view-model state into them as text, images, click handlers
 * and visibility. Setting the view model, calling invalidateAll, or a change reported by the
 * observed ViewStyle or by the callUserInfo LiveData ORs a bit into mDirtyFlags and schedules a
 * rebind. executeBindings then takes and clears those bits under the object lock, reads only the
 * values the set bits require, and updates only the views whose inputs could have changed. The
 * included input binding gets the same view model and lifecycle owner, is invalidated with this
 * one, and is executed at the end of each pass.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyavideochat.BR;
import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaBaseVideoViewModel;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class FuyaVideoActivityVideoChatBindingImpl extends FuyaVideoActivityVideoChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 33 is the total number of binding slots: the root, the tagged views, the included layout
        // and the id-only views. Slot 23, the LinearLayout later cast as llChatControl, hosts the
        // ayu_input layout, whose binding lands in slot 28.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(23, 
            new String[] {"ayu_input"},
            new int[] {28},
            new int[] {com.dalvotix.fun.modulefuyavideochat.R.layout.ayu_input});
        // These views have ids but no binding expressions, so they are only located and handed to
        // the superclass as slots 29 to 32; executeBindings never touches them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvotix.fun.modulefuyavideochat.R.id.video_tv_voice_mode_tips, 29);
        sViewsWithIds.put(com.dalvotix.fun.modulefuyavideochat.R.id.mVideoChatRecyclerView, 30);
        sViewsWithIds.put(com.dalvotix.fun.modulefuyavideochat.R.id.fragment_content, 31);
        sViewsWithIds.put(com.dalvotix.fun.modulefuyavideochat.R.id.giftShower, 32);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView21;
    /**
     * Included input layout's binding; this class forwards its view model, lifecycle owner,
     * invalidation, pending-state check and execution to it.
     */
    @NonNull
    private final com.dalvotix.fun.modulefuyavideochat.databinding.AyuInputBinding mboundView28;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Group shown only in voice mode, the opposite of flFull.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView9;

    public FuyaVideoActivityVideoChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 33-entry array indexed by the slot
        // numbers from the static tables; the private constructor below only casts those entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FuyaVideoActivityVideoChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed objects, matching onFieldChange's ids 0
        // (ViewStyle) and 1 (callUserInfo LiveData).
        super(bindingComponent, root, 2
            , (android.widget.FrameLayout) bindings[1]
            , (com.dalvotix.fun.modulefuyavideochat.widget.FuYaDragSmallFrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[31]
            , (android.view.View) bindings[25]
            , (com.dalvotix.fun.libraryfuyagift.widget.FuYaGiftShowerView) bindings[32]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.dalvotix.fun.modulefuyavideochat.widget.FuYaCircleTextProgressbar) bindings[26]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[4]
            );
        // The tag on each bound view only served mapBindings to find it, so it is cleared once the
        // view sits in a field.
        this.flFull.setTag(null);
        this.flSmall.setTag(null);
        this.giftCancel.setTag(null);
        this.llChatControl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView28 = (com.dalvotix.fun.modulefuyavideochat.databinding.AyuInputBinding) bindings[28];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView28);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.Group) bindings[9];
        this.mboundView9.setTag(null);
        this.progressCircular.setTag(null);
        this.tvTime.setTag(null);
        this.tvVoiceTime.setTag(null);
        this.txtChatClick.setTag(null);
        this.videoCallUserNickName.setTag(null);
        this.videoIvBg.setTag(null);
        this.videoIvCancel.setTag(null);
        this.videoIvGift.setTag(null);
        this.videoIvPortraitBg.setTag(null);
        this.videoIvRecharge.setTag(null);
        this.videoIvReport.setTag(null);
        this.videoIvSwith.setTag(null);
        this.videoNickname.setTag(null);
        this.videoPortrait.setTag(null);
        this.videoSmallPortrait.setTag(null);
        this.videoSmallPortraitBg.setTag(null);
        this.videoVoiceV.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidate bit. Every mask tested in executeBindings contains
                // it, so each value is read and each view is bound.
                mDirtyFlags = 0x800L;
        }
        // The included layout is invalidated too, so a full rebind covers it.
        mboundView28.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending state counts for this binding and for the included one, since both are
            // executed in one pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView28.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false and changes nothing. A
        // value of the wrong type fails the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel ViewModel) {
        // Replacing the view model sets bit 0x4, which sits in every composite mask. Every
        // view-model-derived value is read again, and the ViewStyle and LiveData observers are
        // moved to the new objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included binding needs the same owner for its own LiveData observation to be active.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView28.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match the registration calls in executeBindings: 0 for the ViewStyle object, 1
        // for the callUserInfo LiveData. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel.ViewStyle) object, fieldId);
            case 1 :
                return onChangeViewModelMBaseLiveDataCallUserInfo((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo>) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each observable property of ViewStyle to its own dirty bit (0x8 voiceMode up to 0x400
     * showChatView). BR._all, meaning every property may have changed, maps to 0x1, which every
     * ViewStyle-derived mask includes. An unknown property id returns false and triggers no
     * rebind.
     */
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.voiceMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.showWaitTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.timer) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == BR.showMoreWidget) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == BR.fragmentLayout) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == BR.showSendGift) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == BR.showPrompt) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == BR.showChatView) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMBaseLiveDataCallUserInfo(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo> ViewModelMBaseLiveDataCallUserInfo, int fieldId) {
        // LiveData reports only whole-value changes, so one bit (0x2) stands for nickname, uid,
        // portrait and like status together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuYaVideoChatViewModel viewModel = mViewModel;
        int fuyaVideoPortraitBg = 0;
        int fuyaVideoGift = 0;
        // The two mipmap images are fixed resources, so they are bound only on a full invalidate.
        if ((dirtyFlags & 0x800L) != 0) {
            fuyaVideoPortraitBg = R.mipmap.fuya_video_portrait_bg;
            fuyaVideoGift = R.mipmap.fuya_video_gift;
        }
        FuYaVideoChatViewModel.ViewStyle viewModelViewStyle = null;
        boolean viewStyleShowWaitTime = false;
        boolean viewStyleVoiceMode = false;
        boolean notVoiceMode = false;
        boolean viewStyleShowChatView = false;
        boolean viewStyleFragmentLayout = false;
        boolean notFragmentLayout = false;
        boolean viewStyleShowMoreWidget = false;
        String viewStyleTimer = null;
        Function1 commandLike = null;
        FuYaCallUserInfo callUserInfoValue = null;
        String callUserInfoNickname = null;
        String callUserInfoPortrait = null;
        boolean callUserInfoLike = false;
        String uidText = null;
        Function0<Unit> commandReport = null;
        Function0<Unit> commandOnSwitchVideoView = null;
        Function0<Unit> commandClickSendMsgBtn = null;
        Function0<Unit> commandRecharge = null;
        Function0<Unit> commandBackFragment = null;
        Function0<Unit> commandSendGift = null;
        Function0<Unit> commandShowMoreWidget = null;
        Function0<Unit> baseCommandOnEnCall = null;

        // Bits 0x1000 and above are never set by the change listeners. This method sets them on
        // its local copy to record which side of each conditional was taken, so a value used on
        // only one side is read only when that side is chosen.
        if ((dirtyFlags & 0xfffL) != 0) {


            // 0xffd covers every source except a user-info-only change. Registering again each
            // pass moves the observer to whichever ViewStyle the view model now returns, or drops
            // it when that is null.
            if ((dirtyFlags & 0xffdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.viewStyle
                        viewModelViewStyle = viewModel.getViewStyle();
                    }
                    updateRegistration(0, viewModelViewStyle);
                // Each mask below lists the bits that can change that property's value. For
                // example, 0x815 is full invalidate, showWaitTime, view model and whole ViewStyle.
                if((dirtyFlags & 0x815L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.showWaitTime
                        viewStyleShowWaitTime = viewModelViewStyle.getShowWaitTime();
                    }
                }
                if((dirtyFlags & 0x81dL) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.voiceMode
                        viewStyleVoiceMode = viewModelViewStyle.getVoiceMode();
                    }
                    // read !viewModel.viewStyle.voiceMode
                    notVoiceMode = !viewStyleVoiceMode;
                    // The branch bits feed the small-window expression: 0x2000 (not voice mode)
                    // causes showWaitTime to be read for it; 0x1000 needs nothing more.
                    if((dirtyFlags & 0x81dL) != 0) {
                        if(notVoiceMode) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                }
                if((dirtyFlags & 0xc05L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.showChatView
                        viewStyleShowChatView = viewModelViewStyle.getShowChatView();
                    }
                }
                if((dirtyFlags & 0x995L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.fragmentLayout
                        viewStyleFragmentLayout = viewModelViewStyle.getFragmentLayout();
                    }
                    // read !viewModel.viewStyle.fragmentLayout
                    notFragmentLayout = !viewStyleFragmentLayout;
                    // 0x80000 (fragmentLayout false) later causes showSendGift to be read; when
                    // fragmentLayout is true the gift condition is false without reading it.
                    if((dirtyFlags & 0x995L) != 0) {
                        if(notFragmentLayout) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                }
                if((dirtyFlags & 0xaddL) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.showMoreWidget
                        viewStyleShowMoreWidget = viewModelViewStyle.getShowMoreWidget();
                    }
                    // Two branch-bit pairs are kept because showMoreWidget guards two different
                    // expressions. 0x20000 leads to a fragmentLayout read, 0x200000 to a voiceMode
                    // read.
                    if((dirtyFlags & 0xad5L) != 0) {
                        if(viewStyleShowMoreWidget) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x84dL) != 0) {
                        if(viewStyleShowMoreWidget) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
                if((dirtyFlags & 0x825L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.timer
                        viewStyleTimer = viewModelViewStyle.getTimer();
                    }
                }
            }
            // 0x806 covers full invalidate, a new view model, or a new callUserInfo value.
            if((dirtyFlags & 0x806L) != 0) {
                FuYaBaseVideoViewModel.BaseLiveData viewModelMBaseLiveData = null;
                FuYaVideoChatViewModel.Command viewModelCommand = null;
                MutableLiveData<FuYaCallUserInfo> callUserInfo = null;
                int callUserInfoUid = 0;

                    if(viewModel != null) {
                        // read viewModel.mBaseLiveData
                        viewModelMBaseLiveData = viewModel.getMBaseLiveData();
                        // read viewModel.command
                        viewModelCommand = viewModel.getCommand();
                    }
                    if(viewModelMBaseLiveData != null) {
                        // read viewModel.mBaseLiveData.callUserInfo
                        callUserInfo = viewModelMBaseLiveData.getCallUserInfo();
                    }
                    // Observes the LiveData through the lifecycle owner, and moves the observer
                    // when a different LiveData instance is returned. A null LiveData removes the
                    // observation.
                    updateLiveDataRegistration(1, callUserInfo);
                if (viewModelCommand != null) {
                    // read viewModel.command.like
                    commandLike = viewModelCommand.getLike();
                }
                if(callUserInfo != null) {
                    // read viewModel.mBaseLiveData.callUserInfo.getValue()
                    callUserInfoValue = callUserInfo.getValue();
                }
                // With no current user info, nickname and portrait stay null, like stays false and
                // uid stays 0.
                if(callUserInfoValue != null) {
                    // read viewModel.mBaseLiveData.callUserInfo.getValue().uid
                    callUserInfoUid = callUserInfoValue.getUid();
                    // read viewModel.mBaseLiveData.callUserInfo.getValue().nickname
                    callUserInfoNickname = callUserInfoValue.getNickname();
                    // read viewModel.mBaseLiveData.callUserInfo.getValue().isLike
                    callUserInfoLike = callUserInfoValue.isLike();
                    // read viewModel.mBaseLiveData.callUserInfo.getValue().portrait
                    callUserInfoPortrait = callUserInfoValue.getPortrait();
                }
                // read @string/fuya_base_uid with String.valueOf(uid)
                uidText = mboundView15.getResources().getString(R.string.fuya_base_uid, java.lang.String.valueOf(callUserInfoUid));
                // The command lambdas are read again only for a new view model or a full
                // invalidate, not when only the user info changes.
                if ((dirtyFlags & 0x804L) != 0) {
                    if (viewModelCommand != null) {
                        // read viewModel.command.report
                        commandReport = viewModelCommand.getReport();
                        // read viewModel.command.onSwitchVideoView
                        commandOnSwitchVideoView = viewModelCommand.getOnSwitchVideoView();
                        // read viewModel.command.clickSendMsgBtn
                        commandClickSendMsgBtn = viewModelCommand.getClickSendMsgBtn();
                        // read viewModel.command.recharge
                        commandRecharge = viewModelCommand.getRecharge();
                        // read viewModel.command.backFragment
                        commandBackFragment = viewModelCommand.getBackFragment();
                        // read viewModel.command.sendGift
                        commandSendGift = viewModelCommand.getSendGift();
                        // read viewModel.command.showMoreWidget
                        commandShowMoreWidget = viewModelCommand.getShowMoreWidget();
                    }
                }
            }


                // The end-call command comes from the base command object rather than the
                // chat-specific one, so it is read separately under the same 0x804 condition.
                if((dirtyFlags & 0x804L) != 0) {
                    FuYaBaseVideoViewModel.BaseCommand viewModelMBaseCommand = null;
                    if (viewModel != null) {
                        // read viewModel.mBaseCommand
                        viewModelMBaseCommand = viewModel.getMBaseCommand();
                    }
                    if(viewModelMBaseCommand != null) {
                        // read viewModel.mBaseCommand.onEnCall
                        baseCommandOnEnCall = viewModelMBaseCommand.getOnEnCall();
                    }
                }
        }
            // This catches the case where only showMoreWidget changed: 0x84d contains 0x40 but
            // 0x81d does not, so voiceMode was not read above and is needed for the time label.
            if((dirtyFlags & 0x200000L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.voiceMode
                        viewStyleVoiceMode = viewModelViewStyle.getVoiceMode();
                    }
                    // read !viewModel.viewStyle.voiceMode
                    notVoiceMode = !viewStyleVoiceMode;
                // Branch bits for the small window are recorded here only if that expression is
                // also dirty; otherwise showWaitTime is not read for it.
                if((dirtyFlags & 0x81dL) != 0) {
                    if(notVoiceMode) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Same catch-up for fragmentLayout: when showMoreWidget or showPrompt changes, 0xad5
            // matches but 0x995 may not, so fragmentLayout has to be read here.
            if((dirtyFlags & 0x20000L) != 0) {
                    if(viewModelViewStyle != null) {
                        // read viewModel.viewStyle.fragmentLayout
                        viewStyleFragmentLayout = viewModelViewStyle.getFragmentLayout();
                    }
                    // read !viewModel.viewStyle.fragmentLayout
                    notFragmentLayout = !viewStyleFragmentLayout;
                if((dirtyFlags & 0x995L) != 0) {
                    if(notFragmentLayout) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
        // read showMoreWidget ? !fragmentLayout : false
        boolean showMoreWidgetAndNotFragmentLayout = false;
        if((dirtyFlags & 0xad5L) != 0) {
            // True only when showMoreWidget is on and fragmentLayout is off.
            showMoreWidgetAndNotFragmentLayout = viewStyleShowMoreWidget ? notFragmentLayout : false;
            if((dirtyFlags & 0xad5L) != 0) {
                if(showMoreWidgetAndNotFragmentLayout) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // read showMoreWidget ? !voiceMode : false
        boolean showMoreWidgetAndNotVoiceMode = false;
        if((dirtyFlags & 0x84dL) != 0) {
            // Drives the call time label and small portrait background: true only when
            // showMoreWidget is on and voice mode is off.
            showMoreWidgetAndNotVoiceMode = viewStyleShowMoreWidget ? notVoiceMode : false;
        }
        boolean notShowWaitTime = false;
        // showWaitTime is read here only when voice mode is off, the one branch of the
        // small-window expression that uses it.
        if((dirtyFlags & 0x2000L) != 0) {
            if(viewModelViewStyle != null) {
                // read viewModel.viewStyle.showWaitTime
                viewStyleShowWaitTime = viewModelViewStyle.getShowWaitTime();
            }
            // read !viewModel.viewStyle.showWaitTime
            notShowWaitTime = !viewStyleShowWaitTime;
        }
        boolean viewStyleShowSendGift = false;
        // showSendGift is read only when fragmentLayout is false, the only branch that uses it.
        if((dirtyFlags & 0x80000L) != 0) {
            if(viewModelViewStyle != null) {
                // read viewModel.viewStyle.showSendGift
                viewStyleShowSendGift = viewModelViewStyle.getShowSendGift();
            }
        }
        // read (showMoreWidget ? !fragmentLayout : false) ? showMoreWidget : false
        boolean moreWidgetControlsVisible = false;
        if((dirtyFlags & 0xad5L) != 0) {
            // Equals showMoreWidget && !fragmentLayout; the second test of showMoreWidget never
            // changes the result. For example, showMoreWidget true with fragmentLayout false gives
            // true, and fragmentLayout true gives false. It sets two branch-bit pairs because it
            // guards both the prompt and the recharge/switch expressions.
            moreWidgetControlsVisible = showMoreWidgetAndNotFragmentLayout ? viewStyleShowMoreWidget : false;
            if((dirtyFlags & 0xac5L) != 0) {
                if(moreWidgetControlsVisible) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x8d5L) != 0) {
                if(moreWidgetControlsVisible) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // read !voiceMode ? !showWaitTime : false
        boolean smallWindowVisible = false;
        if((dirtyFlags & 0x81dL) != 0) {
            // Small window visible only in video mode while no wait time is shown: voiceMode false
            // and showWaitTime false give true, while voiceMode false and showWaitTime true give
            // false.
            smallWindowVisible = notVoiceMode ? notShowWaitTime : false;
        }
        // read !fragmentLayout ? showSendGift : false
        if((dirtyFlags & 0x995L) != 0) {
            // With fragmentLayout on, the gift condition is forced false whatever showSendGift
            // holds; 0x2000000 then marks that showWaitTime is still needed.
            if(!notFragmentLayout) {
                viewStyleShowSendGift = false;
            }
            if((dirtyFlags & 0x995L) != 0) {
                if(viewStyleShowSendGift) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
        }
        else {
            viewStyleShowSendGift = false;
        }
        // 0xa000000 combines the true branches of the gift and recharge/switch conditions, both of
        // which need !showWaitTime, so showWaitTime is read once for both.
        if((dirtyFlags & 0xa000000L) != 0) {
            if(viewModelViewStyle != null) {
                // read viewModel.viewStyle.showWaitTime
                viewStyleShowWaitTime = viewModelViewStyle.getShowWaitTime();
            }
            // read !viewModel.viewStyle.showWaitTime
            notShowWaitTime = !viewStyleShowWaitTime;
        }
        boolean viewStyleShowPrompt = false;
        if((dirtyFlags & 0x8000L) != 0) {
            if(viewModelViewStyle != null) {
                // read viewModel.viewStyle.showPrompt
                viewStyleShowPrompt = viewModelViewStyle.getShowPrompt();
            }
        }
        boolean promptVisible = false;
        if((dirtyFlags & 0xac5L) != 0) {
            // Prompt text shows only when showMoreWidget is on, fragmentLayout is off and
            // showPrompt is on.
            promptVisible = moreWidgetControlsVisible ? viewStyleShowPrompt : false;
        }
        boolean giftVisible = false;
        if((dirtyFlags & 0x995L) != 0) {
            // Gift button visible only with fragmentLayout off, showSendGift on and no wait time.
            // For example, showSendGift true but showWaitTime true gives false.
            giftVisible = viewStyleShowSendGift ? notShowWaitTime : false;
        }
        boolean rechargeAndSwitchVisible = false;
        if((dirtyFlags & 0x8d5L) != 0) {
            // Recharge and switch buttons share this: showMoreWidget on, fragmentLayout off and no
            // wait time.
            rechargeAndSwitchVisible = moreWidgetControlsVisible ? notShowWaitTime : false;
        }
        // batch finished
        if ((dirtyFlags & 0x804L) != 0) {
            // flFull and videoVoiceV both run the show-more-widget command, and flSmall and
            // videoIvSwith both run the switch-view command. When the view model is null each
            // command is null.
            FuYaViewBindingAdapter.setViewOnClick(this.flFull, commandShowMoreWidget);
            FuYaViewBindingAdapter.setViewOnClick(this.flSmall, commandOnSwitchVideoView);
            FuYaViewBindingAdapter.setViewOnClick(this.giftCancel, commandBackFragment);
            // The included input layout shares the screen's view model; its own pending bindings
            // run at the end of this method.
            this.mboundView28.setViewModel(viewModel);
            FuYaViewBindingAdapter.setViewOnClick(this.txtChatClick, commandClickSendMsgBtn);
            FuYaViewBindingAdapter.setViewOnClick(this.videoIvCancel, baseCommandOnEnCall);
            FuYaViewBindingAdapter.setViewOnClick(this.videoIvGift, commandSendGift);
            FuYaViewBindingAdapter.setViewOnClick(this.videoIvRecharge, commandRecharge);
            FuYaViewBindingAdapter.setViewOnClick(this.videoIvReport, commandReport);
            FuYaViewBindingAdapter.setViewOnClick(this.videoIvSwith, commandOnSwitchVideoView);
            FuYaViewBindingAdapter.setViewOnClick(this.videoVoiceV, commandShowMoreWidget);
        }
        if ((dirtyFlags & 0x80dL) != 0) {
            // flFull and the voice-mode group take opposite values, so exactly one of them is
            // requested visible for a given voiceMode.
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.flFull, notVoiceMode);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView9, viewStyleVoiceMode);
        }
        if ((dirtyFlags & 0x81dL) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.flSmall, smallWindowVisible);
        }
        if ((dirtyFlags & 0xc05L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.llChatControl, viewStyleShowChatView);
        }
        if ((dirtyFlags & 0x806L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView15, uidText);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView16, callUserInfoLike);
            // The like command takes an argument; the current user info, which may be null, is
            // handed to the adapter with it.
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView16, commandLike, callUserInfoValue);
            TextViewBindingAdapter.setText(this.videoCallUserNickName, callUserInfoNickname);
            // One portrait URL feeds three images: the blurred background and both portrait views.
            FuYaImageViewBindingAdapter.setStringImageByUrlBlur(this.videoIvBg, callUserInfoPortrait);
            TextViewBindingAdapter.setText(this.videoNickname, callUserInfoNickname);
            FuYaImageViewBindingAdapter.setPortraitImageByUrl(this.videoPortrait, callUserInfoPortrait);
            FuYaImageViewBindingAdapter.setPortraitImageByUrl(this.videoSmallPortrait, callUserInfoPortrait);
        }
        if ((dirtyFlags & 0xac5L) != 0) {
            // Unlike most views here, this text and the gift, recharge and switch buttons go
            // through the invisible-variant adapter rather than the gone variant.
            FuYaViewBindingAdapter.setViewVisibilityOrInvisible(this.mboundView21, promptVisible);
        }
        if ((dirtyFlags & 0x885L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView24, viewStyleFragmentLayout);
        }
        if ((dirtyFlags & 0x815L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView27, viewStyleShowWaitTime);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.progressCircular, viewStyleShowWaitTime);
        }
        if ((dirtyFlags & 0x84dL) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.tvTime, showMoreWidgetAndNotVoiceMode);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.videoSmallPortraitBg, showMoreWidgetAndNotVoiceMode);
        }
        if ((dirtyFlags & 0x825L) != 0) {
            // The same timer string feeds the video-mode and voice-mode time labels.
            TextViewBindingAdapter.setText(this.tvTime, viewStyleTimer);
            TextViewBindingAdapter.setText(this.tvVoiceTime, viewStyleTimer);
        }
        if ((dirtyFlags & 0x845L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.videoIvCancel, viewStyleShowMoreWidget);
            FuYaViewBindingAdapter.setViewVisibilityOrGone(this.videoIvReport, viewStyleShowMoreWidget);
        }
        if ((dirtyFlags & 0x800L) != 0) {
            FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.videoIvGift, fuyaVideoGift);
            FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.videoIvPortraitBg, fuyaVideoPortraitBg);
        }
        if ((dirtyFlags & 0x995L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrInvisible(this.videoIvGift, giftVisible);
        }
        if ((dirtyFlags & 0x8d5L) != 0) {
            FuYaViewBindingAdapter.setViewVisibilityOrInvisible(this.videoIvRecharge, rechargeAndSwitchVisible);
            FuYaViewBindingAdapter.setViewVisibilityOrInvisible(this.videoIvSwith, rechargeAndSwitchVisible);
        }
        // Runs the included layout's pending bindings after this pass, so the view model set at
        // 590 takes effect in the same frame.
        executeBindingsOn(mboundView28);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
