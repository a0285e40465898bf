/*
 * Holds one page's content state and WebView, plus a background coroutine scope, and fetches the
 * page's HTML. The state starts as LoadingState2 with an empty url. It is exposed read-only
 * through state, while mutableState stays writable for the code that drives the load. The scope
 * runs on Dispatchers.IO with a SupervisorJob, so one failed child does not cancel its siblings,
 * and it fits the blocking fetchHtml call.
 */
package com.torsano.ui.bottomsheet

import android.content.Context
import android.webkit.WebView
import com.torsano.data.platform.BaseLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request

class PageSession(
    val context: Context,
    val loggingService: BaseLogger,
    val okHttpClient: OkHttpClient?
) {
     val mutableState: MutableStateFlow<ContentState> =
        MutableStateFlow(LoadingState2(""))
     val state: StateFlow<ContentState> = mutableState.asStateFlow()

     var webView: WebView? = null
    var userAgent: String? = null

    var url: String? = null

    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Blocks until the request ends. Returns an empty string when the client is null, the response
     * is not successful or has no body, or an exception is thrown and logged.
     */
    fun fetchHtml(url: String): String {
        return try {
            val request = Request.Builder()
                .url(url)
                .header("Accept", "text/html")
                .build()

            okHttpClient?.newCall(request)?.execute().use { response ->
                if (response == null || !response.isSuccessful) "" else response.body?.string().orEmpty()
            }
        } catch (e: Exception) {
            loggingService.error("Failed to fetch html content", "WebViewContainer", e)
            ""
        }
    }

    companion object {
        /**
         * The user agent is set only when non-null, so the WebView default stays otherwise. The
         * listener gets the WebView's events through a BottomSheetWebViewClient.
         */
        fun createWebView(
            context: Context,
            url: String,
            userAgent: String?,
            listener: WebViewStateListener
        ): WebView = WebView(context).apply {
            userAgent?.let { settings.userAgentString = it }
            webViewClient = BottomSheetWebViewClient(listener)
        }
    }
}
