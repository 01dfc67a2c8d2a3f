/*
 * Concrete chat binding: it maps the layout into eight slots, makes the two included bindings its
 * contained children and keeps a seven-bit dirty mask. Bits are set when the view model is
 * replaced, on a full invalidate, and when onFieldChange hears of a change in an include, in
 * viewStyle, or in freeTip or showFreeTip. executeBindings clears the mask under the lock and
 * reads viewStyle again, re-registering it in slot 2. It then applies only the parts whose bits
 * are set and finally runs the pending bindings of both includes.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dalvotix.fun.modulefuyamessage.BR;
import com.dalvotix.fun.modulefuyamessage.R;

/**
 * Binds fuya_activity_message_chat: the free-message tip shows viewModel.viewStyle.freeTip while
 * viewStyle.showFreeTip (viewStyle, field 2, is observed for both); the included input bar (field 0)
 * and buttons (field 1) get viewModel. The other views are only looked up.
 */
public class FuyaActivityMessageChatBindingImpl extends FuyaActivityMessageChatBinding  {

    /**
     * Eight slots, with the two includes held in slots 3 and 4 inside the LinearLayout in slot 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // binding_2 holds the includes of fuya_include_input (slot 3) and fuya_include_more_menu (slot 4).
        sIncludes.setIncludes(2, new String[] {"fuya_include_input", "fuya_include_more_menu"}, new int[] {3, 4}, new int[] {R.layout.fuya_include_input, R.layout.fuya_include_more_menu});
        // Slot 1, the tip, is found by tag; slots 5 to 7 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_chat_toolbar, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.message_recycler, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public FuyaActivityMessageChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 = root, tip, inner LinearLayout, two includes, toolbar, refresh layout and list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FuyaActivityMessageChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local field slots: 0 and 1 for the includes and 2 for viewModel.viewStyle,
        // matching the cases in onFieldChange. The slots are read in the base constructor's order:
        // 3, 4, 5, 7, 1, 6.
        super(bindingComponent, root, 3
            , (com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeInputBinding) bindings[3]
            , (com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeMoreMenuBinding) bindings[4]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            );
        // Marks each include as contained in this binding, so its rebind requests are handled
        // through this one.
        setContainedBinding(this.includeInput);
        setContainedBinding(this.includeMoreMenu);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The tag only served to locate the tip, so it is cleared.
        this.messageTvFreeTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is flag 6, the full invalidate, and every mask in executeBindings (0x7c,
                // 0x5c, 0x6c, 0x48) contains it. The includes are invalidated as well, because
                // they keep flags of their own.
                mDirtyFlags = 0x40L;
        }
        includeInput.invalidateAll();
        includeMoreMenu.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include also counts, because this binding executes the includes' bindings.
        if (includeInput.hasPendingBindings()) {
            return true;
        }
        if (includeMoreMenu.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 3 (0x8), which reaches viewStyle, both tip properties and the includes' view
            // model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so that the includes share this binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeInput.setLifecycleOwner(lifecycleOwner);
        includeMoreMenu.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the one registered in executeBindings, and an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeInput((com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeInputBinding) object, fieldId);
            case 1 :
                return onChangeIncludeMoreMenu((com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeMoreMenuBinding) object, fieldId);
            case 2 :
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeInput(com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeInputBinding IncludeInput, int fieldId) {
        // Only a change of the whole include marks flag 0. No mask reads that bit, so it only
        // causes a pass that ends by executing the includes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeMoreMenu(com.dalvotix.fun.modulefuyamessage.databinding.FuyaIncludeMoreMenuBinding IncludeMoreMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // BR._all marks the whole style (0x4). A single freeTip or showFreeTip change marks only
        // its own bit (0x10 or 0x20), so only that property is read and applied again.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.freeTip) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.showFreeTip) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Copy and clear under the lock; changes made during the pass set fresh bits for the
            // next pass.
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel viewModel = mViewModel;
        com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageChatViewModel.ViewStyle viewModelViewStyle = null;
        android.text.Spannable viewModelViewStyleFreeTip = null;
        boolean viewModelViewStyleShowFreeTip = false;

        // 0x7c covers viewStyle, viewModel, freeTip, showFreeTip and the full invalidate, and any
        // of these causes viewStyle to be read again.
        if ((dirtyFlags & 0x7cL) != 0) {


                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.getViewStyle();
                }
                // Moves the slot 2 observation to the current style, so a replaced view model or
                // style stops being watched. A null style leaves nothing observed.
                updateRegistration(2, viewModelViewStyle);

            // 0x5c leaves out showFreeTip (0x20). For example, with flags 0x20, 0x20 & 0x5c = 0,
            // so the text is kept and only visibility is redone.
            if ((dirtyFlags & 0x5cL) != 0) {

                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.freeTip
                        viewModelViewStyleFreeTip = viewModelViewStyle.getFreeTip();
                    }
            }
            // 0x6c leaves out freeTip (0x10), so a text change alone does not touch visibility.
            if ((dirtyFlags & 0x6cL) != 0) {

                    if (viewModelViewStyle != null) {
                        // read viewModel.viewStyle.showFreeTip
                        viewModelViewStyleShowFreeTip = viewModelViewStyle.getShowFreeTip();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            // api target 1

            this.includeInput.setViewModel(viewModel);
            // The includes receive the view model only on flag 3 or a full invalidate (0x48); a
            // change in viewStyle does not reach them.
            this.includeMoreMenu.setViewModel(viewModel);
        }
        // A missing view model or style leaves the text null here and showFreeTip false.
        if ((dirtyFlags & 0x5cL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTvFreeTip, viewModelViewStyleFreeTip);
        }
        // Text and visibility go through separate masks, so each property change runs only its own
        // adapter.
        if ((dirtyFlags & 0x6cL) != 0) {
            // api target 1

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.messageTvFreeTip, viewModelViewStyleShowFreeTip);
        }
        // The includes run their pending bindings last, after they have received any new view
        // model in this pass.
        executeBindingsOn(includeInput);
        executeBindingsOn(includeMoreMenu);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeInput
        flag 1 (0x2L): includeMoreMenu
        flag 2 (0x4L): viewModel.viewStyle
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.viewStyle.freeTip
        flag 5 (0x20L): viewModel.viewStyle.showFreeTip
        flag 6 (0x40L): null
    flag mapping end*/
}
