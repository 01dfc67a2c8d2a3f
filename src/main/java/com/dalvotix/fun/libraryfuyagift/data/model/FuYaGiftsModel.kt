/*
 * Response payload wrapping the gift list, which stays null when absent.
 */
package com.dalvotix.`fun`.libraryfuyagift.data.model

class FuYaGiftsModel {
    val gifts: List<FuYaGiftModel>? = null
}
