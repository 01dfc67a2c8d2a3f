/*
 * Launch screen that shows the app version, asks for permissions and then loads the remote app
 * config before routing the user onward. The permission callback triggers getConfig. On success,
 * the config values are stored in MMKV, then initSDK navigates and sets up the trackers. On
 * failure, cached keys from an earlier success are used if both are present. Otherwise request()
 * posts a delayed event on RE_REQUEST_CONFIG, and the observer registered in onCreate calls
 * getConfig again. Returning from the settings screen repeats the permission step.
 */
package com.dalvotix.`fun`.modulefuyasplash

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseApp
import com.dalvotix.`fun`.libraryfuyabase.base.FuYaBaseAppCompatActivity
import com.dalvotix.`fun`.libraryfuyabase.data.FuYaBaseRepository
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaConfig
import com.dalvotix.`fun`.libraryfuyabase.language.FuYaMultiLanguage
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaSdkManager
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaUtils
import com.dalvotix.`fun`.libraryfuyabase.utils.PermissionXUtils
import com.dalvotix.`fun`.libraryfuyacommunication.FuYaCommunicationServiceFactory
import com.dalvotix.`fun`.libraryfuyanet.model.FuYaBaseResponse
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import retrofit2.Call

class FuYaSplashActivity : FuYaBaseAppCompatActivity() {

    /**
     * Retry counter. It only grows, by one for each failed fetch with no usable cache, and it sets
     * the next delay in request().
     */
    private var request = 0
    private val REQUEST_CODE_SETTING = 0x001
    private val TAG = "SplashActivity"
    private val RE_REQUEST_CONFIG = "RE_REQUEST____CONFIG"
    private val mRepository: FuYaBaseRepository by lazy {
        FuYaBaseRepository()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fuya_activity_splash)

        findViewById<TextView>(R.id.tv_version).text = "v ${FuYaUtils.getVersionName(this)}"
        // The observer is bound to this activity's lifecycle, and each delayed post from request()
        // leads to another getConfig call.
        LiveEventBus.get<Any>(RE_REQUEST_CONFIG).observe(this) {
            getConfig()
        }
        // The config is only fetched from inside the permission result callback.
        methodRequiresTwoPermission()
    }

    private fun getConfig() {
        mRepository.getAppConfig(object : BaseCallBack<FuYaConfig>() {
            override fun onResult(body: FuYaConfig) {
                val config = body.config

                // Missing values are stored as "" for keys such as scale, Agora, AppsFlyer,
                // Facebook and Rong, as 0 for the AI help flag and as 1 for the message charge.
                // whatsapp, aiHelp, email and the tab bar URLs are passed through unchanged.
                val s = config?.scale ?: ""
                val agoraAppId = config?.agoraAppId ?: ""
                FuYaMMKVTools.saveString("SP_AGORA_APP_ID", agoraAppId)
                FuYaMMKVTools.saveString("sp_whats_app", config?.whatsapp)
                FuYaMMKVTools.saveString("sp_aihelp_key", config?.aiHelp)
                FuYaMMKVTools.saveInt("sp_is_ai_help_show", config?.aiHelpisShow ?: 0)
                FuYaMMKVTools.saveString("sp_service_email", config?.email)


                val appsFlyerKey = config?.appsFlyerKey ?: ""
                FuYaMMKVTools.saveString("sp_appsflyer_key", appsFlyerKey)
                val facebook_app_id = config?.facebook_app_id ?: ""
                FuYaMMKVTools.saveString("SP_FACEBOOK_KEY", facebook_app_id)
                val rongLibFig = config?.rongLibFig ?: ""
                FuYaMMKVTools.saveString("SP_RONG_CLOUD_KEY", rongLibFig)
                FuYaMMKVTools.saveString("sp_UPDETE_SCALE_key", s)
                FuYaMMKVTools.saveInt("sp_send_message_charge", config?.snedMessageCharge ?: 1)
                FuYaMMKVTools.saveString("sp_TABBAR_CONFIG_RANK_key", config?.tabbarConfig_rank_h5)
                FuYaMMKVTools.saveString("sp_TABBAR_CONFIG_GAME_key", config?.tabbarConfig_game_h5)
                KLog.i("$TAG 获取成功 直接初始化")
                // Uses the values read straight from config, not the ones just saved.
                initSDK(config?.facebook_app_id!!, config.appsFlyerKey)
            }

            override fun onFailure(call: Call<FuYaBaseResponse<FuYaConfig>>, t: Throwable) {
                super.onFailure(call, t)
                // Both cached keys must be non-empty to continue offline. If either is empty, a
                // retry is scheduled.
                val appsFlyerKey = FuYaMMKVTools.getString("sp_appsflyer_key", "")
                val facebookKey = FuYaMMKVTools.getString("SP_FACEBOOK_KEY", "")
                if (appsFlyerKey.isNotEmpty() && facebookKey.isNotEmpty()) {
                    KLog.i("$TAG 有缓存  直接初始化")
                    initSDK(facebookKey, appsFlyerKey)
                } else {
                    request()
                }
            }

            override fun onComplete() {

            }

        })
    }

    private fun setupCodeless() {
    }

    private fun request() {
        KLog.i("$TAG 重新请求")
        // The delay is request × 5 × 1000 ms, so the first retry comes after 5000 ms, the second
        // after 10000 ms and the third after 15000 ms. No cap on the count appears here.
        request++
        LiveEventBus.get<Any>(RE_REQUEST_CONFIG).postDelay(1, (request * 5 * 1000).toLong())
    }

    private fun initSDK(facebookAppId: String, appsFlyerKey: String?) {
        // Navigation happens before tracker setup. AppsFlyer setup is skipped when the key is
        // null, while AI help setup always runs.
        setupCodeless()
        gotoMain()
        if (appsFlyerKey != null) {
            FuYaSdkManager.initEventTrackUtils(FuYaBaseApp.getInstance(), appsFlyerKey)
        }
        FuYaSdkManager.initAIHelp()
    }

    private fun methodRequiresTwoPermission() {
        PermissionXUtils.methodRequiresTwoPermission(this, object :
            PermissionXUtils.IPermissionResult {
            override fun onResult() {
                getConfig()
            }
        })
    }

    private fun gotoMain() {
        FuYaMultiLanguage.isDefault(this)
        // Routes to /main/main when logged in and to /login/login otherwise.
        val loginService = FuYaCommunicationServiceFactory.getInstance().loginService!!
        if (loginService.isLogin()) {
            ARouter.getInstance().build("/main/main").navigation()
        } else {
            ARouter.getInstance().build("/login/login").navigation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the REQUEST_CODE_SETTING result repeats the permission request, which leads back to
        // getConfig through its callback.
        if (requestCode == REQUEST_CODE_SETTING) {
            methodRequiresTwoPermission()
        }
    }

}
