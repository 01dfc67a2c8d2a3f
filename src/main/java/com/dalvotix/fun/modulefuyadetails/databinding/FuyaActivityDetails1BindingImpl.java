/*
 * Binds a FuYaDetailsViewModel to a profile details screen. The constructor locates twenty view
 * slots in the inflated layout and hands them to the superclass. Calling setViewModel, or a change
 * in the observed detailsModel LiveData, sets bits in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits under the lock, then reads the view model's strings,
 * commands and current FuYaDetailsModel. It derives the display values (rate with a percent sign,
 * online/busy/offline text, an age background chosen by gender, country and flag with area-info
 * fallbacks) and pushes them into the views through binding adapters, while the setters and the
 * binding pass share state through mViewModel and mDirtyFlags.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyadetails.BR;
import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.data.model.FuYaAreaInfoModel;
import com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel;

import kotlin.jvm.functions.Function1;

public class FuyaActivityDetails1BindingImpl extends FuyaActivityDetails1Binding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slot in the bindings array,
     * so mapBindings can place them even though they have no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 12);
        sViewsWithIds.put(R.id.toolbar_layout, 13);
        sViewsWithIds.put(R.id.iv_bg, 14);
        sViewsWithIds.put(R.id.details_tv_rate_title, 15);
        sViewsWithIds.put(R.id.toolbar, 16);
        sViewsWithIds.put(R.id.details_tab_layout, 17);
        sViewsWithIds.put(R.id.tv_vedio, 18);
        sViewsWithIds.put(R.id.tv_price, 19);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Slot 2 is kept here rather than in the superclass and shows the like count text.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the root view and fills an Object array of 20 slots, whose indices 0 to 19
     * match the slot numbers used in the casts below and in sViewsWithIds.
     */
    public FuyaActivityDetails1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FuyaActivityDetails1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields: only the detailsModel LiveData,
        // registered as local field id 0. The casts must follow the superclass constructor's
        // parameter order, since each one pairs a slot index with a named view.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[12]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[17]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that mapBindings used to locate these views, so later tag lookups do not
        // see layout markers.
        this.detailsIvFlag.setTag(null);
        this.detailsIvHeart.setTag(null);
        this.detailsIvVideoCall.setTag(null);
        this.detailsTvAge.setTag(null);
        this.detailsTvCountry.setTag(null);
        this.detailsTvName.setTag(null);
        this.detailsTvRate.setTag(null);
        this.detailsTvState.setTag(null);
        this.homeIvIconMessage.setTag(null);
        this.homeIvIconVideo.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Marks the root so the binding can later be found again from its root view.
        setRootTag(root);
        // Forces a first full pass, so every view receives a value before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 (flag 2) rather than ORing it in. Because 0x4 lies inside the 0x7
                // mask, one pass recomputes every bound value, and it is the only bit that also
                // sets the video icon.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is waiting; the derived bits 0x8 to 0x1000 exist only in
            // the local copy inside executeBindings, so they never show up here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false, so the caller knows
        // this layout does not use it.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x2 falls inside the 0x7 mask, so the next pass rereads everything from the new
            // view model and re-registers the detailsModel observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the slot given to updateLiveDataRegistration for
        // viewModel.detailsModel; no other id is registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDetailsModel((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDetailsModel(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel> ViewModelDetailsModel, int fieldId) {
        // Only a BR._all notification marks flag 0x1; returning true tells the base class to
        // schedule a rebind.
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
        // Copying and zeroing under the lock means a setter or LiveData change that arrives during
        // this pass sets fresh bits for another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FuYaDetailsViewModel viewModel = mViewModel;
        int viewModelDetailsModelValueGender = 0;
        int videoCallIconRes = 0;
        java.lang.String viewModelFlagString = null;
        java.lang.String viewModelAreaString = null;
        FuYaDetailsModel viewModelDetailsModelValue = null;
        boolean viewModelFlagStringNotNull = false;
        boolean viewModelAreaStringNotNull = false;
        int viewModelDetailsModelValueState = 0;
        boolean viewModelDetailsModelValueStateOnline = false;
        java.lang.String likeCountText = null;
        java.lang.String connectRateText = null;
        Drawable ageBackground = null;
        Function1 viewModelCommandLike = null;
        Function1 viewModelCommandCallUser = null;
        Function1 viewModelCommandGotoMessage = null;
        int viewModelDetailsModelValueLikeIcon = 0;
        java.lang.String viewModelDetailsModelValueAge = null;
        java.lang.String viewModelDetailsModelValueNickname = null;
        java.lang.String areaInfoPath = null;
        java.lang.String areaInfoCountry = null;
        java.lang.String busyOrOfflineText = null;
        java.lang.String countryText = null;
        java.lang.String stateText = null;
        java.lang.String flagUrl = null;

        // The video icon resource is only computed on a full invalidation (flag 0x4), not on view
        // model or LiveData changes.
        if ((dirtyFlags & 0x4L) != 0) {
                    videoCallIconRes = R.mipmap.fuya_details_icon_video_call;
        }

        // Runs when any of flags 0x1, 0x2 or 0x4 is set, which is every change this class records.
        if ((dirtyFlags & 0x7L) != 0) {
                MutableLiveData<FuYaDetailsModel> viewModelDetailsModel = null;
                FuYaDetailsViewModel.Command viewModelCommand = null;

                // With a null view model every input stays null or zero, and the LiveData
                // registration is cleared. As traced below, the views then get null texts, "0.0%",
                // "0", the offline string and the red background.
                if (viewModel != null) {
                    // read viewModel.detailsModel
                    viewModelDetailsModel = viewModel.getDetailsModel();
                    // read viewModel.flagString
                    viewModelFlagString = viewModel.getFlagString();
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                    // read viewModel.areaString
                    viewModelAreaString = viewModel.getAreaString();
                }
                // read viewModel.detailsModel
                updateLiveDataRegistration(0, viewModelDetailsModel);

                // getValue may still be null before the LiveData is first set; all model reads
                // below are guarded for that.
                if (viewModelDetailsModel != null) {
                    // read viewModel.detailsModel.value
                    viewModelDetailsModelValue = viewModelDetailsModel.getValue();
                }

                // read viewModel.flagString != null
                viewModelFlagStringNotNull = viewModelFlagString != null;
                // read viewModel.areaString != null
                viewModelAreaStringNotNull = viewModelAreaString != null;
                // Records which branch of the flagString fallback was taken. The false bit 0x80
                // later decides whether areaInfo.path is read.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelFlagStringNotNull) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // The same for areaString; the false bit 0x20 later decides whether
                // areaInfo.country is read.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewModelAreaStringNotNull) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The commands are Function1 callbacks handed to the click adapters; with no
                // command object they stay null.
                if (viewModelCommand != null) {
                    // read viewModel.command.like
                    viewModelCommandLike = viewModelCommand.getLike();
                    // read viewModel.command.gotoMessage
                    viewModelCommandGotoMessage = viewModelCommand.getGotoMessage();
                    // read viewModel.command.callUser
                    viewModelCommandCallUser = viewModelCommand.getCallUser();
                }

            // Defaults used when the model value is null, giving the texts "0.0%" and "0".
            float viewModelDetailsModelValueConnectRate = 0;
            int viewModelDetailsModelValueLikeCount = 0;
            if (viewModelDetailsModelValue != null) {
                // read viewModel.detailsModel.value.state
                viewModelDetailsModelValueState = viewModelDetailsModelValue.getState();
                // read viewModel.detailsModel.value.connectRate
                viewModelDetailsModelValueConnectRate = viewModelDetailsModelValue.getConnectRate();
                // read viewModel.detailsModel.value.likeIcon
                viewModelDetailsModelValueLikeIcon = viewModelDetailsModelValue.getLikeIcon();
                // read viewModel.detailsModel.value.likeCount
                viewModelDetailsModelValueLikeCount = viewModelDetailsModelValue.getLikeCount();
                // read viewModel.detailsModel.value.age
                viewModelDetailsModelValueAge = viewModelDetailsModelValue.getAge();
                // read viewModel.detailsModel.value.nickname
                viewModelDetailsModelValueNickname = viewModelDetailsModelValue.getNickname();
                // read viewModel.detailsModel.value.gender
                viewModelDetailsModelValueGender = viewModelDetailsModelValue.getGender();
            }

                // read viewModel.detailsModel.value.state == 1
                viewModelDetailsModelValueStateOnline = (viewModelDetailsModelValueState) == (1);
                // read viewModel.detailsModel.value.connectRate
                java.lang.String connectRateString = java.lang.String.valueOf(viewModelDetailsModelValueConnectRate);
                // String.valueOf on the int count; for example 42 becomes "42".
                likeCountText = java.lang.String.valueOf(viewModelDetailsModelValueLikeCount);
                // read viewModel.detailsModel.value.gender == 1
                boolean viewModelDetailsModelValueGenderOne = (viewModelDetailsModelValueGender) == (1);
            // State 1 sets 0x400. Any other state sets 0x200, which enables the busy/offline
            // lookup further down.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailsModelValueStateOnline) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // Gender 1 sets 0x1000 and any other value sets 0x800, matching the purple/red choice
            // below.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelDetailsModelValueGenderOne) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read (viewModel.detailsModel.value.connectRate) + ("%")
                connectRateText = connectRateString + "%";

                // Gender 1 gets the purple background. Every other value, including the 0 used
                // when there is no model, gets the red one.
                if(viewModelDetailsModelValueGenderOne) {
                    ageBackground = AppCompatResources.getDrawable(detailsTvAge.getContext(), R.drawable.fuya_base_text_purple_bg);
                }
                else {
                    ageBackground = AppCompatResources.getDrawable(detailsTvAge.getContext(), R.drawable.fuya_base_text_red_bg);
                }
        }

        // 0xa0 is 0x80 | 0x20, so areaInfo is only read when flagString or areaString is null and
        // a fallback is needed.
        if((dirtyFlags & 0xa0L) != 0) {
                FuYaAreaInfoModel viewModelDetailsModelValueAreaInfo = null;

            if (viewModelDetailsModelValue != null) {
                // read viewModel.detailsModel.value.areaInfo
                viewModelDetailsModelValueAreaInfo = viewModelDetailsModelValue.getAreaInfo();
            }

                // Flag 0x80 means flagString was null, so areaInfo.path becomes the flag image
                // URL; if areaInfo is null the URL stays null.
                if((dirtyFlags & 0x80L) != 0 && viewModelDetailsModelValueAreaInfo != null) {
                    // read viewModel.detailsModel.value.areaInfo.path
                    areaInfoPath = viewModelDetailsModelValueAreaInfo.getPath();
                }

                // Flag 0x20 means areaString was null, so areaInfo.country is used instead; if
                // areaInfo is null the country stays null.
                if((dirtyFlags & 0x20L) != 0 && viewModelDetailsModelValueAreaInfo != null) {
                    // read viewModel.detailsModel.value.areaInfo.country
                    areaInfoCountry = viewModelDetailsModelValueAreaInfo.getCountry();
                }
        }

            // Only reached when state is not 1. For example, state 2 yields the busy string, while
            // state 0 or 3 yields the offline string.
            if((dirtyFlags & 0x200L) != 0) {
                    // read viewModel.detailsModel.value.state == 2
                    boolean viewModelDetailsModelValueStateBusy = (viewModelDetailsModelValueState) == (2);
                if((dirtyFlags & 0x200L) != 0) {
                    if(viewModelDetailsModelValueStateBusy) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                    // read viewModel.detailsModel.value.state == 2 ? R.string.fuya_base_busy : R.string.fuya_base_offline
                    busyOrOfflineText = viewModelDetailsModelValueStateBusy
                        ? detailsTvState.getResources().getString(R.string.fuya_base_busy)
                        : detailsTvState.getResources().getString(R.string.fuya_base_offline);
            }

        if ((dirtyFlags & 0x7L) != 0) {
                // For example, with areaString null and areaInfo.country "X" the country text is
                // "X"; a non-null areaString always wins, even when it is empty.
                countryText = viewModelAreaStringNotNull ? viewModelAreaString : areaInfoCountry;
                flagUrl = viewModelFlagStringNotNull ? viewModelFlagString : areaInfoPath;
                // read viewModel.detailsModel.value.state == 1 ? R.string.fuya_base_online : (state == 2 ? R.string.fuya_base_busy : R.string.fuya_base_offline)
                stateText = (viewModelDetailsModelValueStateOnline)
                    ? detailsTvState.getResources().getString(R.string.fuya_base_online)
                    : busyOrOfflineText;
        }
        if ((dirtyFlags & 0x4L) != 0) {
                // Passes a resource id rather than a URL; it only runs on full invalidation.
                FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.homeIvIconVideo, videoCallIconRes);
        }
        // All data-driven views are refreshed together on any change. Each click adapter receives
        // the current model value alongside its command, which may be null.
        if ((dirtyFlags & 0x7L) != 0) {
                FuYaImageViewBindingAdapter.setStringImageByUrl(this.detailsIvFlag, flagUrl);
                ViewBindingAdapter.setBackground(this.detailsTvAge, ageBackground);
                TextViewBindingAdapter.setText(this.detailsTvAge, viewModelDetailsModelValueAge);
                TextViewBindingAdapter.setText(this.detailsTvCountry, countryText);
                TextViewBindingAdapter.setText(this.detailsTvName, viewModelDetailsModelValueNickname);
                TextViewBindingAdapter.setText(this.detailsTvRate, connectRateText);
                TextViewBindingAdapter.setText(this.detailsTvState, stateText);
                FuYaImageViewBindingAdapter.setStringMipmapSrc(this.detailsIvHeart, viewModelDetailsModelValueLikeIcon);
                FuYaViewBindingAdapter.setViewOnClick(this.detailsIvHeart, viewModelCommandLike, viewModelDetailsModelValue);
                FuYaViewBindingAdapter.setViewOnClick(this.detailsIvVideoCall, viewModelCommandCallUser, viewModelDetailsModelValue);
                FuYaViewBindingAdapter.setViewOnClick(this.homeIvIconMessage, viewModelCommandGotoMessage, viewModelDetailsModelValue);
                TextViewBindingAdapter.setText(this.mboundView2, likeCountText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.detailsModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.detailsModel.value.state == 2 ? busy : offline (false)
        flag 4 (0x10L): viewModel.detailsModel.value.state == 2 ? busy : offline (true)
        flag 5 (0x20L): viewModel.areaString != null ? areaString : areaInfo.country (false)
        flag 6 (0x40L): viewModel.areaString != null ? areaString : areaInfo.country (true)
        flag 7 (0x80L): viewModel.flagString != null ? flagString : areaInfo.path (false)
        flag 8 (0x100L): viewModel.flagString != null ? flagString : areaInfo.path (true)
        flag 9 (0x200L): viewModel.detailsModel.value.state == 1 ? online : ... (false)
        flag 10 (0x400L): viewModel.detailsModel.value.state == 1 ? online : ... (true)
        flag 11 (0x800L): viewModel.detailsModel.value.gender == 1 ? purple : red (false)
        flag 12 (0x1000L): viewModel.detailsModel.value.gender == 1 ? purple : red (true)
    flag mapping end*/
}
