/*
 * Saves and looks up TranBoxInfo rows in the ObjectBox store tran_db; init must run before either
 * call.
 */
package com.dalvotix.`fun`.libraryfuyabase.objectBox

import android.content.Context
import com.dalvotix.`fun`.libraryfuyabase.MyObjectBox
import io.objectbox.BoxStore

object TranBoxUtils {

    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .name("tran_db")
            .androidContext(context.applicationContext)
            .build()
    }

    fun putTran(info: TranBoxInfo) {
        // msgId is an assignable id, so putting an existing msgId replaces that row instead of
        // adding one.
        boxStore.boxFor(TranBoxInfo::class.java).put(info)
    }

    fun findTran(msgId: Int): TranBoxInfo? {
        return try {
            // The Int is widened to Long to match msgId; a query exception returns null, the same
            // as no match.
            val info = boxStore.boxFor(TranBoxInfo::class.java)
                .query()
                .equal(TranBoxInfo_.msgId, msgId.toLong())
                .build()
                .findFirst() as TranBoxInfo?
            info
        } catch (e: Exception) {
            null
        }
    }

}
