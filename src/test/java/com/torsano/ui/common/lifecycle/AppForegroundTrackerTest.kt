/*
 * Drives AppForegroundTracker's activity callbacks by hand and records what an observer hears. The
 * tracker is a shared object, so the test removes its observer and ends with as many pauses as
 * resumes. Robolectric's paused main looper holds the delayed background check until idleFor runs
 * it.
 */
package com.torsano.ui.common.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppForegroundTrackerTest {

    private class Recorder : LifecycleListener {
        val events = mutableListOf<String>()
        override fun onStart() { events += "start" }
        override fun onStop() { events += "stop" }
    }

    /**
     * Idles the main looper for 600 ms, which these tests treat as past the background check.
     */
    private fun waitPastBackgroundCheck() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    @Test
    fun observersHearOneStartPerForegroundAndOneStopOnlyWhenNoActivityCameBack() {
        // The same activity object goes to every callback, and the tracker counts the calls, not
        // distinct activities.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val recorder = Recorder()
        AppForegroundTracker.addObserver(recorder)

        // Two activities resume; one pauses: the app is still in the foreground.
        AppForegroundTracker.onActivityResumed(activity)
        AppForegroundTracker.onActivityResumed(activity)
        AppForegroundTracker.onActivityPaused(activity)
        waitPastBackgroundCheck()
        assertEquals(listOf("start"), recorder.events)

        // The last one pauses and another resumes within the delay: no background.
        AppForegroundTracker.onActivityPaused(activity)
        // This resume comes before the idle, so the pending check finds an activity resumed and
        // reports no stop.
        AppForegroundTracker.onActivityResumed(activity)
        waitPastBackgroundCheck()
        assertEquals(listOf("start"), recorder.events)

        AppForegroundTracker.onActivityPaused(activity)
        waitPastBackgroundCheck()
        // Only now, with nothing resumed when the check runs, is stop reported.
        assertEquals(listOf("start", "stop"), recorder.events)

        // A removed observer hears nothing more.
        AppForegroundTracker.removeObserver(recorder)
        AppForegroundTracker.onActivityResumed(activity)
        assertEquals(listOf("start", "stop"), recorder.events)
        // Balances the resume above so the shared tracker is left with nothing resumed.
        AppForegroundTracker.onActivityPaused(activity)
        waitPastBackgroundCheck()
    }
}
