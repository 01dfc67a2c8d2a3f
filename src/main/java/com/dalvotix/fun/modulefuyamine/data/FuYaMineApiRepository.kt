/*
 * Wraps three FuYaMineApi calls: one for an upload signature, one for a report and one for account
 * edits. Each builds its arguments, enqueues the request and leaves the result to the given
 * BaseCallBack. A null service from FuYaHttpManager turns each call into a silent no-op.
 */
package com.dalvotix.`fun`.modulefuyamine.data

import android.text.TextUtils

import com.dalvotix.`fun`.libraryfuyaaliyun.bean.FuYaAliyunKey
import com.dalvotix.`fun`.libraryfuyabase.data.model.FuYaUserInfo
import com.dalvotix.`fun`.libraryfuyabase.netModel.BaseCallBack
import com.dalvotix.`fun`.libraryfuyanet.FuYaHttpManager
import com.dalvotix.`fun`.modulefuyamine.data.api.FuYaMineApi

object FuYaMineApiRepository {

    /**
     * 申请云端上传用户相关文件
     */
    fun getApply(
        public: String = "true",
        observer: BaseCallBack<FuYaAliyunKey>
    ) {
        // The public flag is sent as a string, "true" unless the caller passes another value.
        FuYaHttpManager.INSTANCE.getService(FuYaMineApi::class.java)?.apply(public)?.enqueue(observer)
    }

    /**
     * 上报服务器一个新的举报事件
     *  @param uid 举报id（可不传）
     *  @param kind 举报类型
     *  @param text 举报内容
     */
    fun setReport(
        uid: String = "0",
        kind: String = "3",
        text: String,
        observer: BaseCallBack<String>
    ) {
        // When the caller leaves out uid and kind, the request goes out with "0" and "3".
        FuYaHttpManager.INSTANCE.getService(FuYaMineApi::class.java)?.report(uid, kind, text)
            ?.enqueue(observer)
    }


    /**
     * 账户信息变更，空值不提交
     * @param portrait 头像
     * @param nickname 呢称
     */
    fun setAccountInfo(
        portrait: String = "",
        nickname: String = "",
        gender: String = "",
        birthday: String = "",
        observer: BaseCallBack<FuYaUserInfo>
    ) {
        // Only non-empty fields go into the map. For example, a call with only nickname = "Kai"
        // sends {nickname=Kai}, and a call that keeps every default sends an empty map.
        val map = HashMap<String, Any>()
        if (!TextUtils.isEmpty(portrait)) {
            map["portrait"] = portrait
        }
        if (!TextUtils.isEmpty(nickname)) {
            map["nickname"] = nickname
        }
        if (!TextUtils.isEmpty(gender)) {
            map["gender"] = gender
        }
        if (!TextUtils.isEmpty(birthday)) {
            map["birthday"] = birthday
        }
        FuYaHttpManager.INSTANCE.getService(FuYaMineApi::class.java)?.accountChange(map)
            ?.enqueue(observer)
    }


}
