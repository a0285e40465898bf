/*
 * Links the web view's loading events to the view model. Each resource URL is first offered to the
 * dynamic-link check, which stops loading when it takes the link. Each finished page reports its
 * title and URL before the empty-page check runs.
 */
package com.bradara.feature.browser

import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri

class InAppBrowserWebViewClient(
    private val onPageFinished: (title: String?, url: String?) -> Unit,
    private val openDynamicLink: (Uri) -> Boolean,
    private val reloadUntilSuccessful: WebViewEmptyCheckCallback
    ) : WebViewClient() {
    override fun onLoadResource(view: WebView, url: String) {
        if (openDynamicLink.invoke(url.toUri())) {
            view.stopLoading()
        } else {
            super.onLoadResource(view, url)
        }
    }
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        onPageFinished.invoke(view.title, view.url)
        reloadUntilSuccessful.invoke()
    }
}
