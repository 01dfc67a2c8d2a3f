package com.dalvotix.`fun`.libraryfuyabase.utils

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import jp.wasabeef.glide.transformations.BlurTransformation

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
            // Clearing first cancels an earlier load on a reused view, which would otherwise
            // replace the placeholder later.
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

    /** Loads url into iv with no placeholder: iv stays empty while loading or when url fails. */
    @JvmStatic
    fun loadImage(context: Context, iv: ImageView, url: String?) {
        loadImage(context, iv, url, 0)
    }

    /**
     * A chat picture: url is a remote address or the URI of a local file (a picture just sent); the
     * placeholder shows while loading and stays when it cannot be loaded.
     */
    @JvmStatic
    fun loadImage1(context: Context, iv: ImageView, url: String, @DrawableRes placeholder: Int) {
        Glide.with(context)
            .load(Uri.parse(url))
            .placeholder(placeholder)
            .error(placeholder)
            .into(iv)
    }

    /** A portrait cut to a circle; the colour resource placeholder shows until it loads. */
    @JvmStatic
    fun loadImageCropCircle(context: Context, url: String?, iv: ImageView, @DrawableRes placeholder: Int) {
        // url is not checked here. Glide treats a null model as a failed load and shows the
        // placeholder.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(iv)
    }

    /** An animated WebP resource (voice playing, gift light effects) shown in iv. */
    @JvmStatic
    fun loadWebPImage(context: Context, iv: ImageView, @DrawableRes res: Int) {
        Glide.with(context).load(res).into(iv)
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

    /**
     * A picture shown blurred (a locked album entry): cropped to fill iv, then blurred. A null or
     * empty url clears the view.
     */
    @JvmStatic
    fun loadImageBlur(context: Context, iv: ImageView, url: String?) {
        if (url.isNullOrBlank()) {
            Glide.with(context).clear(iv)
            iv.setImageDrawable(null)
            return
        }
        Glide.with(context)
            .load(url)
            .transform(CenterCrop(), BlurTransformation(25, 3))
            .into(iv)
    }
}
