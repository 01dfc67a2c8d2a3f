/*
 * Builds one shared Retrofit lazily and hands out one cached API proxy per interface class.
 * getService first looks up cachedApis by class name. On a miss it binds the class to the shared
 * Retrofit through addService, which calls initRetrofit if none exists yet, then creates the proxy
 * and caches it. clearRetrofit empties both maps and drops the Retrofit, so the next getService
 * builds a fresh client.
 */
package com.dalvotix.`fun`.libraryfuyanet

import android.os.Handler
import android.os.Looper
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.dalvotix.`fun`.libraryfuyanet.interceptor.FuYaTokenInterceptor
import com.dalvotix.`fun`.libraryfuyanet.utils.FuYaGsonTools
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class FuYaHttpManager {

    private fun initRetrofit() {
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .addInterceptor(FuYaTokenInterceptor())
        // IS_DEBUG is read only when the client is built, so a later change takes effect only
        // after clearRetrofit forces a rebuild.
        if (FuYaConstants.IS_DEBUG) {
            //Log信息拦截器
            val mLoggingInterceptor = HttpLoggingInterceptor()
            mLoggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
            client.addInterceptor(mLoggingInterceptor)
        }
        mApiRetrofit = Retrofit.Builder()
            .baseUrl(FuYaConstants.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create(FuYaGsonTools.gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            // Answers reach the main thread, as Retrofit does by itself only when it sees Dalvik.
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .client(client.build())
            .build()
    }

    private var mApiRetrofit: Retrofit? = null
    private val mRetrofitServiceHashMap: HashMap<Class<*>, Retrofit?> = HashMap()
    private val cachedApis = ConcurrentHashMap<String, Any>()

    fun clearRetrofit() {
        mRetrofitServiceHashMap.clear()
        cachedApis.clear()
        mApiRetrofit = null
    }

    fun <T> addService(clz: Class<T>) {
        mApiRetrofit ?: run {
            initRetrofit()
        }
        addService(clz, mApiRetrofit)
    }

    /**
     * A class bound here to its own Retrofit keeps it unless a proxy was already cached under its
     * name; a null binding makes getService fall back to the shared instance.
     */
    fun <T> addService(clz: Class<T>, retrofit: Retrofit?) {
        mRetrofitServiceHashMap[clz] = retrofit
    }

    fun <T> getService(clz: Class<T>): T? {
        val apiName = clz.name
        // A cache hit returns the stored proxy without touching either Retrofit or the binding
        // map.
        return if (cachedApis[apiName] != null) cast<T>(cachedApis[apiName]!!) else {
            when {
                mRetrofitServiceHashMap[clz] == null -> {
                    addService(clz)
                }
            }
            val api = mRetrofitServiceHashMap[clz]?.create(clz)
            if (api != null) cachedApis[apiName] = api as Any
            api
        }
    }

    fun <T> cast(obj: Any): T {
        return obj as T
    }

    companion object {
        val INSTANCE: FuYaHttpManager = FuYaHttpManager()
    }

}
