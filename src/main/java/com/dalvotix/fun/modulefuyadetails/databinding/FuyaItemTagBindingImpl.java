/*
 * Binds a tag item to its views. The constructor maps the layout's three views, clears their tags
 * and schedules a first bind, while setItem sets a dirty bit and asks for a rebind. When the
 * rebind runs, executeBindings reads and clears the dirty bits under the object lock. It then
 * loads the item's content as an image URL with a default mipmap and writes a formatted count
 * string into the text view. No observable fields are tracked, so changes inside the model only
 * show after setItem or invalidateAll.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.modulefuyadetails.BR;
import com.dalvotix.fun.modulefuyadetails.R;
import com.dalvotix.fun.modulefuyadetails.data.model.FuYaTagsModel;

public class FuyaItemTagBindingImpl extends FuyaItemTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  @NonNull
  private final android.widget.TextView mboundView2;

  /**
   * Bit 0x1 marks a new item and 0x2 a full invalidation; -1 sets every bit, though the
   * constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1;
  public FuyaItemTagBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Scans root for three bound views: index 0 is the root LinearLayout, 1 the tag image and 2
    // the count text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FuyaItemTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        );
    this.detailsIvTag.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending item bit is dropped; this is harmless because
        // executeBindings masks with 0x3 and treats both bits alike.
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
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.dalvotix.fun.modulefuyadetails.data.model.FuYaTagsModel) variable);
    }
    else {
      // Any id other than BR.item returns false, so callers can tell that this layout does not
      // declare the variable.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FuYaTagsModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemGetContent = null;
    int itemGetCount = 0;
    com.dalvotix.fun.modulefuyadetails.data.model.FuYaTagsModel item = mItem;
    int javaLangStringMipmapFuyaBaseTagDefault0 = 0;
    java.lang.String javaLangStringMboundView2AndroidStringFuyadetailsTagItemGetCount = null;

    // With a null item the image gets a null URL and the text is formatted with a count of 0; an
    // item whose count is 5 fills the fuya_details_tag format argument with 5.
    if ((dirtyFlags & 0x3L) != 0) {
        // read @mipmap/fuya_base_tag_default
        javaLangStringMipmapFuyaBaseTagDefault0 = R.mipmap.fuya_base_tag_default;
        // read item != null ? item.content : null
        itemGetContent = ((item) != null) ? item.getContent() : null;
        // read item != null ? item.getCount() : 0
        itemGetCount = ((item) != null) ? item.getCount() : 0;
        // read @string/fuya_details_tag with item.getCount()
        javaLangStringMboundView2AndroidStringFuyadetailsTagItemGetCount = mboundView2.getResources().getString(R.string.fuya_details_tag, itemGetCount);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        FuYaImageViewBindingAdapter.setStringImageByUrl(this.detailsIvTag, itemGetContent, javaLangStringMipmapFuyaBaseTagDefault0);
        TextViewBindingAdapter.setText(this.mboundView2, javaLangStringMboundView2AndroidStringFuyadetailsTagItemGetCount);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
