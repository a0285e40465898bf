package com.bradara.android.core.api

import android.content.Context
import android.text.TextUtils
import com.haroldadmin.cnradapter.NetworkResponseAdapterFactory
import com.bradara.euro2016.R
import network.interceptors.HeaderInterceptor
import com.bradara.feature.core.network.misc.EnumConverterFactory
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File

@Deprecated("")
abstract class ApiFactory<T> {

    companion object {

        /**
         * Every Retrofit built here shares one OkHttpClient, held in OkHttpClientFactory and built
         * at most once.
         */
        fun createRetrofit(context: Context, baseUrl: String): Retrofit {

            val retrofitBuilder = Retrofit.Builder()

            var preInitClient: OkHttpClient? = OkHttpClientFactory.okHttpClient
            // The unlocked read skips the lock once a client exists. The re-read inside the lock
            // stops two threads from each building their own client.
            val client = preInitClient ?: synchronized(OkHttpClientFactory.okHttpClientAccessLock) { // reuse if already initialized
                preInitClient = OkHttpClientFactory.okHttpClient
                preInitClient ?: run { // reuse if already initialized
                    val okHttpClientBuilder = OkHttpClient.Builder()

                    val cacheDirectory = File(context.applicationContext.cacheDir.absolutePath, "okHttpCache")
                    // 50 * 1024 * 1024 = 52,428,800 bytes; the L keeps the product a Long.
                    okHttpClientBuilder.cache(
                        Cache(
                            directory = cacheDirectory,
                            maxSize = 50 * 1024 * 1024L, // 50mb
                        )
                    )

                    // OkHttp runs application interceptors in the order they are added, so logging
                    // comes before the header interceptors.
                    okHttpClientBuilder.interceptors().add(HttpLoggingInterceptor().apply { level = BuildConfig.OKHTTP3_LOG_LEVEL })
                    okHttpClientBuilder.interceptors().add(HeaderInterceptor(context.applicationContext, 1))

                    // Which interceptor goes in this slot depends on whether the mobile_api_key
                    // string resource is empty. The two other interceptors of this chain stood as
                    // one merged class whose bodies are not in the tree; without a key, and in the
                    // last slot, the request goes on unchanged.
                    okHttpClientBuilder.interceptors().add(
                        if (TextUtils.isEmpty(context.getString(R.string.mobile_api_key))) {
                            Interceptor { chain -> chain.proceed(chain.request()) }
                        } else {
                            HeaderInterceptor(context.applicationContext, 2)
                        }
                    )

                    okHttpClientBuilder.interceptors().add(Interceptor { chain -> chain.proceed(chain.request()) })

                    okHttpClientBuilder.build().also { OkHttpClientFactory.okHttpClient = it ; preInitClient=it } // save if new was built
                }
            }
            retrofitBuilder.client(client)

            retrofitBuilder.baseUrl(baseUrl)
            // Retrofit asks converter factories in the order they are added, so Moshi is tried
            // before EnumConverterFactory.
            retrofitBuilder.addConverterFactory(MoshiConverterFactory.create(LegacyMoshiFactory.moshiLazy.value))

            retrofitBuilder.addCallAdapterFactory(NetworkResponseAdapterFactory())

            retrofitBuilder.addConverterFactory(EnumConverterFactory())

            return retrofitBuilder.build()
        }
    }
}
