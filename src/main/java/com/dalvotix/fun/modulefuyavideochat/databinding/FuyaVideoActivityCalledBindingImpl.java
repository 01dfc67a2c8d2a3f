/*
 * Binds the incoming-call screen: the user info in the view model's callUserInfo LiveData fills a
 * blurred background, the rounded portrait and the nickname, while accept and refuse run the view
 * model's accept and refuse functions. Bit 0x1 marks a LiveData change, 0x2 a new view model and
 * 0x4 a full refresh. executeBindings reads and clears these bits under the lock, refreshes the
 * info views for any bit and refreshes both click handlers only for 0x2 or 0x4. Because the
 * LiveData is observed through slot 0, the info updates when a value is posted, with no setter
 * call.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyavideochat.BR;
import com.dalvotix.fun.modulefuyavideochat.R;

public class FuyaVideoActivityCalledBindingImpl extends FuyaVideoActivityCalledBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The header background (index 6) and the new-call text (index 7) carry ids but no bound
        // values, so they are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fuya_video_called_header_bg, 6);
        sViewsWithIds.put(R.id.video_the_new_call, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;

    public FuyaVideoActivityCalledBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: root 0, blurred background 1, portrait 2, nickname 3, refuse 4, accept 5, then
        // the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order: bindings[6] becomes
     * fuyaVideoCalledHeaderBg, [5] videoAccept, [4] videoRefuse and [7] videoTheNewCall.
     */
    private FuyaVideoActivityCalledBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData slot: viewModel.mBaseLiveData.callUserInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Only the views with bound values had tags to clear; the two id-only views are left
        // alone.
        this.videoAccept.setTag(null);
        this.videoNickname.setTag(null);
        this.videoPortrait.setTag(null);
        this.videoRefuse.setTag(null);
        // Lets a later bind on the root find this binding instead of making a second one.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is declared; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoCalledViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoCalledViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls in both masks, so the LiveData lookup, its observer and both click
            // handlers are all redone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMBaseLiveDataCallUserInfo((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMBaseLiveDataCallUserInfo(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo> ViewModelMBaseLiveDataCallUserInfo, int fieldId) {
        // Only BR._all counts; returning true makes the base class schedule a rebind with 0x1 set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Cleared inside the lock, so a change that lands during the pass sets new bits for
            // the next one.
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoCalledViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo> viewModelMBaseLiveDataCallUserInfo = null;
        com.dalvotix.fun.modulefuyavideochat.data.model.FuYaCallUserInfo viewModelMBaseLiveDataCallUserInfoGetValue = null;
        java.lang.String viewModelMBaseLiveDataCallUserInfoPortrait = null;
        java.lang.String viewModelMBaseLiveDataCallUserInfoNickname = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelAccept = null;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelRefuse = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mBaseLiveData.callUserInfo
                viewModelMBaseLiveDataCallUserInfo = viewModel.getMBaseLiveData().getCallUserInfo();
            }
            // Called even when the LiveData is null, which drops the observer of a previous view
            // model. Values arrive only while a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelMBaseLiveDataCallUserInfo);
            if (viewModelMBaseLiveDataCallUserInfo != null) {
                viewModelMBaseLiveDataCallUserInfoGetValue = viewModelMBaseLiveDataCallUserInfo.getValue();
            }
            // If no value has been posted yet, portrait and nickname stay null, so the nickname
            // text clears.
            if (viewModelMBaseLiveDataCallUserInfoGetValue != null) {
                // read viewModel.mBaseLiveData.callUserInfo.value.portrait
                viewModelMBaseLiveDataCallUserInfoPortrait = viewModelMBaseLiveDataCallUserInfoGetValue.getPortrait();
                // read viewModel.mBaseLiveData.callUserInfo.value.nickname
                viewModelMBaseLiveDataCallUserInfoNickname = viewModelMBaseLiveDataCallUserInfoGetValue.getNickname();
            }
        }
        // Example: a posted value sets only 0x1, and 0x1 & 0x6 is 0, so accept and refuse keep
        // their handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // read viewModel.accept
                viewModelAccept = viewModel.getAccept();
                // read viewModel.refuse
                viewModelRefuse = viewModel.getRefuse();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // One portrait URL feeds both the blurred background and the rounded portrait.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrlBlur(this.mboundView1, viewModelMBaseLiveDataCallUserInfoPortrait);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoNickname, viewModelMBaseLiveDataCallUserInfoNickname);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.videoPortrait, viewModelMBaseLiveDataCallUserInfoPortrait);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.videoAccept, viewModelAccept);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.videoRefuse, viewModelRefuse);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mBaseLiveData.callUserInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
