/*
 * Maps the diamond item layout's views without binding any data: fifteen ids get slots 1 to 15 and
 * the root gets slot 0. setVariable stores nothing and returns true, onFieldChange always returns
 * false and executeBindings only clears the dirty flag, so a rebind changes no view.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyapay.R;

public class FuyaItemDiamondsChildBindingImpl extends FuyaItemDiamondsChildBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot number here must match the index cast in the private constructor; for example
        // R.id.dia goes to slot 12 and bindings[12] becomes the ImageView field dia.
        sViewsWithIds.put(R.id.cl_layout, 1);
        sViewsWithIds.put(R.id.iv_diamonds_icon, 2);
        sViewsWithIds.put(R.id.tv_diamond_number, 3);
        sViewsWithIds.put(R.id.tv_diamond_bonus, 4);
        sViewsWithIds.put(R.id.tv_diamond_vipdays, 5);
        sViewsWithIds.put(R.id.fuya_diamonds_firsttopup_tips, 6);
        sViewsWithIds.put(R.id.tv_diamond_price, 7);
        sViewsWithIds.put(R.id.fuya_diamonds_hot_text, 8);
        sViewsWithIds.put(R.id.cl_layout_first, 9);
        sViewsWithIds.put(R.id.tv_down_time, 10);
        sViewsWithIds.put(R.id.ll_first_recharge, 11);
        sViewsWithIds.put(R.id.dia, 12);
        sViewsWithIds.put(R.id.tv_diamond_number_first, 13);
        sViewsWithIds.put(R.id.tv_diamond_vipdays_first, 14);
        sViewsWithIds.put(R.id.tv_diamond_price_first, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaItemDiamondsChildBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots are the root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FuyaItemDiamondsChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since there are no observable values to track.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root carried a binding tag; the id-mapped views are found by id and have none.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The single bit 0x1 is the full-invalidation flag; there are no variable bits.
            mDirtyFlags = 0b1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id, including ids this layout does not declare, and the value is
        // dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a pass does; afterwards hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
