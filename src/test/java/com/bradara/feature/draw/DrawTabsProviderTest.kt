/*
 * Checks the tab lists that DrawTabsProvider.buildTabs returns for a draw's status and for its
 * boolean second argument. Draws come from one helper in which the status, pots and results are
 * the only inputs that vary. Tabs are compared by the subscreens' shared instances.
 */
package com.bradara.feature.draw

import com.bradara.feature.draw.api.models.DrawAPIModel
import com.bradara.feature.draw.api.models.DrawAPIModel.Status.StatusEnum
import com.bradara.feature.draw.ui.models.DrawDetailsSubscreen
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test

/** The draw detail tabs: their order by the draw's status, and results held back while a live draw's video ad plays. */
class DrawTabsProviderTest {

    /**
     * The status fills both status fields, and pots and results set the two availability flags.
     */
    private fun draw(status: StatusEnum, pots: Boolean = true, results: Boolean = true) = DrawAPIModel(
        "c", DrawAPIModel.Status(status, status, pots, results, false), "1", Date(0), "d1", "2026", null,
        DrawAPIModel.Translations(emptyMap()), null, null, null
    )

    private val pots = DrawDetailsSubscreen.Pots.instance
    private val results = DrawDetailsSubscreen.DrawResults.instance
    private val updates = DrawDetailsSubscreen.Updates.instance
    private val procedure = DrawDetailsSubscreen.Procedure.instance

    @Test
    fun tabsFollowTheDrawStatus() {
        assertEquals(listOf(pots, results, procedure), DrawTabsProvider.buildTabs(draw(StatusEnum.UPCOMING), false))
        assertEquals(listOf(results, updates, pots, procedure), DrawTabsProvider.buildTabs(draw(StatusEnum.FINISHED), false))
        // A finished draw without pots or results keeps only updates and procedure.
        assertEquals(listOf(updates, procedure), DrawTabsProvider.buildTabs(draw(StatusEnum.FINISHED, pots = false, results = false), false))
    }

    @Test
    fun aLiveDrawShowsResultsOnlyWhileItsVideoAdPlays() {
        // For a live draw, only the second argument decides whether results lead the list.
        assertEquals(listOf(updates, pots, procedure), DrawTabsProvider.buildTabs(draw(StatusEnum.LIVE), false))
        assertEquals(listOf(results, updates, pots, procedure), DrawTabsProvider.buildTabs(draw(StatusEnum.LIVE), true))
    }
}
