/*
 * Fills one conversation row from its item and attaches the view model's click functions. Each
 * setter stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes the bits and redoes only the work they affect. Item fields are read for bit 0x1 or a full
 * invalidation, while the click listeners are re-attached for any bit. When only the view model
 * changed, the text, portrait and visibility updates are skipped. No view ids are listed, so every
 * view is found through its binding tag.
 */
package com.dalvotix.fun.modulefuyamessage.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyamessage.BR;

/**
 * Binds one conversation row: portrait by item.portrait and item.uid (FuYaImageViewAdpter: the logo
 * for 9999 and 10000), nickname, latest message, its time, and the unread count, shown only while
 * above 0; tapping the row calls viewModel.itemClick(item), the portrait viewModel.gotoDetails(item).
 * Nothing is observed, so only a new item or view model rebinds.
 */
public class FuyaItemMessageConversationBindingImpl extends FuyaItemMessageConversationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FuyaItemMessageConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root and the five bound views; no id table is needed because every view
        // carries a binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FuyaItemMessageConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to find these views, leaving the tags free once
        // mapping is done.
        this.conversationIvPortrait.setTag(null);
        this.conversationTvMessage.setTag(null);
        this.conversationTvName.setTag(null);
        this.conversationTvTime.setTag(null);
        this.conversationTvUnread.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view and attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x7 and 0x5, so a full invalidation rebinds the
                // texts and the listeners alike.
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
        boolean variableSet = true;
        // Only BR.item and BR.viewModel are accepted; any other id returns false and changes
        // nothing.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyamessage.data.model.FuYaMessageConversationItemModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyamessage.data.model.FuYaMessageConversationItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is inside 0x5, so a new item refreshes the texts, portrait and badge, and also
            // the listeners, which carry the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is outside 0x5, so a new view model only re-attaches the listeners and leaves
            // the row's texts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so no change ever arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyamessage.data.model.FuYaMessageConversationItemModel item = mItem;
        com.dalvotix.fun.modulefuyamessage.viewModel.FuYaMessageConversationViewModel viewModel = mViewModel;
        // Locals start as null or 0, so a missing item or model pushes null texts, null functions
        // and a count of 0 into the views.
        kotlin.jvm.functions.Function1 viewModelItemClick = null;
        kotlin.jvm.functions.Function1 viewModelGotoDetails = null;
        java.lang.String itemPortrait = null;
        int itemUid = 0;
        java.lang.String itemNickname = null;
        java.lang.String itemMessage = null;
        java.lang.String itemTime = null;
        int itemUnreadMessageCount = 0;
        java.lang.String stringValueOfItemUnreadMessageCount = null;
        boolean itemUnreadMessageCountInt0 = false;

        // 0x7 means any bit: item, view model or full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means the item changed or everything was invalidated; a view-model-only change
            // (0x2) skips reading the item.
            if ((dirtyFlags & 0x5L) != 0) {

                // With a null item the locals keep their defaults, uid 0 and unread count 0, and
                // the count is still formatted and compared.
                if (item != null) {
                    // read item.portrait
                    itemPortrait = item.getPortrait();
                    // read item.uid
                    itemUid = item.getUid();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.message
                    itemMessage = item.getMessage();
                    // read item.time
                    itemTime = item.getTime();
                    // read item.unreadMessageCount
                    itemUnreadMessageCount = item.getUnreadMessageCount();
                }


                // read String.valueOf(item.unreadMessageCount)
                stringValueOfItemUnreadMessageCount = java.lang.String.valueOf(itemUnreadMessageCount);
                // read item.unreadMessageCount > 0
                itemUnreadMessageCountInt0 = (itemUnreadMessageCount) > (0);
            }

            // Read on any dirty pass, because the listeners are re-attached when the item alone
            // changes and need the current functions.
            if (viewModel != null) {
                // read viewModel.itemClick
                viewModelItemClick = viewModel.getItemClick();
                // read viewModel.gotoDetails
                viewModelGotoDetails = viewModel.getGotoDetails();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Both listeners capture item, so they are re-attached whenever the item or the model
            // changes; with a null model, null functions are passed in.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelItemClick, item);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.conversationIvPortrait, viewModelGotoDetails, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Receives uid 0 together with a null portrait when the item is null.
            com.dalvotix.fun.modulefuyamessage.bindAdapter.FuYaImageViewAdpter.setMessagePortrait(this.conversationIvPortrait, itemPortrait, itemUid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvMessage, itemMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvTime, itemTime);
            // Example: a count of 3 shows "3" and the badge stays visible; a count of 0 still sets
            // the text "0", but the next call hides the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.conversationTvUnread, stringValueOfItemUnreadMessageCount);
            // Uses the same count as the text just set, so the text and the visibility always come
            // from one read of the item.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.conversationTvUnread, itemUnreadMessageCountInt0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
