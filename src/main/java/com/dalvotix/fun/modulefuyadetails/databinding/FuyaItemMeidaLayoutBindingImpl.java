/*
 * Fills one album row from two variables. setItem and setViewModel each store their value, OR in
 * their own dirty bit (0x1 or 0x2) and request a rebind, while invalidateAll sets 0x4.
 * executeBindings takes the flags under the lock and reads only what the set bits call for. The
 * item's picture and video flag are read under mask 0x5 (item or full pass), and the click
 * callback under mask 0x7 (any bit), because the click wiring needs the item as well as the
 * callback.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.BR;

/**
 * Binds one album entry: the picture (slot 1, item.picture() blurred), the video mark (slot 2,
 * shown for item.isVideo()) and the root's click (viewModel.onCilck with the item).
 */
public class FuyaItemMeidaLayoutBindingImpl extends FuyaItemMeidaLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FuyaItemMeidaLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below fix the slots: 0 is the root FrameLayout, 1 the ImageView, 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FuyaItemMeidaLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaIvPicture.setTag(null);
        this.mediaTvVideo.setTag(null);
        setRootTag(root);
        // The first pass runs even before either variable is set, so an unset row gets a null
        // picture url, a false video flag and a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, 0x5 and 0x7, so a full invalidation reapplies the
                // picture, the mark and the click.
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
        // Two variables are recognised, item and viewModel. Any other id returns false.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.libraryfuyabase.data.model.FuYaMedia) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.libraryfuyabase.data.model.FuYaMedia Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR-ing keeps any other pending bit, so setting item and viewModel back to back still
            // leads to one pass that covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies only in mask 0x7, so a new view model rewires the click without
            // reloading the picture.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when item is null: no picture url and a video flag of false for the
        // mark.
        java.lang.String itemPicture = null;
        boolean itemIsVideo = false;
        com.dalvotix.fun.libraryfuyabase.data.model.FuYaMedia item = mItem;
        // A Kotlin function taking the row's FuYaMedia. It stays null when viewModel is null.
        kotlin.jvm.functions.Function1<com.dalvotix.fun.libraryfuyabase.data.model.FuYaMedia,kotlin.Unit> viewModelOnCilck = null;
        com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel viewModel = mViewModel;

        // Example: after setItem only, the flags are 0x1. Since 0x1 & 0x5 is nonzero, the picture
        // and video flag are read again, and since 0x1 & 0x7 is nonzero, so is the callback.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.picture()
                    itemPicture = item.picture();
                    // read item.isVideo()
                    itemIsVideo = item.isVideo();
                }
        }
        // Example: after setViewModel only, the flags are 0x2. 0x2 & 0x5 is 0, so the item is not
        // read, but 0x2 & 0x7 is nonzero, so the callback is read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onCilck
                    viewModelOnCilck = viewModel.getOnCilck();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelOnCilck, item);
        }
        // Skipped when only viewModel changed. In that case itemPicture is still null here, and
        // applying it would overwrite the loaded image.
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrlBlur(this.mediaIvPicture, itemPicture);
            // The mark's visibility follows item.isVideo(); it gets false when item is null.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mediaTvVideo, itemIsVideo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
