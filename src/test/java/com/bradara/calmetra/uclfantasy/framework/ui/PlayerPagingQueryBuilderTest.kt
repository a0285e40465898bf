/*
 * Checks the SQL text that PlayerPagingQueryBuilder produces for the PLAYERS table: how search
 * text is quoted, the count variant, which value range is applied, and how sorting and
 * recommendation shape the ORDER BY.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.domain.config.TransferFilterColumn
import com.bradara.calmetra.uclfantasy.framework.ui.filter.FilterOptions
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.Order
import com.bradara.calmetra.uclfantasy.framework.ui.searchfilter.TransferFilterHeader
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PlayerPagingQueryBuilderTest {

    private val builder = PlayerPagingQueryBuilder()

    @Test
    fun searchTextStaysInsideTheLikeLiteral() {
        val query = builder.buildQuery("O'Neil", null)
        // The apostrophe is doubled, which is how SQL escapes it inside a quoted literal, so
        // O'Neil cannot end the LIKE pattern early; only active players are selected.
        assertTrue(query.startsWith("SELECT * FROM PLAYERS WHERE isActive=1 AND latinName LIKE '%O''Neil%'"))
        // isForCount turns the selection into COUNT(*).
        assertTrue(builder.buildQuery("O'Neil", null, isForCount = true).startsWith("SELECT COUNT(*) FROM PLAYERS"))
    }

    @Test
    fun affordableRangeWinsOverTheSliderRange() {
        val options = FilterOptions(
            isAffordableEnabled = true, affordableMin = 4f, affordableMax = 7.5f,
            newValueMin = 5f, newValueMax = 13f
        )
        val query = builder.buildQuery("", options)
        // With affordable enabled, 4 to 7.5 is used and the slider's 5 to 13 is left out of the
        // query.
        assertTrue(query.contains("value BETWEEN 4.0 AND 7.5"))
        assertFalse(query.contains("BETWEEN 5.0"))
    }

    @Test
    fun recommendationOverridesTheColumnSort() {
        val column = TransferFilterColumn(false, "totPts", "Pts", "stat", 60, "totPtsPrimary")
        // The sort column comes out as totPtsPrimary, not the id totPts.
        val header = TransferFilterHeader("Pts", "totPts", "totPtsPrimary", order = Order.ASC, width = 60, transferFilterColumn = column)
        val sorted = builder.buildQuery("", FilterOptions(orderBy = listOf(header)))
        assertTrue(sorted.endsWith("ORDER BY totPtsPrimary ASC"))

        val recommended = builder.buildQuery(
            "", FilterOptions(orderBy = listOf(header), recommendation = SpinnerItem("selPer", "Most selected"))
        )
        // A recommendation sorts by its own id descending and keeps only rows where that column is
        // above zero.
        assertTrue(recommended.endsWith("AND selPer > 0 ORDER BY selPer DESC"))
        // The header's ascending sort is dropped entirely.
        assertFalse(recommended.contains("totPtsPrimary"))
    }
}
