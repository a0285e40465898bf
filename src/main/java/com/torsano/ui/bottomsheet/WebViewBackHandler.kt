/*
 * Back action: goes back in the WebView's history when it can, otherwise calls onBack.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebView

internal class WebViewBackHandler(
    private val webView: WebView,
    private val onBack: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        if (webView.canGoBack()) webView.goBack() else onBack()
    }
}
