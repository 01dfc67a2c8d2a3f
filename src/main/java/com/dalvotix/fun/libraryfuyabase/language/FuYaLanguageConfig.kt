/*
 * Holds the fixed values the language code works from: integer language type ids, language codes,
 * comma-separated country code lists, display names and Locale objects. FuYaMultiLanguage compares
 * only the language part of the LOCALE_* values to pick a LANGUAGE_TYPE_* id.
 */
package com.dalvotix.`fun`.libraryfuyabase.language

import java.util.Locale

object FuYaLanguageConfig {

    /**
     * language type config start*
     */

    //language icode type
    const val LANGUAGE_TYPE_0 = 0
    /**
     * Type ids are offsets from LANGUAGE_TYPE_0, so they run from 0 to 4, and changing
     * LANGUAGE_TYPE_0 shifts all of them.
     */
    const val LANGUAGE_TYPE_1 = LANGUAGE_TYPE_0 + 1
    const val LANGUAGE_TYPE_2 = LANGUAGE_TYPE_0 + 2
    const val LANGUAGE_TYPE_3 = LANGUAGE_TYPE_0 + 3
    const val LANGUAGE_TYPE_4 = LANGUAGE_TYPE_0 + 4

    //language code
    const val LANGUAGE_TYPE_CODE_IND_1 = "in"
    const val LANGUAGE_TYPE_CODE_IND = "ind"
    const val LANGUAGE_TYPE_CODE_AR = "ar"
    const val LANGUAGE_TYPE_CODE_IN = "hi"
    const val LANGUAGE_TYPE_CODE_MYS = "ms"
    const val LANGUAGE_TYPE_CODE_EN = "en"

    //language country code
    const val LANGUAGE_TYPE_CODE_IND_COUNTRY = "ID,IDN"
    const val LANGUAGE_TYPE_CODE_AR_COUNTRY =
        "BH,CY,EG,IR,IQ,IL,JO,KW,LB,OM,QA,SA,SY,TR,AE,YE,DZ,KM,DJ,LY,MR,MA,PS,SO,SS,SD,TN"
    const val LANGUAGE_TYPE_CODE_IN_COUNTRY = "BD,IN,PK,FJ,MU"
    const val LANGUAGE_TYPE_CODE_MYS_COUNTRY = "MY,MYS"

    /**
     * language type config end*
     */

    /**
     * language config start *
     */

        val LANGUAGES = arrayOf( ENGLISH,INDONESIA)

    const val INDONESIA = "Indonesia"
    const val ARABIC = "اللغة العربية"

    const val HINDI = "हिन्दी"


    const val ENGLISH = "English"


    val LOCALE_ENGLISH = Locale.US
    val LOCALE_IND = Locale("id", "ID", "")//印尼语
    val LOCALE_AR = Locale("ar", "AR", "")

    val LOCALE_INDIA = Locale("hi", "IN", "")
    val LOCALE_TURKEY = Locale("tr", "TR", "") //土耳其
    val LOCALE_ES = Locale("es", "ES", "") //西班牙


}
