/*
 * Checks PlayerStatsDataModelImpl.fromPlayerStatistic, which maps raw server statistics into typed
 * ones. It runs under Robolectric so that real string and plural resources are available. Names
 * that match no Type are dropped, and the rest keep their input order, duplicates included.
 * Averages sent as strings come out as doubles, and a goals entry's display name depends on
 * whether its value is whole.
 */
package com.bradara.feature.stats.common.models

import android.app.Application
import com.bradara.euro2016.R
import com.bradara.feature.core.utils.capitalizeFirstLetter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStatsDataModelImplTest {

    @Test
    fun mapsKnownStatisticsWithTheirAveragesAndDropsUnknownOnes() {
        val resources = RuntimeEnvironment.getApplication().resources
        // Four raw entries: one unknown name, one assists entry with averages, and two goals
        // entries, with values 2 and 1.5.
        val model = PlayerStatsDataModelImpl.fromPlayerStatistic(
            resources,
            PlayerStatistic(
                "p1",
                listOf(
                    StatisticModel("not_a_stat", null, null, null, 3f),
                    StatisticModel(
                        "assists", null, SeasonAverage(null, "1.5"),
                        AveragePerMatch(player = "0.25", playersSamePosition = "n/a"), 2f
                    ),
                    StatisticModel("goals", null, null, null, 2f),
                    StatisticModel("goals", null, null, null, 1.5f),
                ),
                null, null, null
            )
        )

        val stats = model.statistics!!
        // The unknown name is gone and both goals entries remain, in their original order.
        assertEquals(listOf(Type.assists, Type.goals, Type.goals), stats.map { it.type })
        // The season average string "1.5" is parsed to the double 1.5, and the player's per-match
        // "0.25" to 0.25.
        assertEquals(1.5, stats[0].seasonAverage)
        assertEquals(0.25, stats[0].averagePerMatch)
        // No total per-match average comes out of this input; it stays null.
        assertNull(stats[0].averagePerMatchTotal)
        // Whole goal counts take the plural resource; a fractional one the server's (here absent) name.
        assertEquals(
            resources.getQuantityString(R.plurals.core_lib_goals_number, 2).capitalizeFirstLetter(),
            stats[1].displayName
        )
        // The value 1.5 is not whole, so the name comes from the server's field; that field is
        // null here and reads back as an empty string.
        assertEquals("", stats[2].displayName)
        // The player id is carried through from PlayerStatistic, and no player object is built.
        assertEquals("p1", model.playerId)
        assertNull(model.player)
    }
}
