/*
 * Binds one row of an introduction list. The row at position 0 shows an editable introduction and
 * a character counter, while other rows show an item's formatted creation date and its text; a
 * null position counts as 0. The editor is two-way: executeBindings registers
 * viewModel.introduction as local field 0, so a new value there sets bit 0x1 through onFieldChange
 * and triggers a rebind, while the text watcher installed on full invalidation calls
 * etIntroductionandroidTextAttrChanged to push each edit back into that field. Setters for item,
 * position and view model each set their own dirty bit, and executeBindings refreshes only the
 * views those bits feed.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvotix.fun.libraryfuyabase.utils.FuYaFormatUtilsKt;
import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;

public class FuyaItemIntroductionLayoutBindingImpl extends FuyaItemIntroductionLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are found by id alone, so the bindings array holds just the five bound views at
        // slots 0 to 4.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etIntroductionandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etIntroduction once setTextWatcher has hooked it up; the new
        // text is dropped when there is no view model or its introduction field is null.
        @Override
        public void onChange() {
            // writes the edited text back into viewModel.introduction
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etIntroduction);
            // viewModel.getIntroduction()
            androidx.databinding.ObservableField<java.lang.String> viewModelIntroduction = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelIntroduction = viewModel.getIntroduction();

                boolean viewModelIntroductionJavaLangObjectNull = false;


                viewModelIntroductionJavaLangObjectNull = (viewModelIntroduction) != (null);
                if (viewModelIntroductionJavaLangObjectNull) {




                    // Setting the field notifies this binding through local field 0, which
                    // schedules a rebind; TextViewBindingAdapter.setText then finds the same text
                    // and leaves the editor untouched, so the cursor is not reset.
                    viewModelIntroduction.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FuyaItemIntroductionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root at 0, the date and text views at 1 and 2, the editor at 3 and the
        // counter at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FuyaItemIntroductionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for viewModel.introduction.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        this.etIntroduction.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Marks everything pending so the first pass sets every text and visibility and installs
        // the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask in executeBindings and alone gates installing the
                // text watcher, so the watcher is attached only after a full invalidation.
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
        // Unknown ids return false; a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean Item) {
        // Bit 0x2 refreshes the date and text views.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Bit 0x4 decides which views show; example: position 3 gives the editor and counter
        // false, the date and text true.
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel ViewModel) {
        // Bit 0x8 is part of mask 0x19, so a new view model makes the next pass re-read its
        // introduction field and move the registration to it.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Local field 0 is always viewModel.introduction, registered in executeBindings; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIntroduction((androidx.databinding.ObservableField<java.lang.String>) observable, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIntroduction(androidx.databinding.ObservableField<java.lang.String> ViewModelIntroduction, int fieldId) {
        // ObservableField reports a new value with BR._all, so this marks bit 0x1 and returning
        // true asks for a rebind; other property ids are not treated as changes.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes made during this pass
            // schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvotix.fun.modulefuyamine.data.model.FuYaIntroductionBean item = mItem;
        java.lang.Integer position = mPosition;
        com.dalvotix.fun.modulefuyamine.viewModel.FuYaIntroductionViewModel viewModel = mViewModel;
        long itemCreatedAt = 0;
        java.lang.String itemText1 = null;
        java.lang.String itemTextItem = null;
        boolean javaLangStringEmptyViewModelIntroductionGetJavaLangObjectNull1 = false;
        java.lang.String mboundView4AndroidStringFuyaMineMessageLimit = null;
        boolean positionEqualsZero = false;
        boolean positionNotEqualsZero = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelIntroduction = null;
        java.lang.String viewModelIntroductionGet = null;

        if ((dirtyFlags & 0x12L) != 0) {



                // With a null item the text stays null and createdAt stays 0, and formatSimpleDate
                // is still called with 0.
                if (item != null) {
                    // read item.text
                    itemText1 = item.getText();
                    // read item.createdAt
                    itemCreatedAt = item.getCreatedAt();
                }
                // read FuYaFormatUtilsKt.formatSimpleDate(item.createdAt)
            itemTextItem = FuYaFormatUtilsKt.formatSimpleDate(itemCreatedAt);
        }
        if ((dirtyFlags & 0x14L) != 0) {



                // read position == 0
                positionEqualsZero = (androidx.databinding.ViewDataBinding.safeUnbox(position)) == (0);


                // read position != 0
                positionNotEqualsZero = (androidx.databinding.ViewDataBinding.safeUnbox(position)) != (0);
        }
        if ((dirtyFlags & 0x19L) != 0) {


            // read viewModel.introduction
            viewModelIntroduction = (viewModel != null) ? viewModel.getIntroduction() : null;
            // Moves the field-0 listener to the current introduction field, or drops it when that
            // field or the view model is null, so a replaced view model's field no longer triggers
            // rebinds here.
            updateRegistration(0, viewModelIntroduction);

            if (viewModelIntroduction != null) {
                // read viewModel.introduction.get()
                viewModelIntroductionGet = viewModelIntroduction.get();
            }

            // read TextUtils.isEmpty(viewModel.introduction.get())
            javaLangStringEmptyViewModelIntroductionGetJavaLangObjectNull1 = android.text.TextUtils.isEmpty(viewModelIntroductionGet);
            // 0x40: introduction is empty, 0x20: introduction is not empty
            if((dirtyFlags & 0x19L) != 0) {
                if(javaLangStringEmptyViewModelIntroductionGetJavaLangObjectNull1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // Example: introduction "hello" is not empty, so bit 0x20 was set and the counter is
        // formatted with its length 5.
        if (((dirtyFlags & 0x20L) != 0)) {

                // read String.format(R.string.fuya_mine_message_limit, viewModel.introduction.get().length())
                mboundView4AndroidStringFuyaMineMessageLimit = mboundView4.getResources().getString(R.string.fuya_mine_message_limit, ((viewModelIntroductionGet != null) ? (viewModelIntroductionGet.length()) : (0)));
        }
        if (((dirtyFlags & 0x19L) != 0)) {

                // An empty or null introduction formats the counter with 0 without calling length.
                if (javaLangStringEmptyViewModelIntroductionGetJavaLangObjectNull1) {
                    // read String.format(R.string.fuya_mine_message_limit, 0)
                    mboundView4AndroidStringFuyaMineMessageLimit = mboundView4.getResources().getString(R.string.fuya_mine_message_limit, 0);
                }
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // positionEqualsZero and positionNotEqualsZero are always opposites, so the editor and
            // counter get the opposite argument to the date and text views.
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.etIntroduction, positionEqualsZero);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView1, positionNotEqualsZero);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView2, positionNotEqualsZero);
            com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewVisibilityOrGone(this.mboundView4, positionEqualsZero);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Runs on an introduction or view model change as well as full invalidation, keeping
            // the editor and counter in step.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etIntroduction, viewModelIntroductionGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringFuyaMineMessageLimit);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The null before, on and after callbacks leave only the inverse listener, which
            // writes the text back on each change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etIntroduction, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etIntroductionandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // mboundView1 gets the formatted creation date and mboundView2 the item's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTextItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText1);
        }
    }
    // dirty flag
    // 0x1: viewModel.introduction, 0x2: item, 0x4: position, 0x8: viewModel, 0x10: all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
