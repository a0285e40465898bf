/*
 * Implements the page event listener with empty bodies, so page loads, url loads and load errors
 * in the instant sheet's WebView cause no action here.
 */
package com.torsano.ui.bottomsheet.instant

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.torsano.ui.bottomsheet.WebPageEventListener

class InstantWebViewClient() :   WebPageEventListener {
    override fun onPageLoaded(
        view: WebView,
        loadedUrl: String,
    ) {
    }

    override fun onUrlLoading(request: WebResourceRequest?) {
    }

    override fun onLoadError(request: WebResourceRequest?) {
    }
}
