/*
 * Sets InAppBrowserScreen as the content of a Robolectric ComponentActivity. The
 * InAppBrowserViewModel behind it is built from the arguments InAppBrowserFragmentBuilder makes
 * for a URL. After the main looper runs, the test finds the WebView in the window's view tree and
 * reads the last URL that Robolectric's shadow recorded for it.
 */
package com.bradara.feature.browser

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.SavedStateHandle
import com.bradara.android.core.testing.stub
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.UefaThemeIdentifierProvider
import com.bradara.feature.core.panenka.compose.defaultTheme
import com.bradara.ucl.ui.webview.InAppBrowserFragmentBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InAppBrowserScreenTest {

    /**
     * Depth-first search that returns the view itself if it is a WebView, otherwise the first
     * WebView found among a group's children in index order, or null when there is none.
     */
    private fun webView(view: View): WebView? =
        view as? WebView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { webView(group.getChildAt(it)) } }

    /** The browser opened on a link (the fragment's arguments, as InAppBrowserOpener gives them) loads that link. */
    @Test
    fun theBrowserLoadsTheLinkItIsOpenedOn() {
        val url = "https://shop.example/memorabilia"
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The two bare stub() arguments get no answers. The theme provider answers only
        // getIdentifierProvider and createTheme, and the competition fallbacks answer "1" to every
        // call.
        val viewModel = InAppBrowserViewModel(
            SavedStateHandle.createHandle(null, InAppBrowserFragmentBuilder(url).arguments),
            activity.application, stub(), stub(),
            object : InAppBrowserConfig { override val dynamicLinkDomains = emptyList<String>() },
            stub<ThemeProvider> { name, _ ->
                when (name) {
                    "getIdentifierProvider" -> stub<UefaThemeIdentifierProvider>()
                    "createTheme" -> defaultTheme
                    else -> null
                }
            },
            stub<ICompetitionFallbacks> { _, _ -> "1" },
        )
        activity.setContent { InAppBrowserScreen(viewModel) }
        // Idling the main looper lets composition run and the WebView load before the shadow is
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        // The !! fails the test outright if no WebView was composed.
        assertEquals(url, shadowOf(webView(activity.window.decorView)!!).lastLoadedUrl)
    }
}
