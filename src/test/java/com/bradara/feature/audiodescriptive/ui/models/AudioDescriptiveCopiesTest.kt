/*
 * Feeds one AudioDescriptiveCopies into buildAccessibleDescription with Robolectric's application
 * context. It checks a live row and a non-live row that share the same title.
 */
package com.bradara.feature.audiodescriptive.ui.models

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A match row is spoken as title, then "live now" or its date, then the hours with no colon. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudioDescriptiveCopiesTest {

    /**
     * Of the five copies, the second, "Live now", is the one the live row speaks.
     */
    private val copies = AudioDescriptiveCopies("description", "Live now", "FAQ", "Upcoming", "Upcoming heading")

    @Test
    fun liveRowSaysLiveNowInsteadOfTheDate() {
        val context = RuntimeEnvironment.getApplication()
        assertEquals(
            "Madrid - Milan. Live now. 20 45 to 22 45",
            copies.buildAccessibleDescription(context, "Madrid - Milan", "Sat 14", "20:45", "22:45", isLive = true),
        )
        // The non-live row puts the date right after the title's full stop, with no full stop
        // before the hours, and 9:00 keeps its single hour digit.
        assertEquals(
            "Madrid - Milan. Sat 14 9 00 to 11 00",
            copies.buildAccessibleDescription(context, "Madrid - Milan", "Sat 14", "9:00", "11:00", isLive = false),
        )
    }
}
