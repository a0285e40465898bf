/*
 * Checks that AdjustLifecycleCallbacks, registered on the application, turns analytics off through
 * AppPreferences when an activity stops and on again when it restarts. A stubbed preferences
 * object keeps the last setAnalyticsEnabled value in a local flag for the assertions.
 */
package com.bradara.ucl

import android.app.Activity
import com.bradara.android.core.data.AppPreferences
import com.bradara.android.core.testing.stub
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdjustLifecycleCallbacksTest {

    @Test
    fun analyticsAreOnAgainWhenAStoppedActivityStartsAgain() {
        // Starts true, so the first assertion shows that the stop switched it off.
        var enabled = true
        // The stub answers every call with null and keeps only setAnalyticsEnabled's first
        // argument.
        val callbacks = AdjustLifecycleCallbacks(stub<AppPreferences> { name, args ->
            if (name == "setAnalyticsEnabled") enabled = args!![0] as Boolean
            null
        })
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(callbacks)
        // setup() creates, starts and resumes the activity, so the pause and stop below begin from
        // a resumed state.
        val activity = Robolectric.buildActivity(Activity::class.java).setup()

        activity.pause().stop()
        assertFalse(enabled)
        activity.restart().resume()
        assertTrue(enabled)
        app.unregisterActivityLifecycleCallbacks(callbacks)
    }
}
