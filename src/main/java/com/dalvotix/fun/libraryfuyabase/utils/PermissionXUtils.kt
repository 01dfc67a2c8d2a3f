/*
 * Requests camera and microphone permission through PermissionX and signals the optional
 * IPermissionResult listener from the explain, settings and final-result callbacks. None of these
 * signals say whether anything was granted.
 */
package com.dalvotix.`fun`.libraryfuyabase.utils

import android.text.TextUtils
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.permissionx.guolindev.PermissionX
import com.dalvotix.`fun`.libraryfuyabase.R

/**
 *  权限请求框架 工具类
 */
object PermissionXUtils{

    /**
     * onResult takes no arguments, so callers must check permission state themselves.
     */
    interface IPermissionResult {
        fun onResult()
    }

    /**
     * 调用权限 PermissionX
     * 需要摄像头和录音权限
     */
    fun methodRequiresTwoPermission(activity: FragmentActivity, resultListener: IPermissionResult? = null) {
        PermissionX.init(activity)
            .permissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.RECORD_AUDIO)
            .onExplainRequestReason { scope, deniedList ->
                val message = activity.getString(R.string.fuya_permission_no_agree) + deniedList
                // The denied permissions are appended to the message using the list's default
                // toString form.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                resultListener?.onResult()
            } //如果用户拒绝了权限

            .onForwardToSettings { _, deniedList ->
                val message = activity.getString(R.string.fuya_message_permission_always_failed, TextUtils.join("\n", deniedList))
                // The denied permission names are joined one per line into the string resource.
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                resultListener?.onResult()
            } //用户选中不再提示

            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                resultListener?.onResult()
                //请求结束后回调，无论是否全部通过
            }
    }

}
