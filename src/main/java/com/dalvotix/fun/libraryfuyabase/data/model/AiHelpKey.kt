package com.dalvotix.`fun`.libraryfuyabase.data.model

/**
 * The customer-service keys, kept as JSON under "sp_aihelp_key".
 */
class AiHelpKey(val appKey: String, val domain: String, val appID: String)
