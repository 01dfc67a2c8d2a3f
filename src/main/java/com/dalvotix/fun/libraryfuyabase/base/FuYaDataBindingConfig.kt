/*
 * Carries the view model and extra variable-id/value pairs that the fragment's onCreateView sets
 * on the binding.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import android.util.SparseArray

/**
 * desc   : base页面DataBinding中的 Config
 */
class FuYaDataBindingConfig<VM : FuYaBaseViewModel>(viewModel: VM) {

    val stateViewModel: VM = viewModel
    val bindingParams = SparseArray<Any>()

    fun addBindingParam(variableId: Int, any: Any?): FuYaDataBindingConfig<VM> {
        // The first non-null value for an id wins.
        if (bindingParams[variableId] == null) {
            bindingParams.put(variableId, any)
        }
        return this
    }
}
