package com.dalvotix.`fun`.libraryfuyanet.exception

/**
 * Passed to onFailure when the server answers with a result other than SUCCESS; code is that
 * result (2: login needed, 8: balance too low, 24: cut-down forbidden).
 */
class FuYaResponseException(val code: Int, message: String) : Exception(message)
