/*
 * Binds a FuYaTag and the settlement view model to the tag item layout, which has a
 * ConstraintLayout root and two ImageViews. Each setter or observed change ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views whose inputs changed. The view model's ViewStyle is registered
 * as observable local field 0, so a change to its selectTag reaches onFieldChange and triggers a
 * rebind. Both images show one selected state: whether viewStyle.selectTag equals the item's
 * tagId.
 */
package com.dalvotix.fun.modulefuyavideochat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyavideochat.BR;
import com.dalvotix.fun.modulefuyavideochat.R;

public class FuyaVideoItemTagBindingImpl extends FuyaVideoItemTagBinding {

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
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public FuyaVideoItemTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The three bound views (root and two images) are collected by index; no extra view ids or
        // included layouts are needed, so both tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FuyaVideoItemTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x10 is part of all three masks used in executeBindings (0x1f, 0x12, 0x16),
                // so every view group is refreshed.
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
        // An unknown id returns false, telling the caller this layout has no such variable.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyavideochat.data.model.FuYaTag) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyavideochat.data.model.FuYaTag Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x2 falls under masks 0x1f, 0x12 and 0x16, so a new item refreshes the
            // selection, the image URL and the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 falls under 0x1f and 0x16 only, so a new view model refreshes the selection
            // and the click handler but not the image URL.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view model's ViewStyle, is observed; any other id causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // A whole-object change sets 0x1 and a selectTag change sets 0x8; both fall only under
        // mask 0x1f, so just the selected and visibility views update. Any other property returns
        // false and is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectTag) {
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
        // Snapshots and clears the flags together, so a change arriving during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelViewStyleSelectTagInt0 = 0;
        java.lang.String itemUrl = null;
        kotlin.jvm.functions.Function1 viewModelSelect = null;
        com.dalvotix.fun.modulefuyavideochat.data.model.FuYaTag item = mItem;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel.ViewStyle viewModelViewStyle = null;
        int itemTagId = 0;
        com.dalvotix.fun.modulefuyavideochat.viewModel.FuYaVideoSettlementViewModel viewModel = mViewModel;
        boolean viewModelViewStyleSelectTagBoolean0 = false;

        if ((dirtyFlags & 0x1fL) != 0) {


                // A null item leaves tagId 0 and a null view model leaves selectTag 0, so with
                // both null the comparison below yields true.
                if (item != null) {
                    // read item.tagId
                    itemTagId = item.getTagId();
                }
                if (viewModel != null) {
                    // read viewModel.viewStyle
                    viewModelViewStyle = viewModel.getViewStyle();
                }
                // Points the field-0 listener at the current ViewStyle, or drops it when null, so
                // replacing the view model moves the observation to the new style.
                updateRegistration(0, viewModelViewStyle);


                if (viewModelViewStyle != null) {
                    // read viewModel.viewStyle.selectTag
                    viewModelViewStyleSelectTagInt0 = viewModelViewStyle.getSelectTag();
                }


                // read (viewModel.viewStyle.selectTag) == (itemTagId)
                viewModelViewStyleSelectTagBoolean0 = (viewModelViewStyleSelectTagInt0) == (itemTagId);
        }

        if ((dirtyFlags & 0x12L) != 0) {

                if (item != null) {
                    // read item.url
                    itemUrl = item.getUrl();
                }
        }
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.select
                    viewModelSelect = viewModel.getSelect();
                }
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // The click handler receives the view model's select function and this item's tagId.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelSelect, (int)itemTagId);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewSelected(this.mboundView1, viewModelViewStyleSelectTagBoolean0);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView2, viewModelViewStyleSelectTagBoolean0);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The default tag mipmap is passed along with the URL as the fallback image resource.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.mboundView1, itemUrl, R.mipmap.fuya_base_tag_default);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewStyle
        flag 1 (0x2L): item
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): viewModel.viewStyle.selectTag
        flag 4 (0x10L): null
    flag mapping end*/
}
