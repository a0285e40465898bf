/*
 * Content state for a page whose WebView is ready, with its url.
 */
package com.torsano.ui.bottomsheet

import android.webkit.WebView

data class LoadedState(val webView: WebView, val url: String) : ContentState() {
    override fun toString(): String = "Loaded(webView=$webView, url=$url)"
}
