/*
 * Binds the details screen's layout to a FuYaDetailsViewModel. It maps the inflated views into
 * fields and watches three things: the view model's detailsModel, isShowVideo and isShowAlbum
 * LiveData, plus two included album bindings. Their values go into texts, drawables, icon
 * visibility and click handlers. Any change only sets a bit in mDirtyFlags and asks for a rebind;
 * executeBindings later takes and clears those bits under the lock and recomputes only the groups
 * whose bits are set. The two included bindings share this binding's lifecycle owner and are
 * invalidated and executed along with it.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalvotix.fun.modulefuyadetails.BR;
import com.dalvotix.fun.modulefuyadetails.R;

public class FuyaActivityDetailsBindingImpl extends FuyaActivityDetailsBinding {

    /**
     * Slot 9 (the LinearLayout llContent) holds two includes of fuya_fragment_album, stored in
     * binding slots 13 and 14; 22 is the total slot count handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    /**
     * Views found by id rather than by binding tag, each mapped to a slot from 15 to 21, after the
     * tagged slots 0 to 14.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sIncludes.setIncludes(9,new String[]{"fuya_fragment_album","fuya_fragment_album"},new int[]{13,14},new int[]{R.layout.fuya_fragment_album, R.layout.fuya_fragment_album});
        sViewsWithIds.put(R.id.app_bar, 15);
        sViewsWithIds.put(R.id.toolbar_layout, 16);
        sViewsWithIds.put(R.id.iv_bg, 17);
        sViewsWithIds.put(R.id.details_tv_rate_title, 18);
        sViewsWithIds.put(R.id.toolbar, 19);
        sViewsWithIds.put(R.id.tv_vedio, 20);
        sViewsWithIds.put(R.id.tv_price, 21);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    @NonNull
    private final android.widget.TextView likeCountView;
    @NonNull
    private final android.widget.ImageView maleIcon;
    @NonNull
    private final android.widget.ImageView femaleIcon;

    /**
     * Starts with every bit set, then the constructor's invalidateAll replaces it with 0x40. Bits:
     * 0x1 fragmentAlbum, 0x2 detailsModel, 0x4 fragmentVideo, 0x8 isShowVideo, 0x10 isShowAlbum,
     * 0x20 new view model, 0x40 full refresh; higher bits are set only on the local copy inside
     * executeBindings. Guarded by this object's monitor.
     */
    private long mDirtyFlags = -1L;

    public FuyaActivityDetailsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 22-entry array with the root's views and included bindings, which
        // the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FuyaActivityDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, ids 0 to 4 in onFieldChange; the casts
        // follow the order of the base class constructor's parameters, so a wrong slot index here
        // would hand the wrong view to a field.
        super(bindingComponent, root, 5
            , (com.google.android.material.appbar.AppBarLayout) bindings[15]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[4]
            , (com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding) bindings[13]
            , (com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            );
        // Clears the tags that mapBindings used to find each bound view, now that the views are
        // held in fields.
        this.detailsIvHeart.setTag(null);
        this.detailsIvVideoCall.setTag(null);
        this.detailsTvAge.setTag(null);
        this.detailsTvName.setTag(null);
        this.detailsTvRate.setTag(null);
        this.detailsTvState.setTag(null);
        // Registers the included bindings as children of this one so their changes and rebinds are
        // tied to this binding.
        setContainedBinding(this.fragmentAlbum);
        setContainedBinding(this.fragmentVideo);
        this.homeIvIconMessage.setTag(null);
        this.homeIvIconVideo.setTag(null);
        this.llContent.setTag(null);
        // The root, the like-count text and the two gender icons have no field in the base class,
        // so they are kept here privately.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.likeCountView = (android.widget.TextView) bindings[2];
        this.likeCountView.setTag(null);
        this.maleIcon = (android.widget.ImageView) bindings[6];
        this.maleIcon.setTag(null);
        this.femaleIcon = (android.widget.ImageView) bindings[7];
        this.femaleIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before a view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x40 instead of or-ing it loses nothing, because every mask tested in
        // executeBindings includes 0x40.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // The included bindings' views live inside this layout, so they are refreshed too.
        fragmentAlbum.invalidateAll();
        fragmentVideo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either included binding still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fragmentAlbum.hasPendingBindings()) {
            return true;
        }
        if (fragmentVideo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable was not handled here.
        boolean variableSet = true;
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
            // Bit 0x20 is in every executeBindings mask, so a new view model re-reads all three
            // LiveData and re-registers their observers.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so LiveData inside the included bindings is observed with the same
        // lifecycle.
        fragmentAlbum.setLifecycleOwner(lifecycleOwner);
        fragmentVideo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a local field id to its handler, which sets that field's dirty bit; returning true
        // lets the base class schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFragmentAlbum((com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding) object, fieldId);
            case 1 :
                return onChangeViewModelDetailsModel((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel>) object, fieldId);
            case 2 :
                return onChangeFragmentVideo((com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding) object, fieldId);
            case 3 :
                return onChangeViewModelIsShowVideo((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsShowAlbum((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFragmentAlbum(com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding FragmentAlbum, int fieldId) {
        // Only a whole-object change (BR._all) is recorded; any other fieldId returns false and
        // leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Called when the detailsModel LiveData emits; bit 0x2 sends executeBindings through the 0x62
     * group, which rebinds every model-derived view.
     */
    private boolean onChangeViewModelDetailsModel(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel> ViewModelDetailsModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFragmentVideo(com.dalvotix.fun.modulefuyadetails.databinding.FuyaFragmentAlbumBinding FragmentVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x8 belongs only to mask 0x68, so an isShowVideo emission recomputes only the video
     * include's isShow value.
     */
    private boolean onChangeViewModelIsShowVideo(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x10 belongs only to mask 0x70, so an isShowAlbum emission refreshes only the album include.
     */
    private boolean onChangeViewModelIsShowAlbum(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsShowAlbum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while views are
        // being set adds fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the view model, its command or the model value is null: state and
        // gender 0, rate 0f and like count 0. The views then show "0.0%" and "0", and gender 0
        // makes the female icon visible.
        java.lang.String viewModelDetailsModelNickname = null;
        int viewModelDetailsModelState = 0;
        com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel,kotlin.Unit> viewModelCommandLike = null;
        java.lang.Boolean viewModelIsShowVideoGetValue = null;
        boolean viewModelDetailsModelGenderInt1 = false;
        float viewModelDetailsModelConnectRate = 0f;
        int viewModelDetailsModelLikeIcon = 0;
        java.lang.Boolean viewModelIsShowAlbumGetValue = null;
        java.lang.String connectRateText = null;
        com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel viewModelDetailsModelGetValue = null;
        java.lang.String likeCountText = null;
        java.lang.String viewModelDetailsModelAge = null;
        boolean viewModelDetailsModelStateInt2 = false;
        boolean viewModelDetailsModelGenderInt0 = false;
        kotlin.jvm.functions.Function1<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel,kotlin.Unit> viewModelCommandGotoMessage = null;
        int viewModelDetailsModelLikeCount = 0;
        kotlin.jvm.functions.Function1<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel,kotlin.Unit> viewModelCommandCallUser = null;
        boolean viewModelDetailsModelStateInt1 = false;
        int maleIconVisibility = 0;
        int femaleIconVisibility = 0;
        android.graphics.drawable.Drawable ageBackground = null;
        android.graphics.drawable.Drawable stateBusyOrOfflineDrawable = null;
        android.graphics.drawable.Drawable stateDrawable = null;
        int viewModelDetailsModelGender = 0;
        androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyadetails.data.model.FuYaDetailsModel> viewModelDetailsModel = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowVideo = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsShowAlbum = null;
        int fuyaDetailsIconVideoCall = 0;

        // The video-call icon is a fixed resource, so it is resolved only on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {
                fuyaDetailsIconVideoCall = R.mipmap.fuya_details_icon_video_call;
        }

        // 0x7a is 0x62, 0x68 and 0x70 combined, so a full refresh, a new view model or any of the
        // three LiveData bits enters this block.
        if ((dirtyFlags & 0x7aL) != 0) {

                // 0x62 means full refresh, new view model or a detailsModel emission; the command
                // handlers are read here because they are bound together with the model fields.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.detailsModel
                            viewModelDetailsModel = viewModel.getDetailsModel();
                            // read viewModel.command
                            com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel.Command viewModelCommand = viewModel.getCommand();

                            // A null command leaves all three handlers null, and those nulls are
                            // then passed to the click adapters.
                            if (viewModelCommand != null) {
                                // read viewModel.command.like
                                viewModelCommandLike = viewModelCommand.getLike();
                                // read viewModel.command.gotoMessage
                                viewModelCommandGotoMessage = viewModelCommand.getGotoMessage();
                                // read viewModel.command.callUser
                                viewModelCommandCallUser = viewModelCommand.getCallUser();
                            }
                        }
                        // Keeps the local id 1 observer on the current detailsModel LiveData,
                        // dropping any observer on a previous one; with null it only unregisters.
                        updateLiveDataRegistration(1, viewModelDetailsModel);

                        if (viewModelDetailsModel != null) {
                            // read viewModel.detailsModel.getValue()
                            viewModelDetailsModelGetValue = viewModelDetailsModel.getValue();

                            if (viewModelDetailsModelGetValue != null) {
                                // read viewModel.detailsModel.getValue().state
                                viewModelDetailsModelState = viewModelDetailsModelGetValue.getState();
                                // read viewModel.detailsModel.getValue().connectRate
                                viewModelDetailsModelConnectRate = viewModelDetailsModelGetValue.getConnectRate();
                                // read viewModel.detailsModel.getValue().likeIcon
                                viewModelDetailsModelLikeIcon = viewModelDetailsModelGetValue.getLikeIcon();
                                // read viewModel.detailsModel.getValue().likeCount
                                viewModelDetailsModelLikeCount = viewModelDetailsModelGetValue.getLikeCount();
                                // read viewModel.detailsModel.getValue().age
                                viewModelDetailsModelAge = viewModelDetailsModelGetValue.getAge();
                                // read viewModel.detailsModel.getValue().nickname
                                viewModelDetailsModelNickname = viewModelDetailsModelGetValue.getNickname();
                                // read viewModel.detailsModel.getValue().gender
                                viewModelDetailsModelGender = viewModelDetailsModelGetValue.getGender();
                            }
                        }

                        // read viewModel.detailsModel.getValue().state == 1
                        viewModelDetailsModelStateInt1 = (viewModelDetailsModelState) == (1);
                        // read String.valueOf(viewModel.detailsModel.getValue().connectRate)
                        connectRateText = java.lang.String.valueOf(viewModelDetailsModelConnectRate);
                        // read String.valueOf(viewModel.detailsModel.getValue().likeCount)
                        likeCountText = java.lang.String.valueOf(viewModelDetailsModelLikeCount);
                        // read viewModel.detailsModel.getValue().gender == 1
                        viewModelDetailsModelGenderInt1 = (viewModelDetailsModelGender) == (1);
                        // read viewModel.detailsModel.getValue().gender == 0
                        viewModelDetailsModelGenderInt0 = (viewModelDetailsModelGender) == (0);

                    // The high bits record which branch each test took; of these only 0x2000
                    // (state is not 1) is tested later, to decide whether the busy/offline
                    // drawable must be loaded.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelDetailsModelStateInt1) {
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // For example, gender 1 shows the male icon and male background and hides the
                    // female icon. Gender 0 shows the female icon with the female background. Any
                    // other value, such as 2, hides both icons but still gets the female
                    // background.
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelDetailsModelGenderInt1) {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x8000L;
                        }
                    }
                    if((dirtyFlags & 0x62L) != 0) {
                        if(viewModelDetailsModelGenderInt0) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }

                    // read String.valueOf(viewModel.detailsModel.getValue().connectRate) + "%"
                    connectRateText = connectRateText + "%";
                    // read viewModel.detailsModel.getValue().gender == 1 ? View.VISIBLE : View.GONE
                    maleIconVisibility = ((viewModelDetailsModelGenderInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.detailsModel.getValue().gender == 1 ? @drawable/fuya_base_male : @drawable/fuya_base_female
                    ageBackground = ((viewModelDetailsModelGenderInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTvAge.getContext(), R.drawable.fuya_base_male)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTvAge.getContext(), R.drawable.fuya_base_female)));
                    // read viewModel.detailsModel.getValue().gender == 0 ? View.VISIBLE : View.GONE
                    femaleIconVisibility = ((viewModelDetailsModelGenderInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // 0x68 means full refresh, new view model or an isShowVideo emission.
                if ((dirtyFlags & 0x68L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowVideo
                            viewModelIsShowVideo = viewModel.isShowVideo();
                        }
                        // Local id 3 keeps one observer on whichever isShowVideo LiveData the view
                        // model currently returns; a null view model leaves the value null.
                        updateLiveDataRegistration(3, viewModelIsShowVideo);

                        if (viewModelIsShowVideo != null) {
                            // read viewModel.isShowVideo.getValue()
                            viewModelIsShowVideoGetValue = viewModelIsShowVideo.getValue();
                        }
                }

                // 0x70 means full refresh, new view model or an isShowAlbum emission, registered
                // under local id 4.
                if ((dirtyFlags & 0x70L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isShowAlbum
                            viewModelIsShowAlbum = viewModel.isShowAlbum();
                        }
                        updateLiveDataRegistration(4, viewModelIsShowAlbum);

                        if (viewModelIsShowAlbum != null) {
                            // read viewModel.isShowAlbum.getValue()
                            viewModelIsShowAlbumGetValue = viewModelIsShowAlbum.getValue();
                        }
                }
        }
        // the busy/offline icon is only needed when the user is not online
        if ((dirtyFlags & 0x2000L) != 0) {

                // read viewModel.detailsModel.getValue().state == 2
                viewModelDetailsModelStateInt2 = (viewModelDetailsModelState) == (2);
            // Records state == 2 as 0x100 and any other value as 0x80. State 2 loads the busy
            // drawable; state 0 or 3 loads the offline one.
            if((dirtyFlags & 0x2000L) != 0) {
                if(viewModelDetailsModelStateInt2) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // read viewModel.detailsModel.getValue().state == 2 ? @drawable/fuya_state_busy : @drawable/fuya_state_offline
                stateBusyOrOfflineDrawable = ((viewModelDetailsModelStateInt2) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTvState.getContext(), R.drawable.fuya_state_busy)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTvState.getContext(), R.drawable.fuya_state_offline)));
        }

        // State 1 picks the online drawable; otherwise it uses stateBusyOrOfflineDrawable, which
        // was loaded because 0x2000 is set in exactly that case. So state 1 is online, 2 is busy
        // and anything else is offline.
        if ((dirtyFlags & 0x62L) != 0) {

                // read viewModel.detailsModel.getValue().state == 1 ? @drawable/fuya_state_online : (state == 2 ? @drawable/fuya_state_busy : @drawable/fuya_state_offline)
                stateDrawable = ((viewModelDetailsModelStateInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(detailsTvState.getContext(), R.drawable.fuya_state_online)) : (stateBusyOrOfflineDrawable));
        }
        // Each click adapter gets its handler together with the model value read in this pass.
        // Texts come from String.valueOf: connectRate 85.5f shows as "85.5%" and likeCount 12 as
        // "12".
        if ((dirtyFlags & 0x62L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapSrc(this.detailsIvHeart, viewModelDetailsModelLikeIcon);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.detailsIvHeart, viewModelCommandLike, viewModelDetailsModelGetValue);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.detailsIvVideoCall, viewModelCommandCallUser, viewModelDetailsModelGetValue);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.detailsTvAge, ageBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTvAge, viewModelDetailsModelAge);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTvName, viewModelDetailsModelNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailsTvRate, connectRateText);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.detailsTvState, stateDrawable);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.homeIvIconMessage, viewModelCommandGotoMessage, viewModelDetailsModelGetValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likeCountView, likeCountText);
            this.maleIcon.setVisibility(maleIconVisibility);
            this.femaleIcon.setVisibility(femaleIconVisibility);
        }
        // The Boolean from isShowAlbum is passed as is, so it is null when the view model, the
        // LiveData or its value is missing.
        if ((dirtyFlags & 0x70L) != 0) {

            this.fragmentAlbum.setIsShow(viewModelIsShowAlbumGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.fragmentVideo.setIsShow(viewModelIsShowVideoGetValue);
        }
        // Runs only on a full refresh, the same case in which fuyaDetailsIconVideoCall was set;
        // otherwise it would still hold 0.
        if ((dirtyFlags & 0x40L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.homeIvIconVideo, fuyaDetailsIconVideoCall);
        }
        // The included bindings run after this one has passed them their isShow values, so they
        // bind those values in the same pass.
        executeBindingsOn(fragmentAlbum);
        executeBindingsOn(fragmentVideo);
    }
}
