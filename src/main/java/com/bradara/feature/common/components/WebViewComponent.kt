/*
 * Shows a web page in an Accompanist WebView with JavaScript and DOM storage enabled. It reports
 * each navigation the client intercepts to onUrlClick and overlays a linear progress bar while the
 * page loads.
 */
package com.bradara.feature.common.components

import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.web.AccompanistWebViewClient
import com.google.accompanist.web.LoadingState
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewState
import com.bradara.feature.core.panenka.compose.UefaTheme

@Composable
fun WebViewComponent(modifier: Modifier = Modifier, url: String, captureBackPresses: Boolean = true, onUrlClick: (String) -> Unit) {
    val state = rememberWebViewState(url = url)
    // Remembered without keys, so the client keeps the onUrlClick lambda captured on first
    // composition.
    val webViewClient = remember {
        object : AccompanistWebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request yields the string "null", because toString is called on a
                // nullable Uri.
                val newUrl = request?.url.toString()
                onUrlClick(newUrl)
                // Returning false lets the WebView go on loading the URL itself, so onUrlClick
                // sees the navigation without cancelling it.
                return false
            }
        }
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        WebView(
            state = state,
            modifier = Modifier
                .fillMaxSize(),
            captureBackPresses = captureBackPresses,
            onCreated = { webView ->
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
            },
            client = webViewClient
        )

        val loadingState = state.loadingState
        // The bar appears only in the Loading state and takes its progress from that state.
        if (loadingState is LoadingState.Loading) {
            LinearProgressIndicator(
                progress = loadingState.progress,
                modifier = Modifier.fillMaxWidth(),
                color = UefaTheme.colors.neutral.text01
            )
        }
    }
}
