/*
 * Configures Glide for the app: GlideUrl loads go through an OkHttp client with 15-second
 * timeouts, FuYaTokenInterceptor and retry on connection failure, while images are cached on disk
 * under glide-images and in a memory cache and bitmap pool.
 */
package com.dalvotix.`fun`.libraryfuyabase.base

import android.content.Context

import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.dalvotix.`fun`.libraryfuyanet.interceptor.FuYaTokenInterceptor

import java.io.InputStream
import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

/**
 * 当前App的glide配置 配置缓存路径
 */
@GlideModule
class FuYaGlideModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
            // The getter builds a new client on each access; it is read once here.
            val sslParams = UnsafeOkHttpClient.unsafeOkHttpClient
            registry.replace(
                GlideUrl::class.java, InputStream::class.java,
                OkHttpUrlLoader.Factory(sslParams)
            )

    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 1024 * 1024 * 100 = 104,857,600 bytes.
        val diskCacheSizeBytes  = 1024 * 1024 * 100L //100 MB
        // 31,457,280 bytes, used for both the memory cache and the bitmap pool, so up to about 60
        // MB together.
        val memoryCacheSizeBytes = 1024 * 1024 * 30L//30MB

        //设置磁盘缓存路径
        val glideImages = "glide-images"
        // The factory prefers the external cache directory and uses the internal one when external
        // storage is not available.
        builder.setDiskCache(ExternalPreferredCacheDiskCacheFactory(context, glideImages, diskCacheSizeBytes))
            .setMemoryCache(LruResourceCache(memoryCacheSizeBytes))
            .setBitmapPool(LruBitmapPool(memoryCacheSizeBytes))
    }

    object UnsafeOkHttpClient {
        /**
         * 获取OKHttpClient
         */
        val unsafeOkHttpClient: OkHttpClient
            get() = OkHttpClient.Builder() //设置超时
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS) //
                // 设置拦截器
                .addInterceptor(FuYaTokenInterceptor())
                .retryOnConnectionFailure(true) //
                .build()
    }
}
