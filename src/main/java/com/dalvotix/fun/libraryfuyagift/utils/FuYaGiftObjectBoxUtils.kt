/*
 * Keeps gift models in a local ObjectBox store named gift_DB. init opens the store, and the other
 * calls read or replace gift records through it. Because boxStore is lateinit, init must run
 * before any other call, or Kotlin throws UninitializedPropertyAccessException.
 */
package com.dalvotix.`fun`.libraryfuyagift.utils

import android.content.Context
import android.util.Log

import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel
import com.dalvotix.`fun`.libraryfuyagift.data.model.FuYaGiftModel_
import com.dalvotix.`fun`.libraryfuyagift.data.model.MyObjectBox

import io.objectbox.BoxStore

object FuYaGiftObjectBoxUtils {

    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .name("gift_DB")
            .androidContext(context.applicationContext)
            .build()
    }

    fun removeAllGift() {
        boxStore.boxFor(FuYaGiftModel::class.java).removeAll()
    }

    fun putGift(gift: FuYaGiftModel) {
        boxStore.boxFor(FuYaGiftModel::class.java).put(gift)
    }

    /**
     * Replaces the whole gift table: existing records are deleted first, then each list item is
     * stored with a separate put. An empty list therefore leaves the table empty.
     */
    fun putGifts(list: MutableList<FuYaGiftModel>) {
        removeAllGift()
        //存入db
        Log.i("tag", "获取的礼物列表  ${list.size}  个")
        list.forEach {
            putGift(it)
        }

    }

    fun getGifts(): MutableList<FuYaGiftModel> {
        return boxStore.boxFor(FuYaGiftModel::class.java).all
    }

    fun getGifts(giftUid: Int): FuYaGiftModel? {
        // Matches on uid, widening the Int to Long for the query. It returns null when no record
        // matches and the first result when several do.
        return boxStore.boxFor(FuYaGiftModel::class.java).query().equal(FuYaGiftModel_.uid, giftUid.toLong()).build().findFirst()
    }
}
