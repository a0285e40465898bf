package com.torsano.ui.bottomsheet

import android.webkit.WebResourceRequest
import android.webkit.WebView

/**
 * Receives the page events that [BottomSheetWebViewClient] forwards from its WebView.
 */
interface WebPageEventListener {
    fun onPageLoaded(view: WebView, loadedUrl: String)

    fun onLoadError(request: WebResourceRequest?)

    fun onUrlLoading(request: WebResourceRequest?)
}
