/*
 * Checks that the match clock view asks for a redraw when its minute changes after it has been
 * drawn. The view is measured, laid out and drawn into a 100 by 100 bitmap, which clears its dirty
 * flag. Moving the minute from 10 to 57 must mark it dirty again.
 */
package com.bradara.euro2016.calendar.ui

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The match clock redraws its arc when the minute moves on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchTimerViewTest {

    @Test
    fun aNewMinuteOnADrawnTimerAsksForARedraw() {
        val view = MatchTimerView(RuntimeEnvironment.getApplication())
        view.setMinute(10, 10, 90)
        view.measure(
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 100, 100)
        // Drawing clears the dirty flag first, so isDirty afterwards can only come from the second
        // setMinute.
        view.draw(Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)))

        view.setMinute(57, 57, 90)

        assertTrue(view.isDirty)
    }
}
