/*
 * Wraps an existing WebView in a new NestedScrollView. It first detaches the WebView from any
 * current parent, since a view cannot be added under two parents.
 */
package com.torsano.ui.bottomsheet

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.widget.NestedScrollView

internal class WebViewScrollContainerFactory(
    private val webView: WebView,
) : Function1<Context, NestedScrollView> {
    override operator fun invoke(ctx: Context): NestedScrollView {
        (webView.parent as? ViewGroup)?.removeView(webView)
        return NestedScrollView(ctx).apply { addView(webView) }
    }
}
