/*
 * Builds each activity screen from a FuYaDataBindingConfig. onCreate inflates getLayout() as the
 * content view and takes the state view model from the config. It binds that view model and every
 * extra binding parameter into the layout. It then calls initView, initObserve and loadInitData in
 * that order. initObserve links the view model's finish, toast and dialog values to this
 * activity's lifecycle.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast

/**
 * ================================================
 * 这个类因该用来写一些对于项目所有Activity都需要的简单配置
 */
abstract class FuYaBaseActivity<VM : FuYaBaseViewModel> : FuYaBaseAppCompatActivity() {
    /**
     * 获取 Binding,让子类去使用
     * @return Binding
     */
    private var mBinding: ViewDataBinding? = null

    /**
     * 获取 ViewModel,让子类去使用
     * @return ViewModel
     */
    var viewModel: VM? = null
        protected set

    private var mActivityProvider: ViewModelProvider? = null

    /**
     * Null until onCreate has set the content view.
     */
    protected val binding: ViewDataBinding?
        get() = mBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val config: FuYaDataBindingConfig<VM> =
            getDataBindingConfig()
        val binding: ViewDataBinding =
            DataBindingUtil.setContentView(this, getLayout())
        viewModel = config.stateViewModel
        // Lets observable values used in the layout update the views while this activity is
        // active.
        binding.lifecycleOwner = this
        // A view model id of 0 or less skips binding the view model into the layout.
        if (getViewModelId() > 0) {
            binding.setVariable(getViewModelId(), config.stateViewModel)
        }
        // The config must carry binding parameters, or this throws; each key is used as a binding
        // variable id.
        val bindingParams = config.bindingParams!!
        for (i in 0 until bindingParams.size()) {
            binding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        mBinding = binding


        // initObserve runs after initView and before loadInitData, so views exist before observers
        // fire and observers are live before data loads.
        this.initView()
        //绑定监听
        initObserve()
        //加载数据
        this.loadInitData()
    }

    /**
     * 初始化事件订阅
     */
    protected open fun initObserve() {
        viewModel?.finishActivity?.observe(this) { finish() }
        viewModel?.toastInt?.observe(this, Observer {
            showToast(this, it)
        })
        viewModel?.toastString?.observe(this, Observer {
            showToast(this, it)
        })
        // A true value shows the dialog and a false value dismisses it.
        viewModel?.isShowDialog?.observe(this, Observer {
            if (it) {
                showIDialog()
            } else {
                dismissIDialog()
            }
        })
    }

    /**
     * The provider is created lazily and scoped to this activity, so repeated calls with the same
     * class return the same instance.
     */
    protected fun <T : ViewModel> getActivityViewModel(modelClass: Class<T>): T {
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(this@FuYaBaseActivity)
        }
        return mActivityProvider!![modelClass]
    }

    protected open fun initView() {}

    protected open fun loadInitData() {}

    /**
     * 设置 DataBinding 的配置
     * @return [FuYaDataBindingConfig]
     */
    protected abstract fun getDataBindingConfig(): FuYaDataBindingConfig<VM>

    protected abstract fun getViewModelId(): Int

    protected abstract fun getLayout(): Int
}
