/*
 * Keeps a block list of user ids as one comma-joined string in MMKV under sp_black_user_key. Ids
 * are appended on add and split apart on lookup.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaMMKVTools

object FuYaBlackUserListUtil {
    private const val RANGE = ","
    fun addToBlackList(userid: Int) {
        var sp = FuYaMMKVTools.getString("sp_black_user_key", "");
        // A comma is added only after the first entry, so adding 5 then 12 gives "5,12". An id
        // already present is appended again.
        if (sp.isNotEmpty()) sp += RANGE + userid else sp += userid
        FuYaMMKVTools.saveString("sp_black_user_key", sp)
    }

    fun checkUserInBlackList(userid: Int): Boolean {
        var sp = FuYaMMKVTools.getString("sp_black_user_key", "");
        if (sp.isNotEmpty()) {
            if (sp.contains(RANGE)) {
                // Entries are compared as whole strings, so 12 does not match a stored 123.
                for (suId in sp.split(RANGE)) {
                    if (suId == userid.toString()) {
                        return true
                    }
                }
            }else{
                if (sp == userid.toString()){
                    return true
                }
            }
        }
        return false
    }
}
