/*
 * Holds three nullable strings: cid, validity and average.
 */
package com.dalvotix.`fun`.modulefuyapay.data.model

class FuYaVipItemBean(var cid: String?, var validity: String?,var average : String?)
