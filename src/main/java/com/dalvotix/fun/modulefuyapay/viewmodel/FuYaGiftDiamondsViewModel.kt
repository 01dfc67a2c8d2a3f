package com.dalvotix.`fun`.modulefuyapay.viewmodel

import androidx.lifecycle.MutableLiveData

/**
 * Diamonds view model adding an observable Long balance holder.
 */
class FuYaGiftDiamondsViewModel : FuYaBaseDiamondsViewModel() {
    val balance by lazy { MutableLiveData<Long>() }
}
