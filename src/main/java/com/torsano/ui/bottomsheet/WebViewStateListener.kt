/*
 * Turns WebView events into PageSession state. Navigation records the latest URL, and a finished
 * load publishes LoadedState unless an error was already set. An error on a URL that starts with
 * the recorded one publishes ErrorState.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebResourceRequest
import android.webkit.WebView

class WebViewStateListener(
    private val container: PageSession,
    private val pageUrl: String,
) : WebPageEventListener {
    override fun onPageLoaded(
        view: WebView,
        loadedUrl: String,
    ) {
        val currentState = container.mutableState
        // Keeps ErrorState in place, because onPageFinished still fires after a failed load.
        if (currentState.value !is ErrorState) {
            container.mutableState.value =
                LoadedState(
                    webView = view,
                    url = pageUrl,
                )
        }
    }

    override fun onLoadError(request: WebResourceRequest?) {
        val errorUrl = request?.url?.toString()
        // While the recorded URL is null or empty, every error is ignored; otherwise errors from
        // unrelated prefixes are skipped.
        if (container.url?.isNotEmpty() == true &&
            errorUrl?.startsWith(container.url ?: "") == true
        ) {
            container.mutableState.value =
                ErrorState(url = pageUrl)
        }
    }

    override fun onUrlLoading(request: WebResourceRequest?) {
        val url = request?.url
        // Requests with a null url leave the recorded URL unchanged.
        if (url != null) {
            container.url = url.toString()
        }
    }
}
