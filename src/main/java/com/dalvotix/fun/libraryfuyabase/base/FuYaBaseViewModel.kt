/*
 * Holds the LiveData channels that FuYaBaseFragment observes for toasts, the loading dialog and
 * finishing the activity; each is created lazily on first access.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent

abstract class FuYaBaseViewModel : ViewModel() {

    /**
     * Reading this before injectLifecycleProvider is called throws
     * UninitializedPropertyAccessException.
     */
    lateinit var lifecycle: LifecycleOwner //注册当前页面的视图持有者

    fun injectLifecycleProvider(lifecycle: LifecycleOwner) {
        this.lifecycle = lifecycle
    }

    /**
     * 主要生命周期 loading  toast  finish
     */
    val toastString: MutableLiveData<String> by lazy { FuYaLiveEvent<String>() }
    val toastInt: MutableLiveData<Int> by lazy { FuYaLiveEvent<Int>() }
    val showNotData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    /**
     * Renames the JVM getter so it does not clash with the isShowDialog function.
     */
    @get:JvmName("getIsShowDialog")
    val isShowDialog: MutableLiveData<Boolean> by lazy { FuYaLiveEvent<Boolean>() }

    /** The call form of isShowDialog, used by the view models and repositories. */
    fun isShowDialog(): MutableLiveData<Boolean> = isShowDialog
    val finishActivity: MutableLiveData<Int> by lazy { FuYaLiveEvent<Int>() }
}
