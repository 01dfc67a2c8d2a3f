/*
 * Base fragment that inflates a data-binding layout, binds the view model and extra variables from
 * getDataBindingConfig, then runs initView, initObserve and initData in that order. The default
 * initObserve links view-model LiveData to toasts, a loading dialog and finishing the activity, so
 * an override that skips super loses these links. loadInitData fires once, 280 ms after the first
 * animation request.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaDialog
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog

/**
 * desc   : 基类Fragment
 */
abstract class FuYaBaseFragment<VM : FuYaBaseViewModel> : Fragment() {

    var mBinding: ViewDataBinding? = null
    /**
     * Renames the JVM getter so it does not clash with the getViewModel function below.
     */
    @get:JvmName("viewModel")
    protected var viewModel: VM? = null
    /** The call form of viewModel, used by the fragments. */
    protected fun getViewModel(): VM? = viewModel
    var mFragmentProvider: ViewModelProvider? = null
    var mActivityProvider: ViewModelProvider? = null
    var mActivity: AppCompatActivity? = null
    private var mDialog: FuYaDialog? = null
    /**
     * Makes loadInitData run at most once per fragment instance.
     */
    var mAnimationLoaded = false
    val HANDLER = Handler(Looper.getMainLooper())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity; any other context makes this cast throw
        // ClassCastException.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // viewModel is assigned in onCreateView, before this, so the observers in initObserve can
        // reach it.
        initView()
        initObserve()
        initData()
    }

    /**
     * 初始化界面，此方法在将xml加载进界面后执行
     */
    protected open fun initView() {}

    /**
     * 注册UI事件
     */
    protected open fun initObserve() {
        // Tied to the view lifecycle, so observers stop with the view and are added again for a
        // recreated view.
        viewModel?.toastInt?.observe(viewLifecycleOwner) { showToast(it) }
        // 注册UI事件
        viewModel?.toastString?.observe(viewLifecycleOwner) { showToast(it!!) }
        viewModel?.isShowDialog?.observe(viewLifecycleOwner) {
            if (it!!) {
                showIDialog()
            } else {
                dismissIDialog()
            }
        }

        viewModel?.finishActivity?.observe(viewLifecycleOwner) {
            activity?.finish()
        }
    }

    /**
     * 显示Dialog
     */
    protected fun showIDialog() {
        // A fresh dialog is built on every call; the previous instance is dismissed and then
        // dropped.
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
            mDialog = null
        }
        if (mDialog == null) {
            mDialog = FuYaDialog.LoadingBuilderFuYa(requireContext()).create()
        }
        mDialog!!.show()
    }


    /**
     * 销毁Dialog
     */
    protected fun dismissIDialog() {
        // Only hides the dialog; the instance is kept until the next showIDialog replaces it.
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    /**
     * initView、initObserve之后触发
     */
    protected open fun initData() {}


    /**
     * 在动画执行之后加载数据(只有一次)
     */
    protected open fun loadInitData() {}


    /**
     * 获取DataBinding数据实体类,此方法调用时机在DataBinding初始化之前,慎做UI操作
     */
    protected abstract fun getDataBindingConfig(): FuYaDataBindingConfig<VM>


    /**
     * 当前页面的DataBinding
     */
    protected val binding: ViewDataBinding?
        protected get() = mBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val dataBindingConfig = getDataBindingConfig()
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        viewModel = dataBindingConfig.stateViewModel
        binding.lifecycleOwner = this
        // An id of zero or below skips binding the view model, so a layout without such a variable
        // can return 0.
        if (getViewModelId() > 0) {
            binding.setVariable(getViewModelId(), dataBindingConfig.stateViewModel)
        }
        val bindingParams = dataBindingConfig.bindingParams
        // Each extra variable id from the config is set on the binding in SparseArray index order.
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        mBinding = binding
        return binding.root
    }

    /**
     * 获取根布局VariableId
     */
    protected abstract fun getViewModelId(): Int


    /**
     * 获取根布局
     */
    protected abstract fun getLayout(): Int


    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        return super.onCreateAnimator(transit, enter, nextAnim)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        KLog.i("onCreateAnimation   ")
        // Every call posts a runnable, for example one for an enter and a later exit animation;
        // only the first to run after 280 ms calls loadInitData.
        HANDLER.postDelayed(Runnable {
            if (!mAnimationLoaded) {
                mAnimationLoaded = true
                loadInitData()
            }
        }, 280)
        return super.onCreateAnimation(transit, enter, nextAnim)
    }


    /**
     * Fragment级别ViewModel
     */
    protected fun <T : ViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            // Scoped to this fragment, so repeated requests for one class return the same instance
            // while the fragment lives.
            mFragmentProvider = ViewModelProvider(this)
        }
        return mFragmentProvider!!.get(modelClass)
    }

    /***
     * activity级别ViewModel
     */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            // Scoped to the host activity, so fragments of that activity share the instance;
            // mActivity must have been set by onAttach.
            mActivityProvider = ViewModelProvider(mActivity!!)
        }
        return mActivityProvider!!.get(modelClass)
    }
}
