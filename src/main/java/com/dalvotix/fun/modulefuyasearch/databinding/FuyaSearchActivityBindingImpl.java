/*
 * Concrete search-screen binding built on a dirty-flag scheme. Setting the view model or a change
 * in the observed view style ORs bits into mDirtyFlags and schedules a rebind. executeBindings
 * then takes and clears the bits under a lock, reads only the values whose masks are hit, and
 * pushes them to the views. The text field writes back through an inverse listener, which is
 * installed only on a full rebind, and flag 0x10 marks that case.
 */
package com.dalvotix.fun.modulefuyasearch.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.widget.FlowLayout;
import com.dalvotix.fun.modulefuyasearch.BR;
import com.dalvotix.fun.modulefuyasearch.R;
import com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binds the search screen: et_input two-way to viewModel.mViewStyle.input, the Search button's
 * enabled state to viewModel.mViewStyle.searchEnabled and its tap to viewModel.mCommand.search.
 * viewModel.mViewStyle is observed (slot 0), so typing refreshes the button.
 */
public class FuyaSearchActivityBindingImpl extends FuyaSearchActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Views with an id but no binding expression get slots 3 to 6; slot 0 is the root and slots 1
    // and 2 are the bound input and Search button.
    sViewsWithIds.put(R.id.cl_title, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.flow_layout, 5);
    sViewsWithIds.put(R.id.recyclerView, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  // listeners
  private InverseBindingListener etInputandroidTextAttrChanged = new InverseBindingListener() {
    // Runs on each text edit: it copies the field's text into viewModel.mViewStyle.input, and
    // drops the edit when the view model or its style is null.
    @Override
    public void onChange() {
      // Inverse of viewModel.mViewStyle.input
      //         is viewModel.mViewStyle.setInput((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etInput);
      // localize variables for thread safety
      // viewModel.mViewStyle
      FuYaSearchViewModel.ViewStyle viewModelMViewStyle = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.mViewStyle != null
      boolean viewModelMViewStyleJavaLangObjectNull = false;
      // viewModel
      FuYaSearchViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelMViewStyle = viewModel.getMViewStyle();

        viewModelMViewStyleJavaLangObjectNull = (viewModelMViewStyle) != (null);
        if (viewModelMViewStyleJavaLangObjectNull) {

          viewModelMViewStyle.setInput(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public FuyaSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 slots in total: the root, two bound views and four views known only by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FuyaSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 1 is the single observed slot, number 0, which holds viewModel.mViewStyle.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (EditText) bindings[1]
        , (FlowLayout) bindings[5]
        , (ImageView) bindings[4]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[2]
        );
    // The binding tags are cleared once the views are mapped, so they are not read again.
    this.etInput.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvSearch.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x10 is set, yet every mask in executeBindings contains 0x10, so a full rebind
        // re-reads and re-applies everything, including the text watcher.
        mDirtyFlags = 0x10L;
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
    // Any other id returns false so the caller knows the variable is not part of this layout.
    if (BR.viewModel == variableId) {
      setViewModel((FuYaSearchViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FuYaSearchViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x2 is in every mask except the watcher's, so a new view model refreshes text, enabled
      // state and click handler.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Only slot 0, the view style, is observed; changes reported for other slots are ignored.
        return onChangeViewModelMViewStyle((FuYaSearchViewModel.ViewStyle) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMViewStyle(FuYaSearchViewModel.ViewStyle ViewModelMViewStyle, int fieldId) {
    // A whole-object change (0x1) refreshes text and enabled state but not the click handler,
    // whose mask 0x12 lacks 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.input) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.searchEnabled) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags under the lock means any change made during this pass sets new
    // bits and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMViewStyleInput = null;
    boolean viewModelMViewStyleSearchEnabled = false;
    FuYaSearchViewModel viewModel = mViewModel;
    FuYaSearchViewModel.ViewStyle viewModelMViewStyle = null;
    Function0<Unit> viewModelMCommandSearch = null;
    FuYaSearchViewModel.Command viewModelMCommand = null;

    // 0x1f is any of the five flags.
    if ((dirtyFlags & 0x1fL) != 0) {

        if ((dirtyFlags & 0x12L) != 0) {

            if (viewModel != null) {
              // read viewModel.mCommand
              viewModelMCommand = viewModel.getMCommand();
            }

            if (viewModelMCommand != null) {
              // read viewModel.mCommand.search
              viewModelMCommandSearch = viewModelMCommand.getSearch();
            }
        }
        // The style is read whenever any flag is set, and updateRegistration moves the observation
        // to the current style object, or drops it when null.
        if (viewModel != null) {
          // read viewModel.mViewStyle
          viewModelMViewStyle = viewModel.getMViewStyle();
        }
      updateRegistration(0, viewModelMViewStyle);

        if ((dirtyFlags & 0x17L) != 0) {

            if (viewModelMViewStyle != null) {
              // read viewModel.mViewStyle.input
              viewModelMViewStyleInput = viewModelMViewStyle.getInput();
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            if (viewModelMViewStyle != null) {
              // read viewModel.mViewStyle.searchEnabled
              viewModelMViewStyleSearchEnabled = viewModelMViewStyle.getSearchEnabled();
            }
        }
    }
    // batch finished
    if ((dirtyFlags & 0x17L) != 0) {
        // The AndroidX adapter leaves the field untouched when the text is unchanged, so the
        // watcher's write-back does not feed a second update.
        TextViewBindingAdapter.setText(this.etInput, viewModelMViewStyleInput);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // The watcher is attached only on a full rebind (flag 0x10), never on ordinary updates.
        TextViewBindingAdapter.setTextWatcher(this.etInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etInputandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        // A null view model or style leaves the value false, so the button is disabled.
        this.tvSearch.setEnabled(viewModelMViewStyleSearchEnabled);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        FuYaViewBindingAdapter.setViewOnClick(this.tvSearch, viewModelMCommandSearch);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mViewStyle
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): viewModel.mViewStyle.input
      flag 3 (0x8L): viewModel.mViewStyle.searchEnabled
      flag 4 (0x10L): null
  flag mapping end*/
}
