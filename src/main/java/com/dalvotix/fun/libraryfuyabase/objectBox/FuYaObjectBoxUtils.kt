/*
 * Keeps user data in the ObjectBox store userInfo_DB: simple user records found by uid, and the
 * current account saved as a Gson JSON string in a FuYaUserInfoObjectBoxModel row. init must run
 * before any other call, since boxStore is lateinit. The balance and VIP getters reload the
 * account through getMyAccount each time and return 0 or false when it is missing.
 */
package com.dalvotix.`fun`.libraryfuyabase.objectBox

import android.content.Context
import com.dalvotix.`fun`.libraryfuyabase.MyObjectBox
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaSimpleUserInfo_
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools
import io.objectbox.BoxStore

object FuYaObjectBoxUtils {

    lateinit var boxStore: BoxStore
        private set

    fun init(context: Context) {
        boxStore = MyObjectBox.builder()
            .name("userInfo_DB")
            .androidContext(context.applicationContext)
            .build()
    }

    fun putUserInfo(userInfo: FuYaSimpleUserInfo) {
        val info = queryUserInfo(userInfo.uid)
        info?.let {
            // Copying the stored id makes put overwrite the existing row for this uid instead of
            // inserting a second one.
            userInfo.id = it.id
        }
        boxStore.boxFor(FuYaSimpleUserInfo::class.java).put(userInfo)
    }

    fun queryUserInfo(uid: Int): FuYaSimpleUserInfo? {
        var info: FuYaSimpleUserInfo?
        try {
            info = boxStore.boxFor(FuYaSimpleUserInfo::class.java).query()
                .equal(FuYaSimpleUserInfo_.uid, uid.toLong())
                .build().findFirst() as FuYaSimpleUserInfo?
        } catch (e: Exception) {
            info = null
        }
        return info
    }

    fun putAccount(FuYaUserInfo: FuYaUserInfo) {
        FuYaMMKVTools.saveString("nick_name", FuYaUserInfo.nickname)
        FuYaMMKVTools.saveString("portrait", FuYaUserInfo.portrait)
        // Clearing the box first leaves at most one account row, which queryAccount depends on
        // because it reads the first row.
        boxStore.boxFor(FuYaUserInfoObjectBoxModel::class.java).removeAll()
        val model = FuYaUserInfoObjectBoxModel()
        model.uid = FuYaUserInfo.uid
        model.data = FuYaGsonTools.createGsonString(FuYaUserInfo)
        boxStore.boxFor(FuYaUserInfoObjectBoxModel::class.java).put(model)
    }

    /**
     * Returns the first stored row whatever uid is passed. Any exception, including a failed JSON
     * parse, gives null.
     */
    private fun queryAccount(uid: Int): FuYaUserInfo? {
        return try {
            val info = boxStore.boxFor(FuYaUserInfoObjectBoxModel::class.java).query().build()
                .findFirst() as FuYaUserInfoObjectBoxModel?
            FuYaGsonTools.changeGsonToBean<FuYaUserInfo>(
                info?.data,
                FuYaUserInfo::class.java
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getMyAccount(): FuYaUserInfo? {
        return queryAccount(
            FuYaMMKVTools.getInt("my_user_id")
        )
    }

    fun upDataDeposit(deposit: Long) {
        // Writes the new remainDiamonds into the loaded account and saves it again. If balances is
        // null the account is saved unchanged, and with no account nothing happens.
        getMyAccount()?.let {
            it.balances?.let { b ->
                b.remainDiamonds = deposit
            }
            putAccount(it)
        }
    }

    fun getMyBalance(): Long {
        return getMyAccount()?.balances?.remainDiamonds ?: 0L
    }

    fun getTotalBalance(): Long {
        return getMyAccount()?.balances?.totalInpour ?: 0L
    }

    // Balance only counts once the user has topped up at least once
    fun getMyBalanceNewUser(): Long {
        val myAccount = getMyAccount()
        // Example: totalInpour 0 with remainDiamonds 50 returns 0, while totalInpour 100 with
        // remainDiamonds 50 returns 50.
        if ((myAccount?.balances?.totalInpour ?: 0L) != 0L && myAccount != null) {
            return myAccount.balances?.remainDiamonds ?: 0L
        }
        return 0L
    }

    fun isVip(): Boolean {
        return getMyAccount()?.let {
            // A null subsInfo counts as not VIP.
            it.subsInfo?.isValid() ?: false
        } ?: false
    }


}
