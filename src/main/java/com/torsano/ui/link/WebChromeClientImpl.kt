package com.torsano.ui.link

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

/** Shows the page's title and load progress in LinkActivity's header, and opens its file chooser. */
internal class WebChromeClientImpl(private val activity: LinkActivity) : WebChromeClient() {

    override fun onReceivedTitle(view: WebView, title: String?) {
        activity.binding.storytellerLinkTitle.text = title
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        activity.binding.storytellerLinkProgressBar.progress = newProgress
    }

    // The chosen file reaches the page through the activity's resultLauncher, which answers
    // filePathCallback.
    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams,
    ): Boolean {
        activity.filePathCallback = filePathCallback
        activity.resultLauncher.launch(fileChooserParams.createIntent())
        return true
    }
}
