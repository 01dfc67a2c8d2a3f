/*
 * Base dialog fragment that inflates a data-binding layout, obtains a view model and wires the
 * view model's toast and loading-indicator LiveData to the dialog. onCreateView positions and
 * animates the window, then initViewObservable builds the binding, resolves the view model and
 * binds it under the id from getVariableId. The view model comes from getViewModel1, or else from
 * the first generic type argument, and is scoped to the host activity. onViewCreated later injects
 * the lifecycle provider and calls initData, so subclasses find binding and viewModel ready there.
 * Cancel and dismiss are forwarded to an optional listener, and onDestroy drops the view model and
 * unbinds.
 */
package com.dalvotix.`fun`.modulefuyapay.base

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaDialog
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import com.dalvotix.`fun`.modulefuyapay.R
import java.lang.reflect.ParameterizedType

/**
 *
 * @Description:     网络请求观察后，封装的dialog
 */
abstract class FuYaBaseDialogFragment<VM : FuYaBaseViewModel> : DialogFragment() {
    /**
     * Assigned during view creation and set back to null in onDestroy, so it is null before
     * onCreateView and after destruction.
     */
    var viewModel: VM? = null
        protected set
    var mListener: DialogListener? = null


    /**
     * Assigned only in initViewObservable; onDestroy checks isInitialized because the view may
     * never have been created.
     */
    protected lateinit var binding: ViewDataBinding
    /**
     * The one loading dialog this fragment owns; showIDialog replaces it each time.
     */
    private var mDialog: FuYaDialog? = null
    /**
     * Cached from getVariableId so refreshLayout can rebind the same layout variable.
     */
    private var viewModelId = 0
    protected var getFragment: Fragment = this

    //子类布局id
    abstract fun getLayout(savedInstanceState: Bundle?): Int

    /**
     * 如果DialogFragment为底部Button，还是全屏显示则返回true, 中间显示则false
     *
     * @return
     */
    abstract fun isButton(): Boolean

    /**
     * 子类逻辑处理
     */
    abstract fun initData()

    /**
     * 布局中绑定ViewModel所用的变量id
     */
    abstract fun getVariableId(): Int

    open fun isDefaultAnim(): Boolean {
        return false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParam()
        // setStyle has to run before the dialog is created, which is why it is called in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        KLog.i("onCreateView")
        // The window is null when no dialog exists, and then every gravity and animation setting
        // below is skipped.
        val window = if (dialog != null) dialog!!.window else null
        val lp = window?.attributes
        if (lp != null) {
            lp.gravity = if (isButton()) Gravity.BOTTOM else Gravity.CENTER
        }
        window?.attributes = lp
        // With the default false, the slide-from-bottom animation is used.
        if (isDefaultAnim()) {
            window?.setWindowAnimations(R.style.default_dialog_anim)
        } else {
            window?.setWindowAnimations(R.style.dialog_from_bottom_anim)
        }
        return initViewObservable(inflater, container, savedInstanceState)
    }

    /**
     * 如果dialog的宽度为全屏宽度，则返回true，若判定依据是在中间显示，则返回false
     *
     * @return
     */
    open fun isFullWidth(): Boolean {
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only the width is forced to the screen width and the height wraps the content; returning
        // false keeps the size from the dialog style.
        if (isFullWidth()) {
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        KLog.i("onViewCreated")
        initTitle()
        // viewModel was set in initViewObservable before this point, and initData runs last so
        // subclass logic sees the binding, the view model and the observers in place.
        viewModel?.injectLifecycleProvider(this)
        initData()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (mListener != null) {
            // The listener is notified after the framework's own handling; a cancel is followed by
            // a dismiss, so a listener can receive both calls.
            mListener!!.onCancel(dialog)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (mListener != null) {
            mListener!!.onDismiss(dialog)
        }
    }

    open fun initParam() {}

    fun initTitle() {}

    /**
     * 刷新布局
     */
    fun refreshLayout() {
        // Rebinds to the cached variable id and does nothing once viewModel has been cleared.
        if (viewModel != null) {
            binding.setVariable(viewModelId, viewModel)
        }
    }


    /*****************Message**********************/
    /*****************Message**********************/
    /*****************Message**********************/

    /**
     * 初试加载Dialog
     */
    fun showIDialog() {
        // Returns without showing anything when the fragment is detached, because building the
        // dialog needs a context.
        if (context == null) {
            return
        }
        // Any previous loading dialog is dismissed before a new one is built, so an unmatched show
        // does not leave the old one on screen.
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
     * 关闭Diaog
     */
    fun dismissIDialog() {
        // Does nothing when there is no dialog or it is already hidden; the instance is kept until
        // the next showIDialog replaces it.
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    /**
     * 页面UI事件监听统一管理
     */
    @CallSuper
    open fun initObservableUI() {
        // Null toast values are ignored. For isShowDialog, null or false dismisses the loading
        // dialog and only true shows it.
        viewModel?.toastString?.observe(viewLifecycleOwner, Observer<String> { s -> s?.let { this@FuYaBaseDialogFragment.showToast(it) } })
        viewModel?.toastInt?.observe(viewLifecycleOwner, Observer<Int> { integer -> integer?.let { this@FuYaBaseDialogFragment.showToast(it) } })
        viewModel?.isShowDialog?.observe(viewLifecycleOwner, Observer<Boolean> { b ->
            if (b != null && b) {
                showIDialog()
            } else {
                dismissIDialog()
            }
        })
    }


    /*****************Message**********************/
    /*****************Message**********************/
    /*****************Message**********************/

    fun getViewModel1(): VM? {
        // Returning null makes initViewObservable resolve the view model class by reflection.
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is unbound only if onCreateView ever ran.
        viewModel = null
        if (this::binding.isInitialized) {
            binding.unbind()
        }
    }

    fun initViewObservable(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        //私有的初始化Databinding和ViewModel方法
        binding = DataBindingUtil.inflate(inflater, getLayout(savedInstanceState), container, false)
        viewModelId = getVariableId()
        viewModel = getViewModel1()
        if (viewModel == null) {
            val modelClass: Class<*>
            // Reads the type argument of the direct superclass. A subclass declared with a
            // concrete view-model type yields that class. A subclass of such a subclass sees a
            // non-parameterized superclass and falls back to FuYaBaseViewModel.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                modelClass = type.actualTypeArguments[0] as Class<*>
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = FuYaBaseViewModel::class.java
            }
            // Scoped to the host activity, so every dialog in the same activity that asks for the
            // same class shares one instance; activity!! throws when the fragment is detached.
            viewModel = createViewModel(activity!!, modelClass as Class<VM>) as VM
        }
        //子类可以方便调用获取BaseViewModel方法，一些UI回调还是BaseViewModel管理
        initObservableUI()
        //关联ViewModel
        binding.setVariable(viewModelId, viewModel)
        //支持LiveData绑定xml，数据改变，UI自动会更新
        binding.lifecycleOwner = this
        return binding.root
    }

    fun <T : ViewModel> createViewModel(fragment: FragmentActivity, modelClass: Class<T>): T {
        return ViewModelProvider(fragment).get(modelClass)
    }

    interface DialogListener {

        fun onCancel(dialog: DialogInterface)

        fun onDismiss(dialog: DialogInterface)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

}
