/*
 * Concrete binding for the info tab layout. Its constructor maps the root LinearLayout and the two
 * views that have ids, then invalidateAll marks a pass as owed. No view here is driven by a
 * variable, so executeBindings does nothing beyond resetting the flags. setViewModel only stores
 * the model: it sets no flag and requests no rebind, so the views change only when other code
 * updates them directly, as FuYaDetailsInfoFragment does.
 */
package com.dalvotix.fun.modulefuyadetails.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyadetails.BR;
import com.dalvotix.fun.modulefuyadetails.R;

/**
 * Binds fuya_fragment_details_info. The layout has a viewModel variable but no expressions, so a
 * binding pass only clears the flags; the fragment fills the tag list itself.
 */
public class FuyaFragmentDetailsInfoBindingImpl extends FuyaFragmentDetailsInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression are found through this table, which maps each
        // id to its slot in the bindings array: 1 for the tag list and 2 for the no-tags text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.details_rv_tags, 1);
        sViewsWithIds.put(R.id.details_tv_no_tags, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaFragmentDetailsInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: slot 0 is the root, and slots 1 and 2 are filled through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FuyaFragmentDetailsInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Only the root's tag is cleared here; the two views that have ids are left as they are.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. It is the only bit set here, and no expression
                // reads it.
                mDirtyFlags = 0x2L;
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
        // The only variable this layout declares. Any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyadetails.viewModel.FuYaDetailsViewModel ViewModel) {
        // Because no dirty bit is set here, hasPendingBindings is not changed by this call.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are reset so hasPendingBindings reports false afterward. The layout has no
            // expressions, so nothing else happens in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
