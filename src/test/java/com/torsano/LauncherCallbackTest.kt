/*
 * Checks that a bundle carrying a loading event under the listener key is passed on to the media
 * loading listener. The 1001 result and the 1002 result without a bundle deliver nothing.
 */
package com.torsano

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The clip player's results reach an opened collection's listener: its loading events, nothing else. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LauncherCallbackTest {
    @Test
    fun onlyTheLoadingEventsReachTheListener() {
        val seen = mutableListOf<LoadingEvent>()
        val receiver = LauncherCallback(object : MediaLoadingListener {
            override fun onEvent(event: LoadingEvent) { seen += event }
        }, Handler(Looper.getMainLooper()))

        receiver.send(1001, bundleOf("scroll_tile_model" to "clip-1"))
        receiver.send(1002, null)
        receiver.send(1002, bundleOf("media_loading_event_listener" to DismissedEvent))
        // Delivery goes through the main-looper handler, so the looper is idled to run it before
        // the check.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf<LoadingEvent>(DismissedEvent), seen)
    }
}
