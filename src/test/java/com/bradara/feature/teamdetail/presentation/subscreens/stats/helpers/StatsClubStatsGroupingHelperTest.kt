/*
 * Checks StatsClubStatsGroupingHelper.groupStatistics, which sorts a phase's team statistics into
 * type groups and adds a goalscorers group built from the phase's scorer list. Only groups that
 * receive a statistic are kept here. The goalscorers group comes after the first two groups, which
 * here are Key and Attacking.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats.helpers

import com.bradara.feature.common.datamodels.stats.StatsCompetitionPhase
import com.bradara.feature.common.datamodels.stats.StatsPhaseDataModel
import com.bradara.feature.stats.common.models.IPlayerDataModel
import com.bradara.feature.stats.common.models.PlayerStatisticDataModel
import com.bradara.feature.stats.common.models.PlayerStatsDataModel
import com.bradara.feature.stats.common.models.TeamStatisticDataModel
import com.bradara.feature.stats.common.models.TeamStatsDataModel
import com.bradara.feature.stats.common.models.TeamStatsTypeGroup
import com.bradara.feature.stats.common.models.Type
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubPhaseStatistics
import org.junit.Assert.assertEquals
import org.junit.Test

class StatsClubStatsGroupingHelperTest {

    @Test
    fun `goalscorers follow the first two groups and groups without data are dropped`() {
        // A single goals statistic with value 3 is the only team data.
        val goals = object : TeamStatisticDataModel {
            override val type = Type.goals
            override val value = 3f
            override val displayName = "Goals"
            override val matchAvgValue: Double? = null
        }
        val stats = object : TeamStatsDataModel {
            override val statistics = listOf(goals)
        }
        // A scorer with no player and no statistics is still enough for the goalscorers group to
        // appear.
        val scorer = object : PlayerStatsDataModel {
            override val player: IPlayerDataModel? = null
            override val statistics: List<PlayerStatisticDataModel>? = null
        }
        val phase = StatsPhaseDataModel(StatsCompetitionPhase.TOURNAMENT, "Tournament")

        val groups = StatsClubStatsGroupingHelper.groupStatistics(ClubPhaseStatistics(phase, stats, listOf(scorer)))

        // Goals belong to Key and Attacking; the other four groups have no statistic and go.
        assertEquals(
            listOf(TeamStatsTypeGroup.Key, TeamStatsTypeGroup.Attacking, TeamStatsTypeGroup.Goalscorers),
            groups.map { it.typeGroup },
        )
    }
}
