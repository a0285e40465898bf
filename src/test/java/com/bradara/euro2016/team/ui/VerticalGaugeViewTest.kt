/*
 * Lays a VerticalGaugeView out at 10 by 200 pixels, sets its values, and runs a second measure and
 * layout pass. It then records every rectangle the view draws on a Canvas whose drawRect is
 * overridden.
 */
package com.bradara.euro2016.team.ui

import android.app.Application
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The gauge fill follows values that arrive after the gauge was laid out. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalGaugeViewTest {

    @Test
    fun valuesSetAfterLayoutMoveTheFillOnTheNextPass() {
        val view = VerticalGaugeView(RuntimeEnvironment.getApplication())
        val width = View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY)
        view.measure(width, height)
        view.layout(0, 0, 10, 200)

        // With values 100 and 50, the expected fill is the lower half, with its top at 100 of the
        // 200-pixel height.
        view.setValues(100, 50)
        // The second pass is what lets the fill pick up values that were set after the first
        // layout.
        view.measure(width, height)
        view.layout(0, 0, 10, 200)

        val rects = mutableListOf<Rect>()
        view.draw(object : Canvas() {
            override fun drawRect(r: Rect, paint: Paint) {
                // Each Rect is copied, so later changes to the passed object can't alter the ones
                // already recorded.
                rects.add(Rect(r))
            }
        })
        assertEquals(Rect(0, 100, 10, 200), rects.last())
    }
}
