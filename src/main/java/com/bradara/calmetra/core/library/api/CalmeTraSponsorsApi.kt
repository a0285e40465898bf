/*
 * Builds and holds a single Retrofit client for the sponsor service and exposes one fetch that
 * returns the raw response text. build must run first: it picks a base URL from the configured
 * environment and sets up an OkHttp client with a short timeout, a small disk cache, header
 * injection and optional logging. It then stores the generated interface in companion state, which
 * getSponsors reads. getSponsors turns any failure into null.
 */
package com.bradara.calmetra.core.library.api

import android.content.Context

import com.squareup.moshi.Moshi
import com.bradara.calmetra.core.library.CalmeTraConstants
import com.bradara.calmetra.core.library.CalmeTraUtil
import com.bradara.calmetra.core.library.R
import com.bradara.calmetra.core.library.getUserAgent
import com.bradara.calmetra.core.library.isDebug

import java.io.File
import java.util.concurrent.TimeUnit

import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * For more information see [Retrofit](https://square.github.io/retrofit/).
 */
class CalmeTraSponsorsApi {

    companion object {

        /**
         * Only build sets this. Reading it before then throws, and getSponsors turns that into
         * null.
         */
        private lateinit var sponsorsBackend: CalmeTraSponsorsApiInterface

        /**
         * Synchronized so that concurrent builds don't interleave. Each call replaces the stored
         * backend with a freshly built client.
         */
        @Synchronized
        fun build(c: Context) {
            val retrofit = fspRetrofit(c)
            sponsorsBackend = retrofit.create(CalmeTraSponsorsApiInterface::class.java)
        }

        private fun fspRetrofit(context: Context): Retrofit {
            val calmeTraConstants = CalmeTraConstants.config
            val clientId = calmeTraConstants["client_id"]
            // A missing or unrecognized environment falls through to the integration endpoint.
            val pathEndpoint = when (calmeTraConstants["environment"] ?: "") {
                "prod" -> FSP_SPONSORS_API_ENDPOINT_PROD
                "pre" -> FSP_SPONSORS_API_ENDPOINT_PRE
                else -> FSP_SPONSORS_API_ENDPOINT_INT
            }
            return Retrofit.Builder()
                .baseUrl(pathEndpoint)
                .client(
                    OkHttpClient.Builder().apply {
                        // callTimeout limits the whole call, from connect through reading the
                        // body, to 3 seconds.
                        callTimeout(3, TimeUnit.SECONDS)
                        // 1024 * 1024 gives a 1 MiB response cache under the app cache directory.
                        cache(Cache((File(context.cacheDir, "fsp_service_api_cache")), 1024 * 1024))
                        addInterceptor { chain ->
                            val request = chain.request().newBuilder().apply {
                                // Removing the header first means only this one User-Agent value
                                // is sent, with no duplicate added beside an existing one.
                                removeHeader("User-Agent")
                                addHeader("User-Agent", context.getUserAgent())
                                addHeader("Accept", "application/json")
                                // The key header is added only when the resource string is not
                                // blank.
                                context.getString(R.string.fsp_api_key).takeIf { it.isNotBlank() }?.let { key ->
                                    addHeader("x-api-key", key)
                                }
                            }.build()
                            chain.proceed(request)
                        }
                        if (context.isDebug && CalmeTraUtil.isGamingApp()) {
                            // Messages are split into 2048-character pieces, so a 5000-character
                            // body is logged as lines of 2048, 2048 and 904 characters.
                            addInterceptor(HttpLoggingInterceptor { message ->
                                for (line in message.chunked(2048)) {
                                    CalmeTraUtil.log(line, "GH-$clientId-FSP")
                                }
                            }.apply {
                                level = HttpLoggingInterceptor.Level.BODY
                                // Keeps the API key value out of the logged headers.
                                redactHeader("x-api-key")
                            })
                        }
                    }.build()
                )
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
                .build()
        }

        suspend fun getSponsors(targets: String, competitionId: Int): String? {
            return try {
                // For competition 12 the phase key is "12:TOURNAMENT". The platform query falls
                // back to the interface default of android.
                sponsorsBackend.sponsors("$competitionId:TOURNAMENT", targets)
            } catch (e: Throwable) {
                // Any throwable, whether from the network, parsing or an unbuilt backend, gives
                // null, so callers can't tell a failure from a null body.
                null
            }
        }

        private const val FSP_SPONSORS_API_ENDPOINT_INT = "https://sponsor-service.int.example/"
        private const val FSP_SPONSORS_API_ENDPOINT_PRE = "https://sponsor-service.pre.example/"
        private const val FSP_SPONSORS_API_ENDPOINT_PROD = "https://sponsor-service.example/"
    }
}
