/*
 * Runs the app's sign-in flows: Facebook, Google, device and visitor login, plus an
 * account/password dialog that can also register a new account. Each remote login path sets the
 * shared dialog-visibility LiveData to true and passes it, together with
 * liveData.loginResultModel, to FuYaLoginRepository. This lets one observer of loginResultModel
 * handle results from every login route. Facebook, Google and visitor login share a single click
 * timestamp as a debounce, and each forwards firebaseToken, so that token should be assigned
 * before those calls. The Command lambdas set a fixed value of 1 on the LoginLiveEvent streams so
 * that observers can react to button taps.
 */
package com.dalvotix.`fun`.modulefuyalogin.viewModel

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.MutableLiveData

import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseViewModel
import com.dalvotix.`fun`.libraryfuyabase.jetpack.FuYaLiveEvent
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.BuriedPointUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaTimeUtils
import com.dalvotix.`fun`.libraryfuyadialog.dialog.FuYaBaseDialog
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.modulefuyalogin.R
import com.dalvotix.`fun`.modulefuyalogin.data.FuYaLoginRepository
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaGoogleLoginModel
import com.dalvotix.`fun`.modulefuyalogin.data.model.FuYaLoginResultModel

import retrofit2.Call

class FuYaLoginViewModel : FuYaBaseViewModel() {
    /**
     * Shared by the Facebook, Google and visitor paths, so a tap on any one of them blocks the
     * other two for TIME_INTERVAL. Starting at 0 lets the first call through whenever the clock
     * value exceeds 500.
     */
    var mLastClickTime = 0L
    val liveData by lazy { LiveData() }
    val liveEvent by lazy { LoginLiveEvent() }
    val command by lazy { Command() }
    val mRepository by lazy { FuYaLoginRepository() }
    /**
     * Kept private but handed out through isBind() as the mutable instance, so callers can still
     * write to it.
     */
    private val isBind: MutableLiveData<Boolean> = MutableLiveData()
    fun isBind(): MutableLiveData<Boolean> = isBind
    //是否隐藏注册/登录
    val notVisiable: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Stays empty until a caller assigns it. It is sent with Facebook, Google and visitor login
     * but not with device login.
     */
    var firebaseToken = ""

    //防止多次点击
    private val TIME_INTERVAL = 500

    //FB第三方登录
    fun loginFacebook(accessToken: String) {
        val time = FuYaTimeUtils.getTimeLong()
        // A rejected call leaves mLastClickTime unchanged. For example, with a last time of 10000,
        // a call at 10300 is dropped because 300 < 500, while a call at 10600 goes ahead.
        if (time - mLastClickTime < TIME_INTERVAL) {
            return
        }
        mLastClickTime = time
        // The tracking codes are "1" here, "2" for Google and "3" for visitor login.
        BuriedPointUtils.pointLogin("1")
        // The loading flag is raised before the request, and the same LiveData object is handed to
        // the repository along with it.
        isShowDialog().value = true
        mRepository.loginFacebook(
            isShowDialog(),
            liveData.loginResultModel,
            firebaseToken,
            accessToken
        )
    }

    //谷歌第三方登录
    fun loginGoogle(model: FuYaGoogleLoginModel) {
        val time = FuYaTimeUtils.getTimeLong()
        if (time - mLastClickTime < TIME_INTERVAL) {
            return
        }
        mLastClickTime = time
        BuriedPointUtils.pointLogin("2")
        isShowDialog().value = true
        mRepository.loginGoogle(
            isShowDialog(),
            liveData.loginResultModel,
            firebaseToken,
            model
        )
    }

    //设备登录
    fun loginDevice() {
        // Unlike the other login paths, this one has no debounce check and records no tracking
        // point.
        isShowDialog().value = true
        mRepository.loginDevice(
            isShowDialog(),
            liveData.loginResultModel
        )
    }

