/*
 * Composes four `DateGroupHeaderItem`s and one `DateRangeGroupHeaderItem` in a real
 * `ComponentActivity`, then reads their texts from the semantics tree in order. Dates near today
 * are built relative to the current clock. The fixed dates fall in March 2024.
 */
package com.bradara.feature.match.ui.match

import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import com.bradara.android.core.testing.composeRoot
import com.bradara.android.core.testing.texts
import com.bradara.feature.match.ui.match.data.DateGroupHeader
import com.bradara.feature.match.ui.match.data.DateRangeGroupHeader
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The fixtures' date titles: today, yesterday and tomorrow by name, other days in full, ranges by their ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateGroupHeaderItemTest {

    /**
     * Shifts today by whole days; `DAY_OF_YEAR` arithmetic rolls over month and year ends, so -1
     * on the first of a month still gives the previous day.
     */
    private fun day(offset: Int): Date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, offset) }.time

    /**
     * Only the date varies; every other header argument stays fixed.
     */
    private fun header(date: Date) = DateGroupHeader(date, 0, null, false, "1", null)

    @Test
    fun todayYesterdayAndTomorrowAreNamedOtherDaysWrittenInFullAndARangeByItsEnds() {
        // Sets year, month and day but keeps the current time of day; the test expects this date
        // to read as "Tuesday, 5 March 2024".
        val far = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5) }.time
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            Column {
                listOf(day(0), day(-1), day(1), far).forEach { DateGroupHeaderItem(header(it), onClick = null) }
                // The range runs from 3 March to the same 5 March, and the expected "3-5 March
                // 2024" writes the shared month and year once.
                DateRangeGroupHeaderItem(DateRangeGroupHeader(Calendar.getInstance().apply { set(2024, Calendar.MARCH, 3) }.time, 0, far), onClick = null)
            }
        }
        // Runs the queued main-looper work so the composition exists before its semantics are
        // read.
        shadowOf(Looper.getMainLooper()).idle()

        val shown = composeRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode.texts()
        assertEquals(listOf("Today", "Yesterday", "Tomorrow", "Tuesday, 5 March 2024", "3-5 March 2024"), shown)
    }
}
