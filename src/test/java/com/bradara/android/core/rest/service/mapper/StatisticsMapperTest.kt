/*
 * Checks findStatisticValue, which reads from a list of StatisticModel the value whose name is the
 * service name for a Statistic.Type. It also checks Type.from, which maps a service name back to
 * its type.
 */
package com.bradara.android.core.rest.service.mapper

import com.bradara.android.core.rest.model.Statistic
import com.bradara.android.core.rest.service.mapper.StatisticsMapper.findStatisticValue
import com.bradara.feature.stats.common.models.StatisticModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StatisticsMapperTest {

    private fun stat(name: String, value: Float) = StatisticModel(name, null, null, null, value)

    @Test
    fun findStatisticValue_readsTheStatisticThatTheServiceNamesForTheKind() {
        // "goals" appears twice, with 7 and 9; the expected 7 shows that the first match wins.
        // GOALS_FOR reads "goals" and GOALS_SCORED reads "goals_scored".
        val statistics = listOf(stat("goals_scored", 3f), stat("goals", 7f), stat("title_win", 2f), stat("goals", 9f))
        assertEquals(7f, statistics.findStatisticValue(Statistic.Type.GOALS_FOR))
        assertEquals(3f, statistics.findStatisticValue(Statistic.Type.GOALS_SCORED))
        assertEquals(2f, statistics.findStatisticValue(Statistic.Type.TITLE_WIN))
        // No entry carries the name for MATCHES_PLAYED, so the result is 0f rather than null.
        assertEquals(0f, statistics.findStatisticValue(Statistic.Type.MATCHES_PLAYED))
    }

    @Test
    fun typeFrom_mapsTheServiceNameBackToTheKind() {
        assertEquals(Statistic.Type.MATCHES_PLAYED, Statistic.Type.from("matches_appearance"))
        assertEquals(Statistic.Type.MATCHES_WON, Statistic.Type.from("matches_win"))
        // Only the service name matches, not the enum constant's own name; null gives null.
        assertNull(Statistic.Type.from("MATCHES_PLAYED"))
        assertNull(Statistic.Type.from(null))
    }
}
