/*
 * Binds the photo-blur layout to a FuYaPhotoBlurViewModel without observing anything. The view
 * model's isVideo, toVipRecharge and blurUrl are read only when a view model is set or on a full
 * refresh. setViewModel and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings then takes the bits, reads the view model once, and applies visibility, click
 * handlers, the unlock text and the blurred image in one pass.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.BR;
import com.dalvotix.fun.modulefuyadetails.R;

public class FuyaActivityMariPhotoBlurBindingImpl extends FuyaActivityMariPhotoBlurBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * large_close is found by id into slot 5; slots 0 to 4 are found by binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.large_close, 5);
    }
    // views
    @NonNull
    private final android.widget.ImageView blurImage;

    /**
     * 0x1 means a new view model and 0x2 a full refresh; 0x4 and 0x8 are set only on the local
     * copy in executeBindings to note which text was chosen.
     */
    private long mDirtyFlags = -1L;

    public FuyaActivityMariPhotoBlurBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root toolbar 0, blurImage 1, blurVideo 2, largerVideoText 3,
        // largerVideoButton 4, largeClose 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FuyaActivityMariPhotoBlurBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // largeClose is not cleared here because it was found by id, not by a binding tag.
        this.blurVideo.setTag(null);
        this.largerVideoButton.setTag(null);
        this.largerVideoText.setTag(null);
        // The blurred image view has no field in the base class, so it is kept here privately.
        this.blurImage = (android.widget.ImageView) bindings[1];
        this.blurImage.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone is enough because the only mask used, 0x3, includes it.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyadetails.viewModel.FuYaPhotoBlurViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyadetails.viewModel.FuYaPhotoBlurViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Nothing inside the view model is observed, so a later change to isVideo or blurUrl shows
        // only after setViewModel or invalidateAll runs again.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock keeps bits set during this pass for the next
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVideo = false;
        java.lang.String viewModelBlurUrl = null;
        int viewModelIsVideoFuyaUnlockVideoFuyaUnlockPhotos = 0;
        boolean viewModelIsVideo1 = false;
        com.dalvotix.fun.modulefuyadetails.viewModel.FuYaPhotoBlurViewModel viewModel = mViewModel;

        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelToVipRecharge = null;

        // Either a new view model or a full refresh recomputes every value.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null view model every value keeps its default: isVideo is false, so the
                // text becomes fuya_unlock_photos, and the click handler and blur URL stay null.
                if (viewModel != null) {
                    // read viewModel.isVideo
                    viewModelIsVideo1 = viewModel.isVideo();
                    // read viewModel.toVipRecharge
                    viewModelToVipRecharge = viewModel.getToVipRecharge();
                    // read viewModel.isVideo
                    viewModelIsVideo = viewModel.isVideo();
                    // read viewModel.blurUrl
                    viewModelBlurUrl = viewModel.getBlurUrl();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelIsVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read viewModel.isVideo ? @string/fuya_unlock_video : @string/fuya_unlock_photos
            viewModelIsVideoFuyaUnlockVideoFuyaUnlockPhotos = ((viewModelIsVideo) ? (R.string.fuya_unlock_video) : (R.string.fuya_unlock_photos));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // blurVideo and largerVideoButton share the same recharge handler, and blurVideo's
            // visibility follows isVideo.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.blurVideo, viewModelToVipRecharge);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.blurVideo, viewModelIsVideo1);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.largerVideoButton, viewModelToVipRecharge);
            // setText with a resource id; for example, isVideo true shows fuya_unlock_video.
            this.largerVideoText.setText(viewModelIsVideoFuyaUnlockVideoFuyaUnlockPhotos);
            // The blur URL, possibly null, goes to the adapter that loads it into blurImage.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrlBlur(this.blurImage, viewModelBlurUrl);
        }
    }
}
