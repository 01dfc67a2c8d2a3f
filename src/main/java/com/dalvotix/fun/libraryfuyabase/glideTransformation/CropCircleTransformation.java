/*
 * Glide bitmap transformation that crops an image to a circle sized to the requested output width
 * and height, using TransformationUtils.circleCrop with the supplied bitmap pool. equals treats
 * all instances as equal, hashCode is a fixed constant, and the disk cache key is a fixed ID
 * string, so every instance shares one cache entry per source and size.
 */
package com.dalvotix.fun.libraryfuyabase.glideTransformation;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import jp.wasabeef.glide.transformations.BitmapTransformation;

/**
 * 圆形头像栽剪切
 */
public class CropCircleTransformation extends BitmapTransformation {

    /**
     * Part of ID; changing it changes the disk cache key, so results cached under the old key are
     * no longer reused.
     */
    private static final int VERSION = 1;
    private static final String ID =
            "jp.wasabeef.glide.transformations.CropCircleTransformation." + VERSION;

    @Override
    protected Bitmap transform(Context context, BitmapPool pool,
                               Bitmap toTransform, int outWidth, int outHeight) {

        return TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        // A constant for every instance, consistent with equals treating all instances as equal.
        return 1288474723;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }
}
