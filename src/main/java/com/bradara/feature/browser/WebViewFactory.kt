/*
 * Builds the browser's web view once, when AndroidView first needs it. It turns on JavaScript,
 * zoom and DOM storage, sets a full-size layout, wires the two clients to the view model's
 * callbacks, attaches a back-key listener, then loads the start URL. The empty check reads the
 * state holder later, so it must be the holder the screen keeps updating.
 */
package com.bradara.feature.browser

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.runtime.MutableState

class WebViewFactory(
    private val viewModel: InAppBrowserViewModel,
    private val state: MutableState<InAppBrowserData>
) : (Context) -> WebView {

    override fun invoke(context: Context): WebView {
        val webView = WebView(context)

        webView.settings.javaScriptEnabled = true

        webView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        webView.webViewClient = InAppBrowserWebViewClient(
            viewModel::onPageFinished,
            viewModel::openDynamicLink,
            WebViewEmptyCheckCallback(webView, state)
        )

        webView.webChromeClient = InAppBrowserWebChromeClient(viewModel::onReceivedTitle)

        webView.settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            // Pinch zoom works while the on-screen zoom buttons stay hidden.
            builtInZoomControls = true
            displayZoomControls = false
            domStorageEnabled = true

        }

        webView.setOnKeyListener(
            WebViewBackKeyListener(
                webView
            )
        )

        // The first page; a finished page that turns out empty reloads it (JsBooleanCallback).
        state.value.startUrl?.let { webView.loadUrl(it) }

        return webView
    }
}
