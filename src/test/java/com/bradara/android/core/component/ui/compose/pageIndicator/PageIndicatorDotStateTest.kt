/*
 * Checks dotStateFor dot by dot. states computes the state of every page for one selected page, so
 * each test compares the whole row at once: once with more pages than visible dots, and once with
 * every page fitting.
 */
package com.bradara.android.core.component.ui.compose.pageIndicator

import org.junit.Assert.assertEquals
import org.junit.Test

class PageIndicatorDotStateTest {

    private fun states(pageCount: Int, visibleDots: Int, selectedPage: Int) =
        (0 until pageCount).map { dotStateFor(pageCount, visibleDots, selectedPage, it) }

    @Test
    fun `a middle page shows its neighbours, shrinks the next dot on each side and hides the rest`() {
        // 10 pages, 5 visible dots, page 5 selected: pages 4 and 6 are Normal, 3 and 7 SmallEdge,
        // and 0–2 and 8–9 Invisible.
        val expected = List(10) { DotState.Invisible }.toMutableList().apply {
            this[3] = DotState.SmallEdge
            this[4] = DotState.Normal
            this[5] = DotState.Selected
            this[6] = DotState.Normal
            this[7] = DotState.SmallEdge
        }
        assertEquals(expected, states(pageCount = 10, visibleDots = 5, selectedPage = 5))
    }

    @Test
    fun `when every page fits, every dot but the selected one is normal`() {
        assertEquals(
            listOf(DotState.Normal, DotState.Normal, DotState.Selected, DotState.Normal),
            states(pageCount = 4, visibleDots = 4, selectedPage = 2),
        )
    }
}
