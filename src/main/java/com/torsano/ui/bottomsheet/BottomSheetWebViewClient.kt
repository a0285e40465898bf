/*
 * Forwards a WebView's page-finished, resource-error and navigation callbacks to a
 * WebPageEventListener. The WebView keeps handling loading and navigation itself.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Bridge between the WebView events and the [WebPageEventListener].
 */
class BottomSheetWebViewClient(
    private val listener: WebPageEventListener,
) : WebViewClient() {
    override fun onPageFinished(
        view: WebView,
        loadedUrl: String,
    ) {
        super.onPageFinished(view, loadedUrl)
        listener.onPageLoaded(view, loadedUrl)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        super.onReceivedError(view, request, error)
        // Fires for failing subresources as well as the main page, so the listener must filter by
        // URL.
        listener.onLoadError(request)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?,
    ): Boolean {
        // The listener sees each navigation before the WebView loads it.
        listener.onUrlLoading(request)
        // Ensures that any links retain loading within the [WebView]
        return false
    }
}
