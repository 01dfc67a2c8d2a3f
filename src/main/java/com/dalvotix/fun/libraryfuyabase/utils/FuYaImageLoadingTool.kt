package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Image loading of the app, through Glide (configured by FuYaGlideModule).
 */
object FuYaImageLoadingTool {

    /** Shows the drawable or mipmap resource res in iv. */
    @JvmStatic
    fun loadImage(context: Context, iv: ImageView, @DrawableRes res: Int) {
        Glide.with(context).load(res).into(iv)
    }

    /**
     * Loads url into iv. The placeholder shows while loading, and stays when url is null, empty or
     * cannot be loaded.
     */
    @JvmStatic
    fun loadImage(context: Context, iv: ImageView, url: String?, @DrawableRes placeholder: Int) {
        if (url.isNullOrBlank()) {
            Glide.with(context).clear(iv)
            iv.setImageResource(placeholder)
            return
        }
        Glide.with(context)
            .load(url)
            .placeholder(placeholder)
            .error(placeholder)
            .into(iv)
    }

    /**
     * A banner picture: scaled down to fit without cropping, its corners rounded by radiusPx
     * pixels. A null or empty url clears the view.
     */
    @JvmStatic
    fun loadImageBannerRound(context: Context, url: String?, iv: ImageView, radiusPx: Int) {
        if (url.isNullOrBlank()) {
            Glide.with(context).clear(iv)
            iv.setImageDrawable(null)
            return
        }
        Glide.with(context)
            .load(url)
            .transform(CenterInside(), RoundedCorners(radiusPx.coerceAtLeast(1)))
            .into(iv)
    }
}
