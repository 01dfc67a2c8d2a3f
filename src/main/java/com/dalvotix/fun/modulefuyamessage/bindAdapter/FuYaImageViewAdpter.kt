/*
 * Data-binding adapter that picks a conversation portrait by uid: two fixed uids show the bundled
 * logo, every other uid loads url with a default placeholder.
 */
package com.dalvotix.`fun`.modulefuyamessage.bindAdapter

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool
import com.dalvotix.`fun`.modulefuyamessage.R

object FuYaImageViewAdpter {
    /**
     * Both attributes must be set on a view for data binding to call this method.
     */
    @BindingAdapter("android:bind_iv_url", "android:bind_uid")
    @JvmStatic
    fun setMessagePortrait(iv: ImageView, url: String?, uid: Int) {
        // For example, uid 9999 or 10000 shows fuya_base_icon_logo and ignores url, while uid 42
        // loads url and falls back to fuya_base_icon_default_woman.
        when (uid) {
            9999 -> {
                FuYaImageLoadingTool.loadImage(
                    iv.context,
                    iv,
                    R.mipmap.fuya_base_icon_logo
                )
            }

            10000 -> {
                FuYaImageLoadingTool.loadImage(
                    iv.context,
                    iv,
                    R.mipmap.fuya_base_icon_logo
                )

            }
            else -> {
                FuYaImageLoadingTool.loadImage(
                    iv.context,
                    iv,
                    url, R.mipmap.fuya_base_icon_default_woman
                )
            }
        }

    }
}
