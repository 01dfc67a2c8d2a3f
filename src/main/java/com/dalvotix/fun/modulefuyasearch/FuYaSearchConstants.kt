/*
 * Holds the history storage key, its separator and the search endpoint path.
 */
package com.dalvotix.`fun`.modulefuyasearch

object FuYaSearchConstants {
    const val SP_HISTORY = "SP_history"

    const val URL_SEARCH = "acc/search"

    const val HISTORY_DIVIDER = "|"
}
