/*
 * Data class with defaults for a refusal reply's call status and message.
 */
package com.dalvotix.`fun`.modulefuyavideochat.data.model

data class FuYaRefuseResponseModel(var callStatus: Int = 0, var message: String = "")
