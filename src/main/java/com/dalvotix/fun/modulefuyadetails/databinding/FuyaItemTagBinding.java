/*
 * Exposes the views of the fuya_item_tag layout through static inflate and bind factories, which
 * use the default binding component unless one is passed. Callers then hand a FuYaTagsModel to
 * setItem, and the subclass refreshes the tag image and text from that item.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.data.model.FuYaTagsModel;

public abstract class FuyaItemTagBinding extends ViewDataBinding {
  @NonNull
  public final ImageView detailsIvTag;

  /**
   * Holds the last item passed to setItem; getItem returns it as is, and it may be null.
   */
  @Bindable
  protected FuYaTagsModel mItem;

  protected FuyaItemTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailsIvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsIvTag = detailsIvTag;
  }

  public abstract void setItem(@Nullable FuYaTagsModel item);

  @Nullable
  public FuYaTagsModel getItem() {
    return mItem;
  }

  @NonNull
  public static FuyaItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fuya_item_tag, attaching the result to root only when attachToRoot is
    // true.
    return ViewDataBinding.<FuyaItemTagBinding>inflateInternal(inflater, R.layout.fuya_item_tag, root, attachToRoot, component);
  }

  @NonNull
  public static FuyaItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FuyaItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root view is detached and has no parent
    // layout params.
    return ViewDataBinding.<FuyaItemTagBinding>inflateInternal(inflater, R.layout.fuya_item_tag, null, false, component);
  }

  public static FuyaItemTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FuyaItemTagBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from fuya_item_tag, since bind looks up the binding class
    // by that layout id.
    return (FuyaItemTagBinding)bind(component, view, R.layout.fuya_item_tag);
  }
}
