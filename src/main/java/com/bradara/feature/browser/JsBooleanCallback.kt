package com.bradara.feature.browser

import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.compose.runtime.MutableState

/**
 * Reads the result of a JavaScript evaluation as a boolean and reloads the start URL when it is true.
 */
class JsBooleanCallback(
    private val webView: WebView,
    private val state: MutableState<InAppBrowserData>
): ValueCallback<String> {

    override fun onReceiveValue(value: String?) {

        // Only the exact text "true" counts; "false", "null" or a quoted string leave the page as
        // is.
        if (value!!.toBooleanStrictOrNull() == true) {
            // An empty or missing start URL never triggers a reload.
            if (!state.value.startUrl.isNullOrEmpty()) {
                state.value.startUrl?.let { webView.loadUrl(it) }
            }
        }
    }
}
