/*
 * Binds the sex-selection layout to FuYaMineSettingSexViewModel, keeping the checked states of the
 * two radio buttons in step with the boy and girl values of the model's ViewStyle. Changes are
 * recorded as bits in mDirtyFlags under a lock: setViewModel, ViewStyle property callbacks and
 * invalidateAll each set a bit and ask for a rebind. executeBindings later takes and clears the
 * bits in one step, rereads the model, re-registers the ViewStyle observable and updates only the
 * radios whose bits call for it.
 */
package com.dalvotix.fun.modulefuyamine.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyamine.BR;
import com.dalvotix.fun.modulefuyamine.R;

public class FuyaActivityMineSettingSexBindingImpl extends FuyaActivityMineSettingSexBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get slots 3 to 7 of the bindings array;
        // slots 0 to 2 hold the root and the two radio buttons, which are found by their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tl_sex_title, 3);
        sViewsWithIds.put(R.id.cl_boy, 4);
        sViewsWithIds.put(R.id.tv_persion_boy, 5);
        sViewsWithIds.put(R.id.cl_girl, 6);
        sViewsWithIds.put(R.id.tv_persion_girl, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;

    public FuyaActivityMineSettingSexBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one for each view the binding keeps.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FuyaActivityMineSettingSexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the ViewStyle object, watched as localFieldId 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[2]
                , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the binding tags on the root and the radios after mapping; setRootTag then marks
        // the root as owned by this binding.
        this.mboundView0.setTag(null);
        this.radioBoy.setTag(null);
        this.radioGirl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since the full-rebind bit 0x10 alone makes every mask in
            // executeBindings match.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is left unset and reported as false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x2 marks the model itself as changed; both radio masks cover it, so a new model
            // refreshes both buttons.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelViewStyle((com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel.ViewStyle) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelViewStyle(com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel.ViewStyle ViewModelViewStyle, int fieldId) {
        // An _all change sets 0x1 and refreshes both radios; boy and girl set only their own bits;
        // any other property returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.boy) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.girl) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags in one locked step, so a change that arrives mid-bind
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelViewStyleGirl = false;
        com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel viewModel = mViewModel;
        boolean viewModelViewStyleBoy = false;
        com.dalvotix.fun.modulefuyamine.viewModel.FuYaMineSettingSexViewModel.ViewStyle viewModelViewStyle = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // read viewModel != null ? viewModel.viewStyle : null
            if (viewModel != null) {
                viewModelViewStyle = viewModel.getViewStyle();
            }
            // Re-registers whatever ViewStyle the model holds now, so if the model's ViewStyle is
            // swapped, the listener moves to the new object.
            updateRegistration(0, viewModelViewStyle);

            if ((dirtyFlags & 0x17L) != 0) {
                // read viewModel.viewStyle.boy
                if (viewModelViewStyle != null) {
                    viewModelViewStyleBoy = viewModelViewStyle.getBoy();
                }
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                // read viewModel.viewStyle.girl
                if (viewModelViewStyle != null) {
                    viewModelViewStyleGirl = viewModelViewStyle.getGirl();
                }
            }
        }
        // 0x17 is every bit but girl's, and 0x1b is every bit but boy's. Example: if only girl
        // changes, flags = 0x8, so 0x8 & 0x17 = 0 and 0x8 & 0x1b = 0x8, and only radioGirl is
        // updated. With a null model or ViewStyle, both radios are set unchecked.
        if ((dirtyFlags & 0x17L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioBoy, viewModelViewStyleBoy);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.radioGirl, viewModelViewStyleGirl);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewModel.viewStyle
        0x2L: viewModel
        0x4L: viewModel.viewStyle.boy
        0x8L: viewModel.viewStyle.girl
        0x10L: full rebind
    */
}
