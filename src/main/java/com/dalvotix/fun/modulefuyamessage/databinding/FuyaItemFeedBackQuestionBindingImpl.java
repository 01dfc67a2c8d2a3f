/*
 * Binds a feedback question item so that tapping its content or its more text calls the view
 * model's sendQuestion callback with the item. Setting either variable marks a dirty bit and
 * requests a rebind. executeBindings then rereads sendQuestion and reapplies both click handlers.
 * No object is observed, so later changes inside the item or view model appear only when a setter
 * is called again.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.data.model.FuYaFeedBackQuestionModel;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel;

import kotlin.jvm.functions.Function1;

public class FuyaItemFeedBackQuestionBindingImpl extends FuyaItemFeedBackQuestionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // feed_back_more has no bound value and is found by id into slot 3.
    sViewsWithIds.put(R.id.feed_back_more, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public FuyaItemFeedBackQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 the root LinearLayout, 1 questionTvContent, 2 questionTvMore, 3 feedBackMore.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FuyaItemFeedBackQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed local fields, so nothing is registered and onFieldChange has nothing to
    // report.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.questionTvContent.setTag(null);
    this.questionTvMore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit 0x4, inside the 0x7 mask used for every update.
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
    // Returns true for BR.item and BR.viewModel and false for any other id.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((FuYaFeedBackQuestionModel) variable);
    }
    else if (BR.viewModel == variableId) {
      setViewModel((FuYaFeedBackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FuYaFeedBackQuestionModel Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable FuYaFeedBackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FuYaFeedBackQuestionModel item = mItem;
    Function1 viewModelSendQuestion = null;
    FuYaFeedBackViewModel viewModel = mViewModel;

    // 0x7 covers item, view model and full rebind, so any change rereads sendQuestion; with a null
    // view model the handler stays null.
    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.sendQuestion
          viewModelSendQuestion = viewModel.getSendQuestion();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Both views share the same handler and item; changing only the item still rebinds both,
        // because 0x1 falls inside 0x7.
        FuYaViewBindingAdapter.setViewOnClick(this.questionTvContent, viewModelSendQuestion, item);
        FuYaViewBindingAdapter.setViewOnClick(this.questionTvMore, viewModelSendQuestion, item);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag bits
      0x1L: item
      0x2L: viewModel
      0x4L: full rebind
  */
}
