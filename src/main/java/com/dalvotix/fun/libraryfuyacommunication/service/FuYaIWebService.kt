/*
 * Contract for the web service, which exposes only the isInTopUp check.
 */
package com.dalvotix.`fun`.libraryfuyacommunication.service

interface FuYaIWebService {
    fun isInTopUp():Boolean
}
