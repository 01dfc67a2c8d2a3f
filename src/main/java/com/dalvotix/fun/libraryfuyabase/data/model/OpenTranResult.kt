/*
 * Immutable result holding a single flag, open. Equality and copy compare that flag only.
 */
package com.dalvotix.`fun`.libraryfuyabase.data.model

data class OpenTranResult(val open: Boolean)
