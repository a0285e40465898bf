/*
 * Forwards each title change to the callback, passing the web view's current title and URL, not
 * the title argument.
 */
package com.bradara.feature.browser

import android.webkit.WebChromeClient
import android.webkit.WebView

class InAppBrowserWebChromeClient(
    private val onReceivedTitle: (title: String?, url: String?) -> Unit
) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        super.onReceivedTitle(view, title)
        onReceivedTitle.invoke(view.title, view.url)
    }
}
