/*
 * Connects FuYaDiamondsViewModel to the diamonds screen. It shows the current country's name in
 * popularTvCountry and sets that view's click handler from the view model's onSelectCountry
 * command. Changes are recorded as bits in mDirtyFlags, which setViewModel, invalidateAll and the
 * country LiveData observer set. Each pass of executeBindings takes the bits, recomputes only the
 * bindings they cover, and re-registers the observer on whichever country LiveData is current.
 */
package com.dalvotix.fun.modulefuyapay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvotix.fun.modulefuyapay.BR;
import com.dalvotix.fun.modulefuyapay.R;

public class FuyaActivityDiamondsBindingImpl extends FuyaActivityDiamondsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array. The root (slot 0) and popularTvCountry (slot 1) are located through their layout
        // tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.it_diamonds_title, 2);
        sViewsWithIds.put(R.id.fu_ya_imageview2, 3);
        sViewsWithIds.put(R.id.tv_recharge_diamond, 4);
        sViewsWithIds.put(R.id.chose_country, 5);
        sViewsWithIds.put(R.id.rv_diamonds, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FuyaActivityDiamondsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FuyaActivityDiamondsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields: the country LiveData in slot 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.dalvotix.fun.libraryfuyabase.widget.FuYaIToolbar) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that were used to locate these views once the views have been found.
        this.mboundView0.setTag(null);
        this.popularTvCountry.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the text and the click handler even before
        // any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x4 alone falls under both the
                // 0x7 and 0x6 masks, so every binding is recomputed.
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
        // An unknown variable id leaves the binding unchanged and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 also passes both masks, so a new view model refreshes the text, the click
            // handler and the observer registration.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the country LiveData registered in executeBindings. Any other slot reports
            // no change.
            case 0 :
                return onChangeViewModelLiveDataCountry((androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveDataCountry(androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys> ViewModelLiveDataCountry, int fieldId) {
        // Only a whole-value change counts. Returning true makes the base class schedule a rebind
        // with 0x1 set.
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
        // The flags are copied and cleared under the lock, so a change that arrives while bindings
        // run sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringViewModelLiveDataCountryCountryName = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel viewModel = mViewModel;
        kotlin.jvm.functions.Function0<kotlin.Unit> viewModelCommandOnSelectCountry = null;
        com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys viewModelLiveDataCountryGetValue = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel.LiveData viewModelLiveData = null;
        com.dalvotix.fun.modulefuyapay.viewmodel.FuYaDiamondsViewModel.Command viewModelCommand = null;
        androidx.lifecycle.MutableLiveData<com.dalvotix.fun.modulefuyapay.data.model.FuYaCountrys> viewModelLiveDataCountry = null;

        // Any flag reaches this block. A null anywhere along viewModel.liveData.country leaves the
        // country name null.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.liveData
                    viewModelLiveData = viewModel.getLiveData();
                }
                if (viewModelLiveData != null) {
                    // read viewModel.liveData.country
                    viewModelLiveDataCountry = viewModelLiveData.getCountry();
                }

                // Moves slot 0's observer to the current country LiveData, or drops it when the
                // chain gives null, so a replaced LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, viewModelLiveDataCountry);

                if (viewModelLiveDataCountry != null) {
                    // read viewModel.liveData.country.getValue()
                    viewModelLiveDataCountryGetValue = viewModelLiveDataCountry.getValue();
                }


                if (viewModelLiveDataCountryGetValue != null) {
                    // read viewModel.liveData.country.getValue().countryName
                    javaLangStringViewModelLiveDataCountryCountryName = viewModelLiveDataCountryGetValue.getCountryName();
                }
        }
        // This runs only for 0x2 or 0x4. A country update alone sets 0x1, and 0x1 & 0x6 is 0, so
        // the click handler is not reset in that case.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.command
                    viewModelCommand = viewModel.getCommand();
                }
                if (viewModelCommand != null) {
                    // read viewModel.command.onSelectCountry
                    viewModelCommandOnSelectCountry = viewModelCommand.getOnSelectCountry();
                }


                com.dalvotix.fun.libraryfuyabase.jetpack.adapter.FuYaViewBindingAdapter.setViewOnClick(this.popularTvCountry, viewModelCommandOnSelectCountry);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: the country LiveData emits, so the flags become 0x1. Since 0x1 & 0x7 is
            // nonzero, the new name, or null, is written to popularTvCountry.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popularTvCountry, javaLangStringViewModelLiveDataCountryCountryName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveData.country
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
