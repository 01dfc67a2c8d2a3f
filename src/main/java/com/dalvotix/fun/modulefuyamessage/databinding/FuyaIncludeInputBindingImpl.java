/*
 * Keeps the chat input row in step with FuYaMessageChatViewModel in both directions. Setters and
 * observer callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and touches only the views whose masks match. The view style object
 * is observed as local field 0, so changes to its showSendBtn or inputText properties arrive
 * through onFieldChange. Typing in the EditText flows back through messageEtandroidTextAttrChanged
 * into viewStyle.setInputText.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FuyaIncludeInputBindingImpl extends FuyaIncludeInputBinding {

  /**
   * Both tables are null, so mapBindings finds every view through its binding tag rather than by
   * id.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;
  // listeners
  private InverseBindingListener messageEtandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.viewStyle.inputText
      //         is viewModel.viewStyle.setInputText((java.lang.String) callbackArg_0)
      java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(messageEt);
      // localize variables for thread safety
      // viewModel.viewStyle
      FuYaMessageChatViewModel.ViewStyle viewModelViewStyle = null;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;
      // viewModel.viewStyle != null
      boolean viewModelViewStyleJavaLangObjectNull = false;
      // viewModel
      FuYaMessageChatViewModel viewModel = mViewModel;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {

        viewModelViewStyle = viewModel.getViewStyle();

        viewModelViewStyleJavaLangObjectNull = (viewModelViewStyle) != (null);
        if (viewModelViewStyleJavaLangObjectNull) {

          viewModelViewStyle.setInputText(((java.lang.String) callbackArg_0));
        }
      }
    }
  };

  public FuyaIncludeInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills three slots: index 0 is the root ConstraintLayout, 1 the send ImageView
    // and 2 the EditText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FuyaIncludeInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields, matching updateRegistration(0, ...) for the
    // view style.
    super(bindingComponent, root, 1
        , (EditText) bindings[2]
        , (ImageView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.messageEt.setTag(null);
    this.messageIvSend.setTag(null);
    setRootTag(root);
    // Marks a full rebind so the first pass sets the text, the watcher, the click handler and the
    // icon.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment, not OR: it replaces the all-ones initial value with the single full-rebind
        // bit, which every mask in executeBindings includes.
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
    // Only BR.viewModel is accepted; any other id returns false, and a value of another type
    // throws ClassCastException in the cast.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((FuYaMessageChatViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable FuYaMessageChatViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 reruns the command and view style reads and every view update except the text
      // watcher.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelViewStyle((FuYaMessageChatViewModel.ViewStyle) object, fieldId);
    }
    return false;
  }
  /**
   * Maps a property change on the observed view style to a dirty bit: BR._all to 0x1, showSendBtn
   * to 0x4, inputText to 0x8. Any other property returns false and schedules nothing.
   */
  private boolean onChangeViewModelViewStyle(FuYaMessageChatViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.showSendBtn) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.inputText) {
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
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes arriving during this pass set
      // fresh bits for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelViewStyleInputText = null;
    boolean viewModelViewStyleShowSendBtn = false;
    FuYaMessageChatViewModel viewModel = mViewModel;
    int viewModelViewStyleShowSendBtnSendIcon = 0;
    FuYaMessageChatViewModel.ViewStyle viewModelViewStyle = null;
    Function0<Unit> viewModelCommandSendMessage = null;
    FuYaMessageChatViewModel.Command viewModelCommand = null;

    if ((dirtyFlags & 0x1fL) != 0) {

        // 0x12 is viewModel or full rebind, so the command is reread only when the view model
        // itself may have changed.
        if ((dirtyFlags & 0x12L) != 0) {

            if (viewModel != null) {
              // read viewModel.command
              viewModelCommand = viewModel.getCommand();
            }

            if (viewModelCommand != null) {
              // read viewModel.command.sendMessage
              viewModelCommandSendMessage = viewModelCommand.getSendMessage();
            }
        }
        // The view style is read on any dirty bit because updateRegistration must track the
        // current instance; a new or null view style drops the observer on the old one.
        if (viewModel != null) {
          // read viewModel.viewStyle
          viewModelViewStyle = viewModel.getViewStyle();
        }
      updateRegistration(0, viewModelViewStyle);

        // 0x1b covers view style, view model, inputText and full rebind, leaving out showSendBtn.
        if ((dirtyFlags & 0x1bL) != 0) {

            if (viewModelViewStyle != null) {
              // read viewModel.viewStyle.inputText
              viewModelViewStyleInputText = viewModelViewStyle.getInputText();
            }
        }
        // 0x17 omits inputText, so typing alone never touches the icon. For example, a showSendBtn
        // change sets 0x4, which matches only this mask and the icon step. That step picks
        // fuya_chat_send when the flag is true, and fuya_chat_unsend when it is false or the view
        // style is null.
        if ((dirtyFlags & 0x17L) != 0) {

            if (viewModelViewStyle != null) {
              // read viewModel.viewStyle.showSendBtn
              viewModelViewStyleShowSendBtn = viewModelViewStyle.getShowSendBtn();
            }

            // read viewModel.viewStyle.showSendBtn ? @mipmap/fuya_chat_send : @mipmap/fuya_chat_unsend
            viewModelViewStyleShowSendBtnSendIcon = ((viewModelViewStyleShowSendBtn) ? R.mipmap.fuya_chat_send : R.mipmap.fuya_chat_unsend);
        }
    }
    if ((dirtyFlags & 0x1bL) != 0) {
        TextViewBindingAdapter.setText(this.messageEt, viewModelViewStyleInputText);
    }
    if ((dirtyFlags & 0x10L) != 0) {
        // Runs only on a full rebind, so the watcher is installed once rather than on every text
        // change.
        TextViewBindingAdapter.setTextWatcher(this.messageEt, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, messageEtandroidTextAttrChanged);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        // With a null view model or command, the handler passed is null.
        FuYaViewBindingAdapter.setViewOnClick(this.messageIvSend, viewModelCommandSendMessage);
    }
    if ((dirtyFlags & 0x17L) != 0) {
        FuYaViewBindingAdapter.setBackground(this.messageIvSend, viewModelViewStyleShowSendBtnSendIcon);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag bits
      0x1L: viewModel.viewStyle
      0x2L: viewModel
      0x4L: viewModel.viewStyle.showSendBtn
      0x8L: viewModel.viewStyle.inputText
      0x10L: full rebind
  */
}
