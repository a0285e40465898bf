/*
 * Records the fragment that PodcastOpenerImpl attaches to a proxy navigator and checks that, once
 * its builder injects the arguments, the fragment's podcastId matches the ID given to openPodcast.
 */
package com.bradara.ucl.di.openers

import android.app.Application
import androidx.fragment.app.Fragment
import com.bradara.feature.core.navigation.Navigator
import com.bradara.ucl.ui.podcastfragment.PodcastFragment
import com.bradara.ucl.ui.podcastfragment.PodcastFragmentBuilder
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PodcastOpenerImplTest {

    @Test
    fun openedPodcastScreenReadsThePodcastItWasOpenedFor() {
        val attached = mutableListOf<Fragment>()
        // Any navigator method other than attachFragment is accepted and ignored, returning null.
        val navigator = Proxy.newProxyInstance(Navigator::class.java.classLoader, arrayOf(Navigator::class.java)) { _, method, args ->
            if (method.name == "attachFragment") attached += args[0] as Fragment
            null
        } as Navigator

        PodcastOpenerImpl(navigator).openPodcast("42")

        val fragment = attached.single() as PodcastFragment
        // The field is read only after injectArguments has copied the bundle into the fragment.
        PodcastFragmentBuilder.injectArguments(fragment)
        assertEquals("42", fragment.podcastId)
    }
}
