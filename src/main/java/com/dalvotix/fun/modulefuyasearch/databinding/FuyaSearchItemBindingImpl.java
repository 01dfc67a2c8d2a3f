/*
 * Turns an item and a view model into the row's views through one bit per input in mDirtyFlags.
 * Each setter sets its bit and schedules a rebind; executeBindings then takes and clears the bits
 * under the lock and refreshes only the views those bits touch. Item bits refresh the portrait,
 * name and uid text, while any bit refreshes the row's click handler, which needs both inputs. The
 * constructor starts everything dirty through invalidateAll, so the first pass binds all views
 * even if no variable was ever set.
 */
package com.dalvotix.fun.modulefuyasearch.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyasearch.BR;
import com.dalvotix.fun.modulefuyasearch.R;

/**
 * Binds one search result: portrait from item.portrait (default mipmap while missing), nickname,
 * "ID: uid"; tapping the row calls viewModel.mCommand.gotoDetails(item). Nothing is observed, so
 * only a new item or view model rebinds.
 */
public class FuyaSearchItemBindingImpl extends FuyaSearchItemBinding  {

    /**
     * Both are null: this layout has no included layouts, and each view it uses is found through
     * its binding tag rather than a plain id.
     */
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

    public FuyaSearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the number of view slots: the root at index 0 and the three bound views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FuyaSearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the markers by which mapBindings found each view.
        this.mboundView0.setTag(null);
        this.searchIvPortrait.setTag(null);
        this.searchTvName.setTag(null);
        this.searchTvUid.setTag(null);
        // Ties this binding to the root, so a later bind(root) returns it instead of creating
        // another.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: 0x4 falls in both the 0x7 and 0x5 masks, so every
                // view is rebound.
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
        // Returns false for any other variable id, so a caller can tell the layout does not
        // declare it.
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyasearch.data.model.FuYaSearchUserInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.dalvotix.fun.modulefuyasearch.data.model.FuYaSearchUserInfo Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Example: setItem alone leaves 0x1. In executeBindings both 0x1 & 0x5 and 0x1 & 0x7 are
        // non-zero, so the texts, the portrait and the click handler all refresh.
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // Example: setViewModel alone leaves 0x2, which hits 0x7 but not 0x5, so only the click
        // handler is reset and the texts keep their values.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset inside the lock, so a setter running during this pass sets fresh bits for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyasearch.data.model.FuYaSearchUserInfo item = mItem;
        com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function1 viewModelMCommandGotoDetails = null;
        com.dalvotix.fun.modulefuyasearch.viewModel.FuYaSearchViewModel.Command viewModelMCommand = null;
        java.lang.String itemPortrait = null;
        java.lang.String itemNickname = null;
        int itemUid = 0;
        java.lang.String searchTvUidAndroidStringFuyaSearchItemUidItemUid = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x5L) != 0) {

                // A null item leaves portrait and nickname null and uid 0, and the uid line is
                // still formatted, with 0.
                if (item != null) {
                    // read item.portrait
                    itemPortrait = item.getPortrait();
                    // read item.nickname
                    itemNickname = item.getNickname();
                    // read item.uid
                    itemUid = item.getUid();
                }


                // read @string/fuya_search_item_uid
                searchTvUidAndroidStringFuyaSearchItemUidItemUid = searchTvUid.getResources().getString(R.string.fuya_search_item_uid, itemUid);
            }

            if (viewModel != null) {
                // read viewModel.mCommand
                viewModelMCommand = viewModel.getMCommand();
            }


            // A null view model or a null command leaves the handler null when it is passed to the
            // click adapter.
            if (viewModelMCommand != null) {
                // read viewModel.mCommand.gotoDetails
                viewModelMCommandGotoDetails = viewModelMCommand.getGotoDetails();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.mboundView0, viewModelMCommandGotoDetails, item);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaImageViewBindingAdapter.setStringImageByUrl(this.searchIvPortrait, itemPortrait, com.dalvotix.fun.modulefuyasearch.R.mipmap.fuya_host_photo_default);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTvName, itemNickname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchTvUid, searchTvUidAndroidStringFuyaSearchItemUidItemUid);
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
