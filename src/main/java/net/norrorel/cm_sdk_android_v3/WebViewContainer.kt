package net.norrorel.cm_sdk_android_v3

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.Keep

/**
 * Holds a WebView and places it inside a container with rounded corners.
 *
 * @property webView The WebView instance to be contained
 */
@Keep
class WebViewContainer(private val webView: WebView) {

    /**
     * Creates a RoundedCornerFrameLayout with the given background color and adds the WebView to it.
     *
     * @param backgroundColor Background color of the container
     * @return RoundedCornerFrameLayout instance containing the WebView
     */
    fun createContainer(context: Context, @ColorInt backgroundColor: Int): RoundedCornerFrameLayout {
        return RoundedCornerFrameLayout(context).apply {
            this.setBackgroundColor(backgroundColor)
            addWebViewSafely(this)
        }
    }

    /**
     * Safely adds WebView to the container by first removing it from its current parent if necessary.
     * Sets WebView's background to transparent and applies match_parent layout params.
     *
     * @param layout The layout to add the WebView to
     */
    private fun addWebViewSafely(layout: FrameLayout) {
        // A View can have only one parent, so addView throws if the WebView is still attached
        // elsewhere; detaching first lets the same WebView be moved into each new container.
        try {
            // If WebView already has a parent, remove it first
            (webView.parent as? ViewGroup)?.removeView(webView)

            // Set WebView background to transparent
            webView.setBackgroundColor(Color.TRANSPARENT)

            // Add WebView with match_parent layout params to fill the container
            layout.addView(
                webView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
        } catch (ex: Exception) {
            // The exception is not logged or rethrown, so the caller still gets a container, just
            // without the WebView inside.
            Log.e("CMP SDK", "Error adding webview")
        }
    }
}
