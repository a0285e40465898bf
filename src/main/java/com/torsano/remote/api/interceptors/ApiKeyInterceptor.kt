/*
 * Adds SDK identification to outgoing OkHttp requests. For the SDK API host it rebuilds the query
 * string with client platform, client version and API key parameters in sorted key order, and it
 * sets an SDK User-Agent. Other hosts only get the system user agent. The key is read from
 * SharedPreferences on the first request and cached, a blank key returns a local 401, and
 * exceptions from the chain become a local 408.
 */
package com.torsano.remote.api.interceptors

import android.os.Build
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.LogHelper
import com.torsano.data.storage.PreferenceService
import com.torsano.data.storage.PreferenceStorage
import com.torsano.ui.util.PlatformType
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.LinkedHashMap
import java.util.TreeMap

class ApiKeyInterceptor(
    private val preferenceService: PreferenceService,
    private val loggingService: BaseLogger,
    private val platformType: PlatformType
) : Interceptor {

    /**
     * Preferences are read only while this is null. After the first request a missing stored key
     * stays cached as blank, so every SDK request gets the 401 until the field is reassigned.
     */
    var apiKey: String? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        if (apiKey == null) {
            // The cast requires preferenceService to be a PreferenceStorage, and any other
            // implementation throws ClassCastException here.
            apiKey = (preferenceService as PreferenceStorage).sharedPreferences
                .value.getString("StorytellerPrefs.PREFS_KEY_API_KEY", "") ?: ""
        }

        val originalRequest = chain.request()
        // OkHttp returns null for a parameter written without a value, and filterNotNull drops it,
        // so such parameters are gone from the rebuilt URL.
        val queryParamsMap: MutableMap<String, MutableList<String>> = LinkedHashMap()
        for (queryKey in originalRequest.url.queryParameterNames) {
            queryParamsMap[queryKey] =
                originalRequest.url.queryParameterValues(queryKey).filterNotNull().toMutableList()
        }

        // The host that RetrofitFactory builds the SDK's base URL on. This is a substring check,
        // so any host containing this text counts.
        val isStorytellerApi = originalRequest.url.host.contains("api.clipsdk.example")
        val newRequestBuilder: Request.Builder
        if (isStorytellerApi) {
            if (apiKey.isNullOrBlank()) {
                LogHelper.log(loggingService, "API KEY is null or blank")
                val chainRequest = chain.request()
                val message = "API KEY is required but was null or blank."
                // The 401 is built locally and chain.proceed is never called, so no network
                // request is made.
                return Response.Builder()
                    .message(message)
                    .protocol(Protocol.HTTP_2)
                    .request(chainRequest)
                    .body(message.toResponseBody("".toMediaTypeOrNull()))
                    .code(401)
                    .build()
            }

            var url = originalRequest.url.newBuilder()

            // Always add these params
            if (apiKey == null || apiKey!!.isBlank()) {
                LogHelper.log(loggingService, "API KEY is empty")
            }

            queryParamsMap["ClientPlatform"] = mutableListOf(platformType.name)
            queryParamsMap["ClientVersion"] = mutableListOf("11.1.0")

            if (apiKey != null && apiKey!!.isNotBlank()) {
                queryParamsMap["x-storyteller-api-key"] = mutableListOf(apiKey!!)
            }

            // The map holds every original key plus the added ones, so this clears the whole query
            // before it is rewritten in sorted order.
            for (key in queryParamsMap.keys) {
                url.removeAllQueryParameters(key)
            }

            // we can't guarantee we get the query params in a canonical order, so we'll enforce it
            val sortedQueryParamsMap: MutableMap<String, MutableList<String>> = TreeMap(queryParamsMap)

            for ((key, value) in sortedQueryParamsMap) {
                for (value1 in value) {
                    url = url.addQueryParameter(key, value1)
                }
            }

            newRequestBuilder = originalRequest.newBuilder()
                .url(url.build())
                .header(
                    "User-Agent",
                    "Storyteller-SDK-" +
                            platformType.name +
                            "/" +
                            "11.1.0" +
                            " (" +
                            platformType.name +
                            " version: " +
                            Build.VERSION.SDK_INT +
                            ")"
                )
        } else {
            // Other hosts get the system user agent unchanged.
            newRequestBuilder = originalRequest.newBuilder()
                .header("User-Agent", System.getProperty("http.agent") ?: "")
        }

        return try {
            chain.proceed(newRequestBuilder.build())
        } catch (e: Exception) {
            Response.Builder()
                .message(e.javaClass.name + " msg=" + e.message)
                .protocol(Protocol.HTTP_2)
                .request(originalRequest)
                .body("".toResponseBody("".toMediaTypeOrNull()))
                .code(408)
                .build()
        }
    }

    companion object
}
