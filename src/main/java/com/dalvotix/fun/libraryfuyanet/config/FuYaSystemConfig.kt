/*
 * Builds a comma-separated app and device description, and picks a language code from flags and an
 * index stored through FuYaMMKVTools.
 */
package com.dalvotix.`fun`.libraryfuyanet.config

import android.os.Build
import android.text.TextUtils
import com.dalvotix.`fun`.libraryfuyanet.FuYaConstants
import com.dalvotix.`fun`.libraryfuyanet.FuYaNetApp
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.Utils

object FuYaSystemConfig {
    /**
    参数1：应用名（英文）
    参数2：渠道名
    参数3：给对应的渠道类、可使用如下语言：
    en-us：英语
    id-id：印尼语
    ar-sa：阿拉伯语

    四个v版的参数3
    in-da =印度尼西亚
    tu-ky =土耳其
    vi =越南语
    es-la =西班牙
     */

    const val ENG = "en-us"//英语
    const val ID_ID = "id-id"//印尼语
    const val AR_SA = "ar-sa"//阿拉伯语
    const val IN_IN = "in-da"//印度尼西亚
    const val TU_KY = "tu-ky"//土耳其
    const val VI = "vi"//越南语
    const val ES_LA = "es-la"//西班牙

    /**
     * The int stored under SP_LANGUAGE is an index into this array, so reordering it changes which
     * language a saved index selects.
     */
    private val LANGUAGES = arrayOf(
        ENG,//英语
        ID_ID,//印尼语
        AR_SA,//阿拉伯语
        IN_IN,//印度尼西亚
        TU_KY,//土耳其
        VI,//越南语
        ES_LA,//西班牙
    )

    /**
     * The result has the form APP_NAME,version,android+model,release,CHANNEL, with no comma after
     * "android". For version 1.2 on model X1 running release 14, it gives
     * cerlite,1.2,androidX1,14,cerlite_google. It reads FuYaNetApp.INSTANCE, so call it only after
     * that onCreate has run.
     */
    fun getApplicationInfo(): String {
        val versionName = Utils.getVersionName(FuYaNetApp.INSTANCE!!)
        val systemVersion = Build.VERSION.RELEASE
        val systemModel = Build.MODEL
        val stringBuilder = StringBuilder()
        stringBuilder.append(FuYaConstants.APP_NAME)
            .append(",")
            .append(versionName!!.trim())
            .append(",")
            .append("android")
            .append(systemModel.trim())
            .append(",")
            .append(systemVersion.trim())
            .append(",")
            .append(FuYaConstants.CHANNEL)
        return stringBuilder.toString()
    }

//是否是中国，是否是VPN ; true 中国
    fun getLanguage(): String {
        // IS_CN takes priority over IS_VPN. Only when both are false does the stored index choose
        // from LANGUAGES; for example, index 2 gives ar-sa.
        val isChina = FuYaMMKVTools.getBoolean(FuYaConstants.IS_CN, false)
        val isVpn = FuYaMMKVTools.getBoolean(FuYaConstants.IS_VPN, false)
        val getLanguage: String = if (isChina) {
            "id-dd"
        } else {
            if (isVpn) {
                "id-vd"
            } else {
                val index = FuYaMMKVTools.getInt(FuYaConstants.SP_LANGUAGE)
                val language = LANGUAGES[index]

                if (TextUtils.isEmpty(language)) {
                    "en-us"//默认值
                } else {
                    language
                }
            }
        }
        return getLanguage
    }

}
