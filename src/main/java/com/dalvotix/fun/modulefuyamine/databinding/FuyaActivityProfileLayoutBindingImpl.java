/*
 * Drives the profile page from a FuYaProfileViewModel. setViewModel and two watched LiveData
 * fields, userInfo and birthDay, set bits in mDirtyFlags, and executeBindings turns those bits
 * into portrait, text and click-handler updates. Observable slot 0 is userInfo and slot 1 is
 * birthDay: executeBindings registers them through updateLiveDataRegistration, and onFieldChange
 * maps their change callbacks back to bits 0x1 and 0x2. Each group of views has its own mask, so a
 * LiveData change rewrites only the views that depend on it. The flags are only touched under
 * synchronized(this).
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalvotix.fun.libraryfuyabase.data.model.FuYaUserInfo;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;
import com.dalvotix.fun.modulefuyamine.viewModel.FuYaProfileViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the profile page to a FuYaProfileViewModel. Flags: 0x1 viewModel.userInfo, 0x2
 * viewModel.birthDay, 0x4 viewModel, 0x8 a full rebind.
 */
public class FuyaActivityProfileLayoutBindingImpl extends FuyaActivityProfileLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 0 to 11 hold tagged bound views, so only the toolbar is located by id, at slot 12.
        sViewsWithIds.put(R.id.tl_profile_title, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * These are the six clickable rows, and each gets one handler from viewModel.command.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView10;

    public FuyaActivityProfileLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 slots cover indices 0 to 12, and the toolbar at 12 is the highest.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FuyaActivityProfileLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves the two observable slots used by updateLiveDataRegistration. The slots
        // passed here are portrait 2, toolbar 12, birthday 8, intro 11, nickname 4 and sex 6.
        super(bindingComponent, root, 2
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[2]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.ivProfilePortrait.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.tvProfileBirthday.setTag(null);
        this.tvProfileIntro.setTag(null);
        this.tvProfileNickname.setTag(null);
        this.tvProfileSex.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit 0x8, which lies in every mask (0xd, 0xe, 0xc), so
                // the next pass rereads the model, both LiveData values and the command.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((FuYaProfileViewModel) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable FuYaProfileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in all three masks, so a new model rebinds every view and re-registers both
            // LiveData observers against the new model's fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot passed to updateLiveDataRegistration: 0 for userInfo
                // and 1 for birthDay; returning true makes the base class schedule a rebind.
                return onChangeViewModelUserInfo((MutableLiveData<FuYaUserInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelBirthDay((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserInfo(MutableLiveData<FuYaUserInfo> ViewModelUserInfo, int fieldId) {
        // LiveData reports every change as BR._all; any other field id is ignored and no rebind is
        // requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBirthDay(MutableLiveData<String> ViewModelBirthDay, int fieldId) {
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
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a LiveData change during this pass
            // sets new bits for another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<FuYaUserInfo> viewModelUserInfo = null;
        FuYaUserInfo viewModelUserInfoGetValue = null;
        String viewModelUserInfoPortrait = null;
        String viewModelUserInfoNickname = null;
        String viewModelUserInfoIntro = null;
        int viewModelUserInfoGender = 0;
        String tvProfileSexText = null;
        MutableLiveData<String> viewModelBirthDay = null;
        String viewModelBirthDayGetValue = null;
        int defaultPortrait = 0;
        Function0<Unit> viewModelCommandGotoPortrait = null;
        Function0<Unit> viewModelCommandToSettingNickName = null;
        Function0<Unit> viewModelCommandToSettingSex = null;
        Function0<Unit> viewModelCommandToSettingAge = null;
        Function0<Unit> viewModelCommandToRelationship = null;
        Function0<Unit> viewModelCommandGotoIntroduction = null;
        FuYaProfileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is 0x1|0x4|0x8, so the user block runs when userInfo changed, the model was
            // replaced or everything was invalidated, but not when only birthDay changed.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.userInfo
                        viewModelUserInfo = viewModel.getUserInfo();
                    }
                    // Registering slot 0 here replaces any earlier observer, so after a model swap
                    // the old model's userInfo no longer triggers rebinds; a null viewModel passes
                    // null and leaves the slot unwatched. Changes are delivered only while the
                    // binding has a lifecycle owner.
                    updateLiveDataRegistration(0, viewModelUserInfo);

                    if (viewModelUserInfo != null) {
                        // read viewModel.userInfo.getValue()
                        viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                    }
                    // With no user value, all four user-derived values stay null and are bound as
                    // null. Otherwise a gender equal to FuYaUserInfo.GENDER_SEX_BOY picks the boy
                    // string, and every other value shows the girl string.
                    if (viewModelUserInfoGetValue != null) {
                        // read viewModel.userInfo.getValue().portrait
                        viewModelUserInfoPortrait = viewModelUserInfoGetValue.getPortrait();
                        // read viewModel.userInfo.getValue().nickname
                        viewModelUserInfoNickname = viewModelUserInfoGetValue.getNickname();
                        // read viewModel.userInfo.getValue().intro
                        viewModelUserInfoIntro = viewModelUserInfoGetValue.getIntro();
                        // read viewModel.userInfo.getValue().gender
                        viewModelUserInfoGender = viewModelUserInfoGetValue.getGender();
                        // read viewModel.userInfo.getValue().gender == FuYaUserInfo.GENDER_SEX_BOY ? @string/fuya_mine_boy : @string/fuya_mine_girl
                        tvProfileSexText = tvProfileSex.getResources().getString(
                                viewModelUserInfoGender == FuYaUserInfo.GENDER_SEX_BOY ? R.string.fuya_mine_boy : R.string.fuya_mine_girl);
                    }
                    // Set whenever this block runs, even with no user, so the image adapter always
                    // receives the fallback resource along with a possibly null URL.
                    defaultPortrait = R.mipmap.fuya_default_my_portrait;
            }
            // 0xe is 0x2|0x4|0x8, so the birthday is rebound on its own change, on a new model or
            // on a full rebind.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.birthDay
                        viewModelBirthDay = viewModel.getBirthDay();
                    }
                    // Slot 1 follows the same replace-on-register rule as slot 0.
                    updateLiveDataRegistration(1, viewModelBirthDay);

                    if (viewModelBirthDay != null) {
                        // read viewModel.birthDay.getValue()
                        viewModelBirthDayGetValue = viewModelBirthDay.getValue();
                    }
            }
            // 0xc is only 0x4|0x8, so handlers are rebuilt when the model is set or everything is
            // invalidated and never on a LiveData change; lambdas replaced inside command later
            // have no effect until then.
            if ((dirtyFlags & 0xcL) != 0) {
                    FuYaProfileViewModel.Command viewModelCommand = null;
                    if (viewModel != null) {
                        // read viewModel.command
                        viewModelCommand = viewModel.getCommand();
                    }
                    if (viewModelCommand != null) {
                        viewModelCommandGotoPortrait = viewModelCommand.getGotoPortrait();
                        viewModelCommandToSettingNickName = viewModelCommand.getToSettingNickName();
                        viewModelCommandToSettingSex = viewModelCommand.getToSettingSex();
                        viewModelCommandToSettingAge = viewModelCommand.getToSettingAge();
                        viewModelCommandToRelationship = viewModelCommand.getToRelationship();
                        viewModelCommandGotoIntroduction = viewModelCommand.getGotoIntroduction();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // Example: userInfo posts a new user, setting 0x1. 0x1 & 0xd is nonzero, so these four
            // views update, while 0x1 & 0xe and 0x1 & 0xc are 0, which leaves the birthday and the
            // handlers as they were.
            FuYaImageViewBindingAdapter.setStringImageByUrl(this.ivProfilePortrait, viewModelUserInfoPortrait, defaultPortrait);
            TextViewBindingAdapter.setText(this.tvProfileIntro, viewModelUserInfoIntro);
            TextViewBindingAdapter.setText(this.tvProfileNickname, viewModelUserInfoNickname);
            TextViewBindingAdapter.setText(this.tvProfileSex, tvProfileSexText);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The birthday text comes straight from the LiveData string, with no formatting here.
            TextViewBindingAdapter.setText(this.tvProfileBirthday, viewModelBirthDayGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each row gets its handler, or null when viewModel or command is null.
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView1, viewModelCommandGotoPortrait);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView3, viewModelCommandToSettingNickName);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView5, viewModelCommandToSettingSex);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView7, viewModelCommandToSettingAge);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView9, viewModelCommandToRelationship);
            FuYaViewBindingAdapter.setViewOnClick(this.mboundView10, viewModelCommandGotoIntroduction);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userInfo
        flag 1 (0x2L): viewModel.birthDay
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
