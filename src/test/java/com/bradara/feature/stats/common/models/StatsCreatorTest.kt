/*
 * Checks StatsCreator's attacking and distribution sections. Their input is typed statistics
 * produced by fromPlayerStatistic from name and value pairs. Goal bars come out in the section's
 * own order, each as a share of the goals total. Attempt entries and their detail legends stay
 * index-aligned when one kind of attempt is absent. Each attempted pass kind is paired with its
 * completed counterpart, or with null when that is missing.
 */
package com.bradara.feature.stats.common.models

import android.app.Application
import com.bradara.android.core.component.ui.compose.stats.HorizontalBarChartItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatsCreatorTest {

    /**
     * Goes through fromPlayerStatistic so that names become Type values, with the Robolectric
     * application's resources supplying display names.
     */
    private fun stats(vararg values: Pair<String, Float>): List<StatisticDataModel> =
        PlayerStatsDataModelImpl.fromPlayerStatistic(
            RuntimeEnvironment.getApplication().resources,
            PlayerStatistic(
                "p1",
                values.map { (name, value) -> StatisticModel(name, null, null, null, value) },
                null, null, null
            )
        ).statistics!!

    @Test
    fun attackingSectionsKeepTheirOrderAndTheAttemptDetailsStayAligned() {
        // The entries are given out of the section's order, yet the results below follow the
        // section's order.
        val data = stats(
            "attempts_blocked" to 2f,
            "goals_scored_head" to 1f,
            "attempts_off_target_outside_penalty_area" to 1f,
            "goals" to 4f,
            "attempts_off_target" to 4f,
            "attempts" to 10f,
            "goals_scored_with_right" to 3f,
        )

        // The first argument, 0, is passed as is in both tests.
        val attacking = StatsCreator.createAttackingStats(0, data)

        // Goal kinds in the section's order (right foot before head), each a share of the goals total.
        val goalBars = attacking.goalStats.chartData.filterIsInstance<HorizontalBarChartItem>()
        // Goals total 4: right foot 3 gives 3/4 = 75% and head 1 gives 1/4 = 25%, with right foot
        // first.
        assertEquals(listOf(75f, 25f), goalBars.map { it.percentageValue })
        assertEquals(Type.goals, attacking.goalStats.goalsData?.type)
        // No attempts on target: that entry and its detail are both left out, so the details line up.
        val attempts = attacking.attemptsStats
        assertEquals(
            listOf(Type.attempts_off_target, Type.attempts_blocked),
            attempts.listOfAttemps.map { (it as StatisticDataModel).type }
        )
        // Two attempt entries (off target 4, blocked 2) and two legend strings, so index i of one
        // list matches index i of the other.
        assertEquals(2, attempts.listOfAttemptsSubItemLegend.size)
        // Off target's detail starts with "(1", the one attempt off target from outside the
        // penalty area. Blocked has no detail and gets an empty string.
        assertEquals(true, (attempts.listOfAttemptsSubItemLegend[0] as String).startsWith("(1"))
        assertEquals("", attempts.listOfAttemptsSubItemLegend[1])
    }

    @Test
    fun distributionPairsEachAttemptedPassTypeWithItsCompletedOne() {
        val data = stats(
            "passes_long_attempted" to 10f,
            "passes_completed" to 80f,
            "passes_attempted" to 100f,
        )

        val passes = StatsCreator.createDistributionStats(0, data).passesStats

        // The total of attempted passes, 100, is held apart from the pairs.
        assertEquals(100f, passes.passesAttemtedData?.value)
        val pairs = passes.passesStats.entries.toList()
        assertEquals(listOf(Type.passes_attempted, Type.passes_long_attempted), pairs.map { it.key.type })
        // passes_attempted pairs with passes_completed, 80.
        assertEquals(80f, pairs[0].value?.value)
        // No passes_long_completed was given, so the long pair's completed side is null.
        assertNull(pairs[1].value)
    }
}
