/*
 * Binds the extra menu row to FuYaMessageChatViewModel. The call and picture icons run command
 * callbacks on click, and the gift icon gets a fixed image plus a visibility driven by
 * viewStyle.showInput. Setters and observer callbacks only set dirty bits and request a rebind,
 * and executeBindings applies just the matching updates. The emoji and voice icons receive no
 * bindings.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter;
import com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter;
import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;
import com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FuyaIncludeMoreMenuBindingImpl extends FuyaIncludeMoreMenuBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // The emoji and voice views have no bound values, so they are looked up by id into slots 4 and
    // 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.message_iv_emoji, 4);
    sViewsWithIds.put(R.id.message_iv_voice, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FuyaIncludeMoreMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 root, 1 picture, 2 gift, 3 call, 4 emoji, 5 voice; the super call reorders them
    // into its call, emoji, gift, picture, voice parameters.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FuyaIncludeMoreMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (ImageView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Only the three bound icons carried binding tags to clear; emoji and voice were found by id.
    this.messageIvCall.setTag(null);
    this.messageIvGift.setTag(null);
    this.messageIvPicture.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-rebind bit 0x8, which is part of every mask in executeBindings.
        mDirtyFlags = 0x8L;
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
    // Accepts only BR.viewModel; any other id returns false.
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
   * BR._all marks 0x1 and showInput marks 0x4; any other property of the view style returns false.
   */
  private boolean onChangeViewModelViewStyle(FuYaMessageChatViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.showInput) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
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
    FuYaMessageChatViewModel viewModel = mViewModel;
    Function0<Unit> viewModelCommandCallVideo = null;
    FuYaMessageChatViewModel.ViewStyle viewModelViewStyle = null;
    Function0<Unit> viewModelCommandSelectPicture = null;
    boolean viewModelViewStyleShowInput = false;
    FuYaMessageChatViewModel.Command viewModelCommand = null;
    int fuYaGiftIconGift = 0;

    // The gift image is a constant resource, so it is resolved only on a full rebind.
    if ((dirtyFlags & 0x8L) != 0) {

        // read @mipmap/fuya_gift_icon_gift
        fuYaGiftIconGift = R.mipmap.fuya_gift_icon_gift;
    }
    if ((dirtyFlags & 0xfL) != 0) {

        // 0xa is viewModel or full rebind. Both click callbacks are reread only then, and they
        // stay null if the view model or command is null.
        if ((dirtyFlags & 0xaL) != 0) {

            if (viewModel != null) {
              // read viewModel.command
              viewModelCommand = viewModel.getCommand();
            }

            if (viewModelCommand != null) {
              // read viewModel.command.callVideo
              viewModelCommandCallVideo = viewModelCommand.getCallVideo();
              // read viewModel.command.selectPicture
              viewModelCommandSelectPicture = viewModelCommand.getSelectPicture();
            }
        }
      // Read on any dirty bit so that local field 0 always observes the current view style.
      if (viewModel != null) {
        // read viewModel.viewStyle
        viewModelViewStyle = viewModel.getViewStyle();
      }
      updateRegistration(0, viewModelViewStyle);

      // showInput is reread whenever any bit is set, and it falls back to false with a null view
      // style.
      if (viewModelViewStyle != null) {
        // read viewModel.viewStyle.showInput
        viewModelViewStyleShowInput = viewModelViewStyle.getShowInput();
      }
    }
    if ((dirtyFlags & 0xaL) != 0) {
        FuYaViewBindingAdapter.setViewOnClick(this.messageIvCall, viewModelCommandCallVideo);
        FuYaViewBindingAdapter.setViewOnClick(this.messageIvPicture, viewModelCommandSelectPicture);
    }
    if ((dirtyFlags & 0x8L) != 0) {
        FuYaImageViewBindingAdapter.setStringMipmapWebpSrc(this.messageIvGift, fuYaGiftIconGift);
    }
    // Example: a showInput change sets only 0x4, which misses 0xa and 0x8, so only this visibility
    // step runs.
    if ((dirtyFlags & 0xfL) != 0) {
        FuYaViewBindingAdapter.setViewVisibilityOrGone(this.messageIvGift, viewModelViewStyleShowInput);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag bits
      0x1L: viewModel.viewStyle
      0x2L: viewModel
      0x4L: viewModel.viewStyle.showInput
      0x8L: full rebind
  */
}
