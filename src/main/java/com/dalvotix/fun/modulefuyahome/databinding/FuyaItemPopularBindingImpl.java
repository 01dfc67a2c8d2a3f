/*
 * Binds one popular-user list card to an item model and a view model. Each setter records which
 * input changed as a bit in a dirty mask and requests a rebind. executeBindings later takes and
 * clears that mask under the object's lock, derives texts, drawables, visibilities and click
 * handlers, and pushes them into the views. Item fields drive the age badge, portrait, fans text,
 * two gender icons, state icon and nickname, while the view model's command supplies the card and
 * video-call click handlers, each called with the item.
 */
package com.dalvotix.fun.modulefuyahome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyahome.BR;
import com.dalvotix.fun.modulefuyahome.R;

/**
 * Holds the views that have bindings and the mask that decides which groups of them are refreshed
 * on the next pass.
 */
public class FuyaItemPopularBindingImpl extends FuyaItemPopularBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps two view ids to binding slots 10 and 11 so mapBindings can find those views.
        // Neither slot has a binding expression; both are only handed to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.home_list_callbg, 10);
        sViewsWithIds.put(R.id.home_tv_price, 11);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // dirty flags: 0x1 item, 0x2 viewModel, 0x4 full rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FuyaItemPopularBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indexes 0 to 11, are filled from the inflated root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FuyaItemPopularBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange returns false.
        // The superclass receives slots 5, 10, 11, 1, 8, 2 and 3 in the order of its own view
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tag each bound view was located by, so the tags don't linger on the views.
        this.homeAge.setTag(null);
        this.ivPortrait.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.popularIvVideoCall.setTag(null);
        this.popularTvState.setTag(null);
        this.tvNickname.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view, including the fixed
        // video-call image that only a full rebind sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone satisfies every group test below: 0x4
                // & 0x5 = 0x4 and 0x4 & 0x7 = 0x4, both nonzero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll ran since the last executeBindings
            // cleared the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for ids other than item and viewModel. An object of the wrong type for a known
     * id fails the cast with a ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyahome.data.model.FuYaPopularUserModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyahome.viewModel.FuYaBasePopularViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in bit 0x1, so setter calls before the next pass accumulate. For example, setItem then
     * setViewModel leaves 0x3 and both groups run in one pass.
     */
    public void setItem(@Nullable com.dalvotix.fun.modulefuyahome.data.model.FuYaPopularUserModel Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyahome.viewModel.FuYaBasePopularViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setter running during this pass sets
        // bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyahome.data.model.FuYaPopularUserModel item = mItem;
        com.dalvotix.fun.modulefuyahome.viewModel.FuYaBasePopularViewModel viewModel = mViewModel;
        java.lang.String itemPortraitSmall = null;
        java.lang.String itemFans = null;
        java.lang.String itemAge = null;
        java.lang.String itemNickname = null;
        int itemGender = 0;
        int itemState = 0;
        boolean itemGenderInt1 = false;
        boolean itemGenderInt0 = false;
        boolean itemStateInt1 = false;
        boolean itemStateInt2 = false;
        android.graphics.drawable.Drawable itemGenderInt1HomeAgeDrawable = null;
        int itemGenderInt1ViewVisibility = 0;
        int itemGenderInt0ViewVisibility = 0;
        com.dalvotix.fun.modulefuyahome.viewModel.FuYaBasePopularViewModel.Command viewModelCommand = null;
        kotlin.jvm.functions.Function1 viewModelCommandGotoDetails = null;
        kotlin.jvm.functions.Function1 viewModelCommandCallVideo = null;
        int videoCallMipmap = 0;
        int hostPhotoDefaultMipmap = 0;
        android.graphics.drawable.Drawable itemStateInt2Drawable = null;
        android.graphics.drawable.Drawable itemStateInt1Drawable = null;
        // 0x7 covers item, viewModel and full rebind. The click handlers depend on both inputs, so
        // any of the three recomputes them.
        if (((dirtyFlags & 0x7L) != 0)) {
                // 0x5 is item or full rebind. A viewModel-only change (0x2) skips the item reads,
                // and the item views are not written either, since the write block also tests 0x5.
                if (((dirtyFlags & 0x5L) != 0)) {
                        // With a null item, gender and state stay 0. Gender 0 selects the female
                        // badge, shows the gender-0 icon and hides the gender-1 icon. State 0
                        // leads to the offline drawable through the 0x8 path.
                        if (item != null) {
                            // read item.portraitSmall
                            itemPortraitSmall = item.getPortraitSmall();
                            // read item.fans
                            itemFans = item.getFans();
                            // read item.nickname
                            itemNickname = item.getNickname();
                            // read item.gender
                            itemGender = item.getGender();
                            // read item.age
                            itemAge = item.getAge();
                            // read item.state
                            itemState = item.getState();
                        }


                        // read item.gender == 1
                        itemGenderInt1 = (itemGender) == (1);
                        // read item.gender == 0
                        itemGenderInt0 = (itemGender) == (0);
                        // read item.state == 1
                        itemStateInt1 = (itemState) == (1);
                    // These branch bits only record which side was taken. Of them, only 0x8, set
                    // when state is not 1, is tested later in this method.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemGenderInt1) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemGenderInt0) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // State other than 1 sets 0x8, which makes the busy/offline drawable get
                    // resolved below.
                    if((dirtyFlags & 0x5L) != 0) {
                        if(itemStateInt1) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read (item.gender == 1) ? fuya_base_male : fuya_base_female
                        itemGenderInt1HomeAgeDrawable = ((itemGenderInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(homeAge.getContext(), R.drawable.fuya_base_male)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(homeAge.getContext(), R.drawable.fuya_base_female)));
                        // read (item.gender == 1) ? View.VISIBLE : View.GONE
                        itemGenderInt1ViewVisibility = ((itemGenderInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read (item.gender == 0) ? View.VISIBLE : View.GONE
                        itemGenderInt0ViewVisibility = ((itemGenderInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                // A null view model or command leaves both handlers null, and null handlers are
                // then passed to the click adapter.
                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }


                if (viewModelCommand != null) {
                    // read viewModel.command.callVideo
                    viewModelCommandCallVideo = viewModelCommand.getCallVideo();
                    // read viewModel.command.gotoDetails
                    viewModelCommandGotoDetails = viewModelCommand.getGotoDetails();
                }
        }
        // The video-call mipmap is only taken on a full rebind, so that image is set once rather
        // than on every item change.
        if (((dirtyFlags & 0x4L) != 0)) {
                // read R.mipmap.fuya_home_list_videocall
                videoCallMipmap = R.mipmap.fuya_home_list_videocall;
        }

        // This placeholder goes with the portrait URL whenever item views are written.
        if (((dirtyFlags & 0x5L) != 0)) {
                // read R.mipmap.fuya_host_photo_default
                hostPhotoDefaultMipmap = R.mipmap.fuya_host_photo_default;
        }

        // Only reached when state is not 1. For example, state 2 picks the busy drawable, while
        // state 0 or 3 picks offline.
        if (((dirtyFlags & 0x8L) != 0)) {

                // read item.state == 2
                itemStateInt2 = (itemState) == (2);
            if ((dirtyFlags & 0x8L) != 0) {
                if (itemStateInt2) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read (item.state == 2) ? fuya_state_busy : fuya_state_offline
                itemStateInt2Drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(popularTvState.getContext(), (itemStateInt2) ? (R.drawable.fuya_state_busy) : (R.drawable.fuya_state_offline));
        }

        // Must come after the 0x8 block because it falls back to itemStateInt2Drawable. State 1
        // gives the online drawable.
        if (((dirtyFlags & 0x5L) != 0)) {
                // read (item.state == 1) ? fuya_state_online : state 2 / offline drawable
                itemStateInt1Drawable = ((itemStateInt1) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(popularTvState.getContext(), R.drawable.fuya_state_online)) : (itemStateInt2Drawable));
        }
        // Writes every item-derived view. Gender 1 shows view 6 and gender 0 shows view 7. Any
        // other gender, such as 2, hides both icons and gets the female age badge.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.homeAge, itemGenderInt1HomeAgeDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.homeAge, itemAge);
            // Loads the small portrait by URL, passing the default host photo mipmap alongside.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.ivPortrait, itemPortraitSmall, hostPhotoDefaultMipmap);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemFans);
            this.mboundView6.setVisibility(itemGenderInt1ViewVisibility);
            this.mboundView7.setVisibility(itemGenderInt0ViewVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.popularTvState, itemStateInt1Drawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNickname, itemNickname);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole card opens details and the video-call view starts a call. Both handlers
            // receive the current item, which may be null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelCommandGotoDetails, item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.popularIvVideoCall, viewModelCommandCallVideo, item);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The fixed video-call image is applied only on a full rebind.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.mboundView9, videoCallMipmap);
        }
    }
}
