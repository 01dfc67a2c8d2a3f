/*
 * Contract for supplying the Locale to apply for a given Context.
 */
package com.dalvotix.fun.libraryfuyabase.language;

import android.content.Context;

import java.util.Locale;

public interface FuYaLanguageLocalListener {
    Locale getSetLanguageLocale(Context context);
}
