/*
 * Keeps the ayu_input views in sync with a FuYaVideoChatViewModel. Setters and change callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings then takes those bits, reads
 * only the view model paths they cover and updates the EditText text, the send icon and the click
 * handler. The model's ViewStyle is observed as local field 0, so changes to its showSendBtn or
 * inputText arrive in onChangeViewModelViewStyle. The inverse listener writes user edits back into
 * ViewStyle.inputText, which closes the two-way loop on the message text.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvotix.fun.modulefuyavideochat.BR;
import com.dalvotix.fun.modulefuyavideochat.R;
import com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel;

public class AyuInputBindingImpl extends AyuInputBinding  {

    /**
     * With no included layouts and no id-only views, every view is found by its index in the
     * bindings array.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener messageEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change in messageEt; if the view model or its viewStyle is null the
        // edit is simply not stored.
        @Override
        public void onChange() {
            // write the edited text back to viewModel.viewStyle.inputText
            String inputText = TextViewBindingAdapter.getTextString(messageEt);
            FuYaVideoChatViewModel viewModel = mViewModel;
            if (viewModel != null) {
                FuYaVideoChatViewModel.ViewStyle viewStyle = viewModel.getViewStyle();
                if (viewStyle != null) {
                    viewStyle.setInputText(inputText);
                }
            }
        }
    };

    public AyuInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 is the number of bound views (root, EditText, ImageView), which mapBindings
        // places at indices 0, 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AyuInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable registered in executeBindings:
        // viewStyle at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags set at inflation keeps the mapper's layout tags from showing up as
        // ordinary view tags later.
        this.mboundView0.setTag(null);
        this.messageEt.setTag(null);
        this.messageIvSend.setTag(null);
        setRootTag(root);
        // Requests the first full bind; without it the views would show nothing until a property
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is fine because 0x10 appears in every mask in
                // executeBindings (0x12, 0x17, 0x1b, 0x1f), so the next pass refreshes everything.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no child bindings, so any set dirty bit is the only source of pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // this layout does not declare it.
        if (BR.viewModel == variableId) {
            setViewModel((FuYaVideoChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FuYaVideoChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside every binding mask, so replacing the view model refreshes the
            // text, icon and click handler on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the viewStyle object registered through updateRegistration; no other slots are
        // used.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((FuYaVideoChatViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(FuYaVideoChatViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // A whole-object change sets 0x1, which falls inside the 0x1b and 0x17 masks, so both the
        // text and the icon are reread.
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
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelViewStyleInputText = null;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel viewModel = mViewModel;
        boolean viewModelViewStyleShowSendBtn = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelViewStyleShowSendBtnInt0ViewModelViewStyleShowSendBtnInt2130903142Int2130903141 = 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandSendMessage = null;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel.Command viewModelCommand = null;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoChatViewModel.ViewStyle viewModelViewStyle = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // The command and its sendMessage callback come from the view model alone, so they are
            // reread only when the model changes (0x2) or everything is invalidated (0x10).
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

                    if (viewModel != null) {
                        // read viewModel.viewStyle
                        viewModelViewStyle = viewModel.getViewStyle();
                    }
                    // Registering the current viewStyle, or null, replaces any earlier
                    // registration, so only the live ViewStyle's property changes reach
                    // onFieldChange.
                    updateRegistration(0, viewModelViewStyle);

            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.inputText
                        viewModelViewStyleInputText = viewModelViewStyle.getInputText();
                    }
            }
            // A null viewStyle leaves showSendBtn false, which selects ayu_chat_unsend below.
            if ((dirtyFlags & 0x17L) != 0) {



                if (viewModelViewStyle != null) {
                    // read viewModel.viewStyle.showSendBtn
                    viewModelViewStyleShowSendBtn = viewModelViewStyle.getShowSendBtn();
                }
                // The 0x40 and 0x20 bits are set only in the local copy, to record which image
                // branch was taken on this pass.
                if((dirtyFlags & 0x17L) != 0) {
                    if(viewModelViewStyleShowSendBtn) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.viewStyle.showSendBtn ? @mipmap/ayu_chat_send : @mipmap/ayu_chat_unsend
                    androidxDatabindingViewDataBindingSafeUnboxViewModelViewStyleShowSendBtnInt0ViewModelViewStyleShowSendBtnInt2130903142Int2130903141 = ((viewModelViewStyleShowSendBtn) ? (R.mipmap.ayu_chat_send) : (R.mipmap.ayu_chat_unsend));
            }
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEt, viewModelViewStyleInputText);
        }
        // The text watcher is attached only on a full invalidation (0x10), so it is set once per
        // bind instead of on every text update.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // setBackground receives the mipmap resource id picked above.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setBackground(this.messageIvSend, androidxDatabindingViewDataBindingSafeUnboxViewModelViewStyleShowSendBtnInt0ViewModelViewStyleShowSendBtnInt2130903142Int2130903141);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The handler is null when the view model or its command is null; it is passed on as
            // null in that case.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.messageIvSend, viewModelCommandSendMessage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStyle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.viewStyle.showSendBtn
        flag 3 (0x8L): viewModel.viewStyle.inputText
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.viewStyle.showSendBtn ? @mipmap/ayu_chat_send : @mipmap/ayu_chat_unsend
        flag 6 (0x40L): viewModel.viewStyle.showSendBtn ? @mipmap/ayu_chat_send : @mipmap/ayu_chat_unsend
      flag mapping end*/
}
