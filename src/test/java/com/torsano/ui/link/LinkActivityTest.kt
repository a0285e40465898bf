/*
 * Starts LinkActivity with a URL extra under a faked SDK graph. It checks that the activity's
 * WebView loads the URL and that back closes the screen. The graph is swapped before each test and
 * restored after it. The fake answers only three getters, and any other throws with its name.
 */
package com.torsano.ui.link

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.torsano.data.ClipDataSource
import com.torsano.data.platform.BaseLogger
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerDependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LinkActivityTest {

    /**
     * Every call on the proxy is answered by method name alone, and the arguments are ignored.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    private var sdkGraph: StorytellerComponent? = null

    @Before
    fun giveTheScreenAnSdkGraph() {
        // runCatching covers a graph that was never set, and in that case nothing is restored
        // afterwards.
        sdkGraph = runCatching { StorytellerDependencies.component }.getOrNull()
        StorytellerDependencies.component = fake { name ->
            when (name) {
                "getStorageProvider" -> Provider { fake<ClipDataSource> { error(it) } }
                "getLoggerProvider" -> Provider<BaseLogger> { object : BaseLogger() {} }
                "getLinkFactory" -> Provider { LinkTracker() }
                else -> error(name)
            }
        }
    }

    @After
    fun giveTheGraphBack() {
        // Keeps this fake from leaking into later tests in the same process.
        sdkGraph?.let { StorytellerDependencies.component = it }
    }

    @Test
    fun loadsTheLinkAnActionHandsInAndBackWithNoHistoryCloses() {
        // ActionManager puts the link under ARG_LINK_URL.
        val intent = Intent(ApplicationProvider.getApplicationContext(), LinkActivity::class.java)
            .putExtra("ARG_LINK_URL", "https://example.com/offer")
        // setup drives the activity through create, start and resume, so the page load has been
        // requested by this point.
        val activity = Robolectric.buildActivity(LinkActivity::class.java, intent).setup().get()

        // lastLoadedUrl is the last URL that Robolectric's WebView shadow was asked to load.
        assertEquals("https://example.com/offer", shadowOf(activity.binding.storytellerLinkWebView).lastLoadedUrl)

        // With no page history, back finishes the activity instead of going back in the WebView.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
