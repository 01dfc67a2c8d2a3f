/*
 * Exception raised when a response arrives with no parsed body.
 */
package com.dalvotix.`fun`.libraryfuyanet.exception

class FuYaResponseNotDataException(message: String) : Exception(message)
