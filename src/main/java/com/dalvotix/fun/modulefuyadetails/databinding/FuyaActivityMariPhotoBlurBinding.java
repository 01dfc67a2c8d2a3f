/*
 * Declares the views and factory methods for the photo-blur screen's binding: four image and text
 * views, the toolbar container, and a bindable FuYaPhotoBlurViewModel. The inflate and bind
 * helpers all resolve to the fuya_activity_mari_photo_blur layout. A subclass supplies
 * setViewModel and the binding logic.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.viewModel.FuYaPhotoBlurViewModel;

public abstract class FuyaActivityMariPhotoBlurBinding extends ViewDataBinding {
    @NonNull
    public final ImageView blurVideo;
    @NonNull
    public final ImageView largeClose;
    @NonNull
    public final ImageView largerVideoButton;
    @NonNull
    public final TextView largerVideoText;
    @NonNull
    public final RelativeLayout toolbar;
    /**
     * Written by the subclass's setViewModel and returned by getViewModel; null until a view model
     * is set.
     */
    @Bindable
    protected FuYaPhotoBlurViewModel mViewModel;

    /**
     * Receives views the subclass has already located; _localFieldCount tells the base class how
     * many fields are observed.
     */
    protected FuyaActivityMariPhotoBlurBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView blurVideo, ImageView largeClose, ImageView largerVideoButton, TextView largerVideoText
        , RelativeLayout toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.blurVideo = blurVideo;
        this.largeClose = largeClose;
        this.largerVideoButton = largerVideoButton;
        this.largerVideoText = largerVideoText;
        this.toolbar = toolbar;
    }


    public abstract void setViewModel(@Nullable FuYaPhotoBlurViewModel viewModel);

    @Nullable
    public FuYaPhotoBlurViewModel getViewModel() {
        return mViewModel;
    }


    /**
     * Uses the default binding component from DataBindingUtil and forwards root and attachToRoot
     * unchanged.
     */
    @NonNull
    public static FuyaActivityMariPhotoBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaActivityMariPhotoBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return ViewDataBinding.<FuyaActivityMariPhotoBlurBinding>inflateInternal(inflater, R.layout.fuya_activity_mari_photo_blur, root, attachToRoot, component);
    }

    @NonNull
    public static FuyaActivityMariPhotoBlurBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FuyaActivityMariPhotoBlurBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the returned root view is not attached anywhere.
        return ViewDataBinding.<FuyaActivityMariPhotoBlurBinding>inflateInternal(inflater, R.layout.fuya_activity_mari_photo_blur, null, false, component);
    }

    public static FuyaActivityMariPhotoBlurBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FuyaActivityMariPhotoBlurBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fuya_activity_mari_photo_blur.
        return (FuyaActivityMariPhotoBlurBinding)bind(component, view, R.layout.fuya_activity_mari_photo_blur);
    }
}
