/*
 * Embeds an Android WebView that runs JavaScript and fits wide pages with zoom enabled. It loads
 * the given url each time the update block runs.
 */
package com.bradara.calmetra.quizcore.core.ui.common

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewScreen(url: String) {
    AndroidView(factory = { context ->
        val webView = object : WebView(context) {}
        webView.apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link navigation inside this view instead of handing it
            // to another app.
            webViewClient = WebViewClient()
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.setSupportZoom(true)
        }
    }, update = {
        it.loadUrl(url)
    })
}
