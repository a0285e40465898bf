/*
 * Checks how WebViewStateListener combines a load error with a later onPageLoaded for the same
 * page in a PageSession. An error on a request under the page's own address wins over the later
 * load. An error from another origin leaves the page loaded.
 */
package com.torsano.ui.bottomsheet

import android.app.Application
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.platform.BaseLogger
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebViewStateListenerTest {

    private val page = "https://example.test/sheet"

    /**
     * Every fake request claims the main frame, so in these tests only the URL differs between the
     * errors.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * url is set to the page so that the listener and the session name the same page.
     */
    private fun session() = PageSession(
        ApplicationProvider.getApplicationContext(), object : BaseLogger() {}, null
    ).apply { url = page }

    @Test
    fun aFailedPageStaysAnErrorWhenItsLoadFinishesLater() {
        val session = session()
        val listener = WebViewStateListener(session, page)
        val view = WebView(ApplicationProvider.getApplicationContext<Application>())

        // The failed URL lies under the page's own address.
        listener.onLoadError(request("$page/main.html"))
        listener.onPageLoaded(view, page)

        assertEquals(ErrorState(page), session.state.value)
    }

    @Test
    fun subresourceErrorsFromOtherOriginsKeepThePageLoaded() {
        val session = session()
        val listener = WebViewStateListener(session, page)
        val view = WebView(ApplicationProvider.getApplicationContext<Application>())

        // This error comes from another host, so it does not count against the page.
        listener.onLoadError(request("https://ads.other.test/pixel.gif"))
        listener.onPageLoaded(view, page)

        assertEquals(LoadedState(view, page), session.state.value)
    }
}
