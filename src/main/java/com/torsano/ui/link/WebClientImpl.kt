package com.torsano.ui.link

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

/** Reports page loads to LinkActivity's view model; the header's subtitle is the link's host. */
internal class WebClientImpl(private val activity: LinkActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        activity.binding.storytellerLinkSubTitle.text = activity.urlHost
        activity.viewModel.state.value = LinkState.Loading
    }

    override fun onPageFinished(view: WebView, url: String?) {
        activity.viewModel.state.value = LinkState.Loaded
    }
}
