/*
 * Tests `StatisticsSortingHelper` and `StatisticsTeamEntryImpl.fromRawData`. It checks which stat
 * types become rows, whose label a row takes and how values are shown, and which raw entries are
 * dropped.
 */
package com.bradara.android.core.ui.matchdetail.statistics

import com.bradara.android.core.component.statistics.StatisticsTeamEntryImpl
import com.bradara.android.core.component.ui.statistics.MatchStatsType
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModel
import com.bradara.android.core.component.ui.statistics.stuff.viewmodels.StatsRowViewModelType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StatisticsSortingHelperTest {

    /**
     * Builds entries directly, bypassing the checks in `fromRawData`.
     */
    private fun entry(name: String, value: Float, type: MatchStatsType) = StatisticsTeamEntryImpl(name, value, type)

    @Test
    fun buildStatsRows_addsARowOnlyForTypesBothTeamsHave_labelledFromTheHomeTeam() {
        // A `LinkedHashMap` keeps insertion order, so the keys list below shows exactly which rows
        // were added, and in what order.
        val rows = LinkedHashMap<MatchStatsType, StatsRowViewModel>()
        // Attempts appear only in the home list, so no attempts row may be built.
        StatisticsSortingHelper.buildStatsRows(
            listOf(MatchStatsType.BALL_POSSESSION, MatchStatsType.ATTEMPTS),
            rows,
            listOf(entry("Possession", 56.7f, MatchStatsType.BALL_POSSESSION), entry("Attempts", 3.9f, MatchStatsType.ATTEMPTS)),
            listOf(entry("Ballbesitz", 43.3f, MatchStatsType.BALL_POSSESSION)),
        )
        assertEquals(listOf(MatchStatsType.BALL_POSSESSION), rows.keys.toList())
        val row = rows.getValue(MatchStatsType.BALL_POSSESSION)
        // The label comes from the home entry, "Possession", not the away entry's "Ballbesitz".
        assertEquals("Possession", row.displayName)
        // The value is truncated, not rounded: 56.7 gives "56%" and 43.3 gives "43%".
        assertEquals("56%", row.homeDisplayValue)
        assertEquals("43%", row.awayDisplayValue)
        assertEquals(StatsRowViewModelType.CENTER_CIRCULAR, row.type)
    }

    @Test
    fun formatStatValue_truncatesCountsAndPercentages() {
        // A count drops its fraction: 3.9 gives "3", not "4".
        assertEquals("3", StatisticsSortingHelper.formatStatValue(MatchStatsType.ATTEMPTS, 3.9f))
        // 99.99 gives "99%", so a percentage never rounds up to 100.
        assertEquals("99%", StatisticsSortingHelper.formatStatValue(MatchStatsType.PASSES_ACCURACY, 99.99f))
    }

    @Test
    fun fromRawData_dropsEntriesWithoutNameValueOrType() {
        // An empty name is dropped just like a missing value or type.
        assertNull(StatisticsTeamEntryImpl.fromRawData("", 1f, MatchStatsType.ATTEMPTS))
        assertNull(StatisticsTeamEntryImpl.fromRawData("Attempts", null, MatchStatsType.ATTEMPTS))
        assertNull(StatisticsTeamEntryImpl.fromRawData("Attempts", 1f, null))
        assertEquals(entry("Attempts", 1f, MatchStatsType.ATTEMPTS), StatisticsTeamEntryImpl.fromRawData("Attempts", 1f, MatchStatsType.ATTEMPTS))
    }
}
