/*
 * Checks how a seek helper turns a run of taps into seek callbacks, with tap times passed in as
 * plain millisecond values and the end of a run driven by a delayed task on the main Looper. The
 * listener records each callback as a string in calls, so each test compares the whole sequence in
 * order. Robolectric's main Looper runs that end task only when a test idles it past the 300 ms
 * window.
 */
package com.alletec.doris.custom.ui.view.plugin.gesture

import android.app.Application
import android.os.Looper
import com.alletec.doris.entity.SeekInterval
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Double-tap seeking: the first tap only arms the window, each later tap within 300 ms adds one
 * interval, and 300 ms after the last tap the run ends with its whole offset.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TapToSeekGestureHelperTest {

    private val calls = mutableListOf<String>()

    private val helper = TapToSeekGestureHelper(
        object : TapToSeekGestureHelper.Listener {
            override fun onSeekStarted() {
                calls += "start"
            }

            override fun onSeekProgress(offset: Long, shift: Long) {
                calls += "progress $offset $shift"
            }

            override fun onSeekFinished(seekOffset: Long) {
                calls += "finished $seekOffset"
            }
        },
        SeekInterval(seekBackwardIntervalMs = 5_000, seekForwardIntervalMs = 10_000),
        false,
    )

    @Test
    fun tapsWithinTheWindowAddUpAndTheRunEndsAfterTheLastTap() {
        helper.handleTap(1, 1_000)
        helper.handleTap(1, 1_200)
        helper.handleTap(1, 1_400)
        // Idling 400 ms carries the Looper past the 300 ms window after the tap at 1_400, so the
        // end task runs and reports the finished offset.
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)

        assertEquals(listOf("start", "progress 10000 10000", "progress 20000 10000", "finished 20000"), calls)
        // Ending the run resets the count and the started flag, so the next tap arms a fresh run.
        assertEquals(0, helper.tapCount)
        assertEquals(false, helper.seekStarted)
    }

    @Test
    fun aLateTapRestartsCountingAndBackwardTapsUseTheBackwardInterval() {
        helper.handleTap(-1, 1_000)
        // More than 300 ms later: dropped, counting starts again.
        helper.handleTap(-1, 1_500)
        // The late tap reset the count, so this tap only arms the window and just the tap at 1_700
        // adds the 5_000 ms backward interval.
        helper.handleTap(-1, 1_600)
        helper.handleTap(-1, 1_700)
        shadowOf(Looper.getMainLooper()).idleFor(400, TimeUnit.MILLISECONDS)

        assertEquals(listOf("start", "progress -5000 -5000", "finished -5000"), calls)
    }
}
