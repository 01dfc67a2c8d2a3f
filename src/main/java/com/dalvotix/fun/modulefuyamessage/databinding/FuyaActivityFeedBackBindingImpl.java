/*
 * Concrete feedback-screen binding that looks up the views, observes three LiveData values of
 * FuYaFeedBackViewModel and writes them into the views. Setting the view model, or a change in one
 * of those LiveData, sets a bit in mDirtyFlags and requests a rebind. executeBindings then
 * snapshots and clears the flags, reads only the view-model parts whose bits are set, re-registers
 * the observers, and updates visibility, click callbacks and text. A two-way listener on messageEt
 * writes typed text back into viewModel.input.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;

public class FuyaActivityFeedBackBindingImpl extends FuyaActivityFeedBackBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Views that have ids but no binding expressions take slots 5 and 6 of the bindings array;
    // slots 0 to 4 hold the tagged views that bindings write to.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.feed_back_toolbar, 5);
    sViewsWithIds.put(R.id.message_recycler, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final ConstraintLayout mboundView2;

  public FuyaActivityFeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the total number of slots, indexes 0 through 6, that mapBindings fills.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FuyaActivityFeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 3 local fields are the LiveData registered at indexes 0, 1 and 2 in executeBindings and
    // dispatched by onFieldChange.
    super(bindingComponent, root, 3
      , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[5]
      , (android.widget.EditText) bindings[4]
      , (android.widget.ImageView) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Binding tags are cleared once the views are found; the root instead gets setRootTag, which
    // lets the binding be found again from its root view.
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (ConstraintLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.messageEt.setTag(null);
    this.messageIvSend.setTag(null);
    setRootTag(root);
    // invalidateAll schedules the first full bind, so the views are filled without waiting for a
    // variable to be set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs. Only bit 4 (0x10) is set, but every mask in
        // executeBindings (0x1f, 0x19, 0x1a, 0x1c, 0x18, 0x10) contains it, so every read and
        // every view update runs.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Returns true from any change until executeBindings clears the flags.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.viewModel (42) is handled; any other id returns false, which tells the caller that
    // this layout has no such variable.
    if (BR.viewModel == variableId) {
      setViewModel((com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 3 (0x8) is in masks 0x19, 0x1a, 0x1c and 0x18, so a new view model refreshes every
      // dependent view. It is not in 0x10, so the text watcher is not attached again.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the index that was given to updateLiveDataRegistration. A true result marks
    // the binding for a rebind, and an unknown index returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelIsShowMore((com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelInput((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        case 2 :
            return onChangeViewModelIsShowInput((com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsShowMore(com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean> ViewModelIsShowMore, int fieldId) {
    // Only BR._all (0) counts as a change; any other field id returns false and leaves the flags
    // untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelInput(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelInput, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelIsShowInput(com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean> ViewModelIsShowInput, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and cleared inside the lock, so a change that arrives during this pass
    // sets new bits and gets a later rebind instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String viewModelInputGetValue = null;
    kotlin.jvm.functions.Function0 viewModelSendInputQuestion = null;
    boolean viewModelIsShowMoreGetValue = false;
    kotlin.jvm.functions.Function0 viewModelGetMoreMessage = null;
    com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean> viewModelIsShowMore = null;
    boolean viewModelIsShowInputGetValue = false;
    com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel viewModel = mViewModel;
    androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
    com.dalvotix.fun.libraryfuyabase.jetpack.FuYaLiveEvent<java.lang.Boolean> viewModelIsShowInput = null;

    // 0x1f covers bits 0 to 4; if none is set, the view model is not read at all.
    if ((dirtyFlags & 0x1fL) != 0) {


        // 0x19 is bits 0, 3 and 4: isShowMore changed, the view model was replaced, or this is the
        // first bind. For example, dirtyFlags 0x8 passes this check and also 0x1a, 0x1c and 0x18.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isShowMore()
                    viewModelIsShowMore = viewModel.isShowMore();
                }
                // Registration runs even when the value is null, so slot 0 stops observing
                // whatever LiveData it held before.
                updateLiveDataRegistration(0, viewModelIsShowMore);


                // safeUnbox turns a null Boolean into false, so an unset isShowMore hides
                // mboundView1.
                if (viewModelIsShowMore != null) {
                    // read viewModel.isShowMore().getValue()
                    viewModelIsShowMoreGetValue = ViewDataBinding.safeUnbox(viewModelIsShowMore.getValue());
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.getInput()
                    viewModelInput = viewModel.getInput();
                }
                // Slot 1 follows viewModel.input; its changes set bit 1, which reaches only the
                // setText step below.
                updateLiveDataRegistration(1, viewModelInput);


                if (viewModelInput != null) {
                    // read viewModel.getInput().getValue()
                    viewModelInputGetValue = viewModelInput.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.isShowInput()
                    viewModelIsShowInput = viewModel.isShowInput();
                }
                updateLiveDataRegistration(2, viewModelIsShowInput);


                if (viewModelIsShowInput != null) {
                    // read viewModel.isShowInput().getValue()
                    viewModelIsShowInputGetValue = ViewDataBinding.safeUnbox(viewModelIsShowInput.getValue());
                }
        }
        // Click callbacks depend only on the view model itself (bits 3 and 4), so a LiveData
        // change never reassigns them.
        if ((dirtyFlags & 0x18L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getGetMoreMessage()
                    viewModelGetMoreMessage = viewModel.getGetMoreMessage();
                    // read viewModel.getSendInputQuestion()
                    viewModelSendInputQuestion = viewModel.getSendInputQuestion();
                }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // With a null view model, both calls receive null callbacks, because the locals keep their
        // null defaults.
        com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView1, viewModelGetMoreMessage);
        com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.messageIvSend, viewModelSendInputQuestion);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // isShowMore controls the visibility of mboundView1, the same TextView whose click calls
        // getGetMoreMessage.
        com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView1, viewModelIsShowMoreGetValue);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // isShowInput shows or hides the whole ConstraintLayout that holds messageEt and the send
        // button.
        com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView2, viewModelIsShowInputGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // TextViewBindingAdapter.setText leaves the view alone when the text already matches,
        // which stops text from bouncing between this write and the inverse listener.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEt, viewModelInputGetValue);
    }
    if ((dirtyFlags & 0x10L) != 0) {

        // The watcher is attached only on the first full bind (bit 4). Replacing the view model
        // keeps the same listener, which reads mViewModel again on each change.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEtandroidTextAttrChanged);
    }
  }
  /**
   * Runs on each text change in messageEt. Setting input changes the LiveData at slot 1, which
   * sets bit 1 and triggers setText with text that already matches.
   */
  private InverseBindingListener messageEtandroidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
          // Inverse of viewModel.input
          //         is viewModel.input.setValue(callbackArg_0)
          java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEt);
          // localize variables for thread safety
          // viewModel
          com.dalvotix.fun.modulefuyamessage.viewModel.FuYaFeedBackViewModel viewModel = mViewModel;
          // viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // viewModel.input
          androidx.lifecycle.MutableLiveData<java.lang.String> viewModelInput = null;
          // viewModel != null
          viewModelJavaLangObjectNull = (viewModel) != (null);
          // If the view model is null, the typed text is dropped and nothing is stored.
          if (viewModelJavaLangObjectNull) {




              // read viewModel.input
              viewModelInput = viewModel.getInput();
              // read viewModel.input != null
              boolean viewModelInputJavaLangObjectNull = (viewModelInput) != (null);
              if (viewModelInputJavaLangObjectNull) {


                  // setValue must be called on the main thread, which holds here because the
                  // watcher fires from the EditText's text changes.
                  viewModelInput.setValue(((java.lang.String) (callbackArg_0)));
              }
          }
      }
  };
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isShowMore
      flag 1 (0x2L): viewModel.input
      flag 2 (0x4L): viewModel.isShowInput
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
    flag mapping end*/
}
