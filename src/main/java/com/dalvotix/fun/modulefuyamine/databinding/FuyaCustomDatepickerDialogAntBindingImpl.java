/*
 * Drives the visibility of a date picker dialog's title, subtitle, confirm button, cancel button
 * and button row from nullable Boolean variables. Each setter stores its value, sets one bit in
 * mDirtyFlags, notifies listeners and asks for a rebind; executeBindings later takes those bits
 * and touches only the views whose inputs changed. The button row is shown when either the confirm
 * or the cancel flag is true, so it is recomputed whenever either one changes. Null flags unbox to
 * false, so a view whose flag was never set ends up GONE.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;

public class FuyaCustomDatepickerDialogAntBindingImpl extends FuyaCustomDatepickerDialogAntBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views reached only by id go to slots 6 and 7 of the bindings array, after the root and
        // the expression-bound views in slots 0 to 5, and the constructor reads them back from
        // those slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_root_antDialog, 6);
        sViewsWithIds.put(R.id.datePicker_customDatePickerDialog, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView3;

    public FuyaCustomDatepickerDialogAntBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree into an array of 8 slots, which the private
        // constructor then casts into typed fields by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FuyaCustomDatepickerDialogAntBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, which is why onFieldChange always returns
        // false; slot 7 is the date picker, 6 the root layout, 4 cancel, 5 confirm, 2 subtitle and
        // 1 title.
        super(bindingComponent, root, 0
            , (android.widget.DatePicker) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Expression-bound views carry a tag that mapBindings uses to find them; once their
        // references are held here the tag is cleared.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.tvCancleBT.setTag(null);
        this.tvConfirmBT.setTag(null);
        this.tvSubTitle.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Starts with every view pending, so the first executeBindings applies all visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all bit and every mask tested in executeBindings includes it, so one
                // invalidation refreshes each view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a setter whose pass has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id outside the five variables so the caller knows this layout does
        // not declare it; a value of the wrong type fails with ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.isConfirmBtShow == variableId) {
            setIsConfirmBtShow((java.lang.Boolean) variable);
        }
        else if (BR.isTitleShow == variableId) {
            setIsTitleShow((java.lang.Boolean) variable);
        }
        else if (BR.isSubTitleShow == variableId) {
            setIsSubTitleShow((java.lang.Boolean) variable);
        }
        else if (BR.isSkipBtShow == variableId) {
            setIsSkipBtShow((java.lang.Boolean) variable);
        }
        else if (BR.isCancleBtShow == variableId) {
            setIsCancleBtShow((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsConfirmBtShow(@Nullable java.lang.Boolean IsConfirmBtShow) {
        // Example: setting this marks bit 0x1, so the next pass redraws the confirm button (mask
        // 0x21) and the button row (mask 0x31) but leaves the title and subtitle alone.
        this.mIsConfirmBtShow = IsConfirmBtShow;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isConfirmBtShow);
        super.requestRebind();
    }
    @Override
    public void setIsTitleShow(@Nullable java.lang.Boolean IsTitleShow) {
        this.mIsTitleShow = IsTitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isTitleShow);
        super.requestRebind();
    }
    @Override
    public void setIsSubTitleShow(@Nullable java.lang.Boolean IsSubTitleShow) {
        this.mIsSubTitleShow = IsSubTitleShow;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isSubTitleShow);
        super.requestRebind();
    }
    @Override
    public void setIsSkipBtShow(@Nullable java.lang.Boolean IsSkipBtShow) {
        this.mIsSkipBtShow = IsSkipBtShow;
    }
    @Override
    public void setIsCancleBtShow(@Nullable java.lang.Boolean IsCancleBtShow) {
        // Bit 0x10 feeds both the cancel button (mask 0x30) and the button row (mask 0x31).
        this.mIsCancleBtShow = IsCancleBtShow;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.isCancleBtShow);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock lets setters that run during this pass
            // mark a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isConfirmBtShow = mIsConfirmBtShow;
        java.lang.Boolean isTitleShow = mIsTitleShow;
        java.lang.Boolean isSubTitleShow = mIsSubTitleShow;
        java.lang.Boolean isCancleBtShow = mIsCancleBtShow;
        int isConfirmBtShowViewGONEViewVISIBLE = 0;
        boolean isTitleShowBoolean = false;
        boolean isSubTitleShowBoolean = false;
        boolean isCancleBtShowBoolean = false;
        int isCancleBtShowViewGONEViewVISIBLE = 0;
        boolean isConfirmBtShowBoolean = false;
        int isTitleShowViewGONEViewVISIBLE = 0;
        int isSubTitleShowViewGONEViewVISIBLE = 0;

        // Runs when confirm, cancel or the all bit changed, since the button row needs the confirm
        // value in each of those cases.
        if ((dirtyFlags & 0x31L) != 0) {



                    // read isConfirmBtShow
                    isConfirmBtShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isConfirmBtShow);


                    // Bits 0x100 and above exist only in this local copy and record which branch
                    // each flag took; of them only 0x10000 is read again below.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(isConfirmBtShowBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(isConfirmBtShowBoolean) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                // read isConfirmBtShow ? View.VISIBLE : View.GONE
                isConfirmBtShowViewGONEViewVISIBLE = ((isConfirmBtShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if (((dirtyFlags & 0x22L) != 0)) {

                // read isTitleShow
                isTitleShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isTitleShow);


                if((dirtyFlags & 0x22L) != 0) {
                    if(isTitleShowBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            // read isTitleShow ? View.VISIBLE : View.GONE
            isTitleShowViewGONEViewVISIBLE = ((isTitleShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if (((dirtyFlags & 0x24L) != 0)) {

                // read isSubTitleShow
                isSubTitleShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isSubTitleShow);


                if((dirtyFlags & 0x24L) != 0) {
                    if(isSubTitleShowBoolean) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            // read isSubTitleShow ? View.VISIBLE : View.GONE
            isSubTitleShowViewGONEViewVISIBLE = ((isSubTitleShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if (((dirtyFlags & 0x30L) != 0)) {

                // read isCancleBtShow
                isCancleBtShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCancleBtShow);


                if((dirtyFlags & 0x30L) != 0) {
                    if(isCancleBtShowBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            // read isCancleBtShow ? View.VISIBLE : View.GONE
            isCancleBtShowViewGONEViewVISIBLE = ((isCancleBtShowBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Needed when only confirm changed: with dirtyFlags 0x1 and confirm false the cancel block
        // above is skipped, so without this read the row would be hidden even when cancel is true.
        if ((dirtyFlags & 0x10000L) != 0) {
            // isConfirmBtShow is false, so the button bar depends on isCancleBtShow
            isCancleBtShowBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCancleBtShow);
        }

        if ((dirtyFlags & 0x31L) != 0) {
            // Example: confirm true shows the row whatever cancel holds; confirm false with cancel
            // false gives GONE; confirm false with cancel true gives VISIBLE.
            this.mboundView3.setVisibility(((isConfirmBtShowBoolean) ? (true) : (isCancleBtShowBoolean)) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.tvCancleBT.setVisibility(isCancleBtShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.tvConfirmBT.setVisibility(isConfirmBtShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.tvSubTitle.setVisibility(isSubTitleShowViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.tvTitle.setVisibility(isTitleShowViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }
    // dirty flag
    // 0x1: isConfirmBtShow, 0x2: isTitleShow, 0x4: isSubTitleShow, 0x10: isCancleBtShow, 0x20: all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
