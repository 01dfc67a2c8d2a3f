/*
 * Detects the device language, maps it to an integer language type and persists that type, plus
 * IS_CN and IS_VPN flags, through FuYaMMKVTools under fixed keys. isDefault calls checkLocal to
 * record the flags, then calls setServiceRegion on each locale until one maps, falling back to
 * Locale.getDefault(). getLocaleType and isNeedSwitchLanguage read the stored "language" key back.
 */
package com.dalvotix.`fun`.libraryfuyabase.language

import android.content.Context
import android.os.Build
import android.os.LocaleList
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import com.dalvotix.`fun`.libraryfuyanet.utils.KLog
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

object FuYaMultiLanguage {
    private var CBLanguageLocalListener: FuYaLanguageLocalListener? = null

    const val LANGUAGE_TYPE_CODE_MYS = "ms"

    fun getLocaleType(): Int {
        return FuYaMMKVTools.getInt("language", -1)
    }

    fun setLocale(languageType: Int) {
        KLog.i("setLocale  = $languageType")
        FuYaMMKVTools.saveInt("language",  languageType)
    }

    fun needUpdateLocale(
        pContext: Context,
        newUserLocale: Locale?,
    ): Boolean {
        KLog.i("${newUserLocale != null}     newUserLocale=${newUserLocale?.language}   CurrentLocale= ${getSystemLocal(pContext).language} ")
        // Only the language part is compared, so a system locale of en_US and a new locale of
        // en_GB give false; a null locale also gives false.
        return newUserLocale != null && getSystemLocal(pContext).language != newUserLocale.language
    }


    fun isNeedSwitchLanguage(newLanguageType: Int): Boolean {
        // getLocaleType yields -1 until a type is stored, so before the first save any real type
        // reports that a switch is needed.
        return getLocaleType() != newLanguageType
    }

    fun init(listenerCB: FuYaLanguageLocalListener) {
        CBLanguageLocalListener = listenerCB
    }


    private fun getSetLanguageLocale(context: Context): Locale {
        return if (CBLanguageLocalListener != null) {
            CBLanguageLocalListener!!.getSetLanguageLocale(context)
        } else {
            Locale.ENGLISH
        }
    }

    fun getSystemLocal(context: Context): Locale {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // On API 24 and above the first entry of the ordered default locale list is used; the
            // context argument is not read.
            LocaleList.getDefault()[0]
        } else {
            Locale.getDefault()
        }
    }

    fun isDefault(context: Context): Boolean {

        var flag = false
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // 处理多语言
            val size: Int = context.resources.configuration.locales.size()
            val locales: LocaleList = context.resources.configuration.locales
            // checkLocal runs only on this branch, so IS_CN and IS_VPN are never written on older
            // APIs.
            checkLocal(locales, size)

            // Locales are tried in configured order and the first one that maps wins; e.g. [fr_FR,
            // ar_EG] skips French and stores type 2 for Arabic.
            for (i in 0 until size) {
                val local: Locale = context.resources.configuration.locales.get(i)
                flag = setServiceRegion(local)
                if (flag) {
                    break
                }
            }
        } else {
            // 处理单语言
            val locale: Locale = context.resources.configuration.locale

            flag = setServiceRegion(locale)

        }

        // If no configured locale maps, the default locale is tried last; the result says whether
        // any type was stored.
        if (!flag) {
            val locale = Locale.getDefault()
            flag = setServiceRegion(locale)
        }

        return flag
    }

    private fun checkLocal(locals: LocaleList, size: Int) {
        var hasCn = false
        var hasZh = false
        val numberOfLanguages = size
        for (i in 0 until numberOfLanguages) {
            val locale: Locale = locals.get(i)
            val language = locale.language.lowercase(Locale.ROOT)
            val country = locale.country.lowercase(Locale.ROOT)

            if (country.isNotEmpty() && !hasCn) {
                // Matching is by substring on the lowercased code, and IS_CN is only ever written
                // as true, never cleared; the VPN probe below runs only when neither a cn country
                // nor a zh language was seen.
                if (country.indexOf("cn", 0, false) >= 0) {
                    FuYaMMKVTools.saveBoolean("IS_CN", true)
                    hasCn = true
                }
            }

            if (language.isNotEmpty() && !hasCn && !hasZh) {
                if (language.indexOf("zh", 0, false) >= 0) {
                    FuYaMMKVTools.saveBoolean("IS_CN", true)
                    hasZh = true
                }
            }
            if (hasCn || hasZh) {
                break
            }
        }

        if (!hasCn && !hasZh) {
            if (isDeviceInVPN()) {
                FuYaMMKVTools.saveBoolean("IS_VPN", true)
            }
        }
    }

    private fun setServiceRegion(local: Locale): Boolean {

        var flag = false
        val language = local.language
        val country = local.country

        if (country.isNotEmpty()) {
        }

        KLog.i("language  $language")

        // Each branch stores a type through setLocale as a side effect; e.g. hi_IN matches
        // LOCALE_INDIA and stores LANGUAGE_TYPE_3, while fr stores nothing and returns false.
        if (language == FuYaLanguageConfig.LOCALE_AR.language) {//ara
            setLocale(FuYaLanguageConfig.LANGUAGE_TYPE_2)
            flag = true
        } else if (language == FuYaLanguageConfig.LOCALE_INDIA.language) {//hin
            setLocale(FuYaLanguageConfig.LANGUAGE_TYPE_3)
            flag = true
        } else if (language == FuYaLanguageConfig.LOCALE_TURKEY.language) {//tur
            setLocale(FuYaLanguageConfig.LANGUAGE_TYPE_4)
            flag = true
        } else if (language == FuYaLanguageConfig.LOCALE_ES.language) {//spa
            setLocale(6)
            flag = true
        } else if (language == FuYaLanguageConfig.LOCALE_IND.language || language == Locale("in").language || language == Locale(
                "ms"
            ).language
        ) {//in
            setLocale(FuYaLanguageConfig.LANGUAGE_TYPE_1)
            flag = true
        }
        return flag
    }


    private fun isDeviceInVPN(): Boolean {
        try {
            val niList: ArrayList<NetworkInterface> =
                Collections.list(NetworkInterface.getNetworkInterfaces())
            for (ni in niList) {
                // A VPN is assumed when an interface named tun0 or ppp0 exists; any exception
                // while listing interfaces yields false.
                if (ni.name == "tun0" || ni.name == "ppp0") {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