    //游客登录
    fun loginVisitor() {
        val time = FuYaTimeUtils.getTimeLong()
        if (time - mLastClickTime < TIME_INTERVAL) {
            return
        }
        mLastClickTime = time
        BuriedPointUtils.pointLogin("3")
        isShowDialog().value = true
        mRepository.loginVisitor(
            firebaseToken,
            isShowDialog(),
            liveData.loginResultModel
        )
    }


    /**
     * Builds the dialog from the login_number layout. The setView callback wires the close button
     * and then hands the inflated view to numberLogin.
     */
    fun login(activity: Activity) {
        FuYaBaseDialog(R.layout.login_number, object : FuYaBaseDialog.SetViewID {
            override fun setView(view: View, loginDialog: FuYaBaseDialog) {
                view.findViewById<ImageView>(R.id.loginNumber_close).setOnClickListener {
                    loginDialog.dismiss()
                }
                numberLogin(activity, view, loginDialog)
            }

        }, activity = activity)
            .show()
    }

    /**
     * The login panel and the register panel both live in one inflated view. Only one is shown at
     * a time, and the clicks below switch between them by setting GONE and VISIBLE.
     */
    fun numberLogin(activity: Activity, view: View, loginDialog: FuYaBaseDialog) {
        /**
         * 登录界面
         */
        val loginLayout = view.findViewById<LinearLayout>(R.id.login)//账号登录界面根布局
        val daftarLayout = view.findViewById<LinearLayout>(R.id.daftar)//账号注册布局

        val loginNumber = view.findViewById<EditText>(R.id.loginNumber)//账号
        val loginPas = view.findViewById<EditText>(R.id.loginPas)//账号密码

        val bgLogin = view.findViewById<TextView>(R.id.bg_login)//登录按钮
        val bgDafter = view.findViewById<TextView>(R.id.bg_dafter)//注册按钮

        val loginCs = view.findViewById<TextView>(R.id.loginCS)//客服中心

        val daftarLogin = view.findViewById<TextView>(R.id.dafter_login)//快速登录
        val daftarNumber = view.findViewById<EditText>(R.id.daftar_number)//注册账号
        val daftarPas = view.findViewById<EditText>(R.id.daftar_pas)//注册密码
        val daftarPas2 = view.findViewById<EditText>(R.id.daftar_pas2)//确认注册密码
        val daftarLoginAg = view.findViewById<TextView>(R.id.daftar_login_Ag)//确认注册

        val resources = activity.resources
        //登录
        bgLogin.setOnClickListener {
            if (loginNumber.text.toString().isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.fuya_loginName), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The length check is inclusive of 6 to 21 characters on the untrimmed text. A
            // 5-character or 22-character account is rejected, while a 21-character one passes.
            if (loginNumber.text.toString().length < 6 || loginNumber.text.toString().length > 21) {
                Toast.makeText(activity, resources.getString(R.string.fuya_loginNamelength), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (loginPas.text.toString().isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.fuya_loginPas), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (loginPas.text.toString().length < 6) {
                Toast.makeText(activity, resources.getString(R.string.fuya_loginPaslength), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // After the earlier checks, only all-whitespace input fails here. For example, six
            // spaces pass the length checks but trim to empty, so no request is sent and no toast
            // is shown.
            if (loginNumber.text.toString().trim().isNotEmpty() && loginPas.text.toString()
                    .trim().isNotEmpty()
            ) {
                // Type 1 means sign-in. A successful result goes into the same loginResultModel
                // used by the third-party paths. postValue allows the callback to run off the main
                // thread.
                mRepository.loginNumber(1,
                    loginPas.text.toString(),
                    loginNumber.text.toString(),
                    object : BaseCallBack<FuYaLoginResultModel>() {
                        override fun onResult(body: FuYaLoginResultModel) {
                            liveData.loginResultModel.postValue(
                                body
                            )
                        }

                        override fun onFailure(
                            call: Call<FuYaBaseResponse<FuYaLoginResultModel>>,
                            t: Throwable
                        ) {
                            Toast.makeText(activity, t.message.toString(), Toast.LENGTH_SHORT).show()
                        }

                        override fun onComplete() {

                        }
                    })
            }
        }

        //更多注册
        bgDafter.setOnClickListener {
            loginLayout.visibility = View.GONE
            daftarLayout.visibility = View.VISIBLE
        }
        //客服中心
        loginCs.setOnClickListener {
            // The support number is read from MMKV under "sp_whats_app". If it is empty, the tap
            // does nothing.
            val whatsApp = FuYaMMKVTools.getString("sp_whats_app")
            if (whatsApp.isNotEmpty()) {
                gotoWhatsApp(activity, whatsApp, "")
            }
        }
        //快速登陆
        daftarLogin.setOnClickListener {
            loginLayout.visibility = View.VISIBLE
            daftarLayout.visibility = View.GONE
        }
        //确认注册
        daftarLoginAg.setOnClickListener {
            val daftarNumberS = daftarNumber.text.toString()
            val daftarPasS = daftarPas.text.toString()
            val daftarPas2S = daftarPas2.text.toString()
            if (daftarNumberS.isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterName), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (daftarNumberS.length < 6 || daftarNumberS.length > 21) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterNamelength), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (daftarPasS.isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterPas), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (daftarPasS.length < 6) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterPaslength), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (daftarPas2S.isEmpty()) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterAG), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (daftarPasS != daftarPas2S) {
                Toast.makeText(activity, resources.getString(R.string.fuya_dafterAGlength), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // Type 0 means registration. On success the new credentials are copied into the login
            // fields and the login panel is shown again, so the user still has to tap the login
            // button.
            if (daftarNumberS.isNotEmpty() && daftarPasS.isNotEmpty() && daftarPasS == daftarPas2S) {
                mRepository.loginNumber(type = 0, pas = daftarPas2S, account = daftarNumberS,
                    object : BaseCallBack<FuYaLoginResultModel>() {
                        override fun onResult(body: FuYaLoginResultModel) {
                            loginNumber.setText(daftarNumberS)
                            loginPas.setText(daftarPas2S)
                            loginLayout.visibility = View.VISIBLE
                            daftarLayout.visibility = View.GONE
                        }

                        override fun onFailure(
                            call: Call<FuYaBaseResponse<FuYaLoginResultModel>>,
                            t: Throwable
                        ) {
                            Toast.makeText(activity, t.message.toString(), Toast.LENGTH_SHORT).show()
                        }

                        override fun onComplete() {

                        }
                    })

            }
        }
    }

    fun gotoWhatsApp(cxt: Context, it: String, content: String) {
        val toWhatsApp = Intent()
        with(toWhatsApp) {
            action = Intent.ACTION_VIEW
            val contentUrl =
                String.format(
                    "https://wa.me/%s?text=%s",
                    it,
                    content
                )
            val uri = Uri.parse(contentUrl)
            Log.d("contentUrl", "$uri")
            data = uri
            cxt.startActivity(this)
        }
    }


    /**
     * Groups the observable state for the screen. bindResultModel is created eagerly, while the
     * other fields are created lazily on first access.
     */
    inner class LiveData {
        val version by lazy { MutableLiveData<String>() }
        val spannable by lazy { MutableLiveData<SpannableStringBuilder>() }
        val loginResultModel by lazy { MutableLiveData<FuYaLoginResultModel>() }

        val bindResultModel = MutableLiveData<Int>()
    }

    inner class LoginLiveEvent {
        val toGoogle by lazy { FuYaLiveEvent<Int>() }
        val toGuest by lazy { FuYaLiveEvent<Int>() }
    }

    /**
     * The lambdas always set 1, so observers respond to the event being set rather than to its
     * payload.
     */
    inner class Command {
        val toGoogle = fun() {
            liveEvent.toGoogle.value = 1
        }
        val toGuest = fun() {
            liveEvent.toGuest.value = 1
        }
    }
}
