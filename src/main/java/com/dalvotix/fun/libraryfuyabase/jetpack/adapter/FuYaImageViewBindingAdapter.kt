package com.dalvotix.`fun`.libraryfuyabase.jetpack.adapter

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.dalvotix.`fun`.libraryfuyabase.R
import com.dalvotix.`fun`.libraryfuyabase.utils.FuYaImageLoadingTool

/**
 * Binding adapters for images: a picture by url, and the app's own (WebP) icons by resource id.
 */
object FuYaImageViewBindingAdapter {

    /** Falls back to the default mipmap when the url is missing or cannot be shown. */
    @JvmStatic
    @BindingAdapter("imageUrl", "placeholder")
    fun setStringImageByUrl(iv: ImageView, url: String?, @DrawableRes placeholder: Int) {
        // Binding picks this adapter only when a view sets both imageUrl and placeholder.
        FuYaImageLoadingTool.loadImage(iv.context, iv, url, placeholder)
    }

    /** An icon of the app's own resources (WebP mipmaps); 0 leaves the view as it is. */
    @JvmStatic
    @BindingAdapter("mipmapWebpSrc")
    fun setStringMipmapWebpSrc(iv: ImageView, @DrawableRes res: Int) {
        // 0 is never a valid resource id, so here it means there is nothing to set.
        if (res != 0) {
            iv.setImageResource(res)
        }
    }

    /** A picture by url with no placeholder: the view is left empty while it loads or fails. */
    @JvmStatic
    @BindingAdapter("imageUrl")
    fun setStringImageByUrl(iv: ImageView, url: String?) {
        // This one is chosen when a view sets imageUrl alone; placeholder 0 asks for none.
        FuYaImageLoadingTool.loadImage(iv.context, iv, url, 0)
    }

    /** A user's portrait by url, the default portrait while it loads or when it fails. */
    @JvmStatic
    @BindingAdapter("portraitUrl")
    fun setPortraitImageByUrl(iv: ImageView, url: String?) {
        FuYaImageLoadingTool.loadImage(iv.context, iv, url, R.mipmap.fuya_base_icon_default_woman)
    }

    /** A picture by url, shown blurred. */
    @JvmStatic
    @BindingAdapter("imageUrlBlur")
    fun setStringImageByUrlBlur(iv: ImageView, url: String?) {
        FuYaImageLoadingTool.loadImageBlur(iv.context, iv, url)
    }

    /** An icon of the app's own resources; 0 leaves the view as it is. */
    @JvmStatic
    @BindingAdapter("mipmapSrc")
    fun setStringMipmapSrc(iv: ImageView, @DrawableRes res: Int) {
        // Same rule as mipmapWebpSrc: 0 is never a resource, so nothing is set.
        if (res != 0) {
            iv.setImageResource(res)
        }
    }
}
