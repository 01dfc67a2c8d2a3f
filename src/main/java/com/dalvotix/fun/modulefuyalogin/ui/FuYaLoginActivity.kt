package com.dalvotix.`fun`.modulefuyalogin.ui

import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseActivity
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaDataBindingConfig
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.extensions.showToast
import com.dalvotix.`fun`.modulefuyalogin.BR
import com.dalvotix.`fun`.modulefuyalogin.R
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaGoogleLoginModel
import com.dalvotix.`fun`.modulefuyalogin.utils.saveUserInfo
import com.dalvotix.`fun`.modulefuyalogin.viewModel.FuYaLoginViewModel
import com.dalvotix.`fun`.signin.FuYaSignIn

/**
 * Login screen: device, guest, account, Facebook and Google. The guest and Google buttons go
 * through the view model's command (bound in the layout), the others are set here.
 */
@Route(path = "/login/login")
class FuYaLoginActivity : FuYaBaseActivity<FuYaLoginViewModel>() {

    override fun getLayout(): Int = R.layout.fuya_activity_login

    /**
     * This must be BR.viewModel, because the binding's setVariable accepts no other id.
     */
    override fun getViewModelId(): Int = BR.viewModel

    override fun getDataBindingConfig(): FuYaDataBindingConfig<FuYaLoginViewModel> {
        return FuYaDataBindingConfig(getActivityViewModel(FuYaLoginViewModel::class.java))
    }

    override fun initView() {
        // These three buttons get plain listeners because the layout binds nothing to them. While
        // the view model is null, a click does nothing.
        findViewById<TextView>(R.id.login_device).setOnClickListener { viewModel?.loginDevice() }
        findViewById<TextView>(R.id.login_account).setOnClickListener { viewModel?.login(this) }
        findViewById<TextView>(R.id.login_facebook).setOnClickListener { toFacebook() }
    }

    override fun initObserve() {
        super.initObserve()
        // Every login ends here: the session is stored, then the main screen replaces this one and
        // the server is asked whether this was the account's first login (the Adjust event).
        viewModel?.liveData?.loginResultModel?.observe(this, Observer {
            saveUserInfo(it)
            ARouter.getInstance().build("/main/main").navigation()
            FuYaBaseRepository().checkFirstLogin()
            // Finishing stops back from returning to the login screen after a login.
            finish()
        })
        // The guest and Google buttons reach here through the events of the bound command.
        viewModel?.liveEvent?.toGuest?.observe(this, Observer { viewModel?.loginVisitor() })
        viewModel?.liveEvent?.toGoogle?.observe(this, Observer { toGoogle() })
    }

    /**
     * Without a signed-in account (the user backed out) only a toast is shown.
     */
    private fun toFacebook() {
        val accessToken = FuYaSignIn.facebookSignIn()
        if (accessToken.isNullOrEmpty()) {
            showToast(R.string.fuya_login_sign_in_failed)
            return
        }
        viewModel?.loginFacebook(accessToken)
    }

    /**
     * As with Facebook, a null account (sign-in abandoned or failed) only shows a toast.
     */
    private fun toGoogle() {
        val account = FuYaSignIn.googleSignIn()
        if (account == null) {
            showToast(R.string.fuya_login_sign_in_failed)
            return
        }
        // Missing account fields are sent as empty strings, because the API's form fields are
        // non-null.
        viewModel?.loginGoogle(
            FuYaGoogleLoginModel(
                account.id ?: "",
                account.idToken ?: "",
                account.email ?: "",
                account.displayName ?: "",
                account.photoUrl ?: ""
            )
        )
    }
}
