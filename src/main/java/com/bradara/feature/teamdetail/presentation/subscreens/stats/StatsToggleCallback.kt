/*
 * Implements a single Function1 whose behaviour is chosen by case. Cases 0 to 6 treat owner as a
 * boolean MutableState and callback as a (Boolean, Int) function, store the incoming flag and
 * forward it with a group name resource id read from stats. Any other case treats owner as
 * StatsViewModel and callback and stats as strings, and opens player detail. The constructor
 * values must match the chosen case, or the casts fail at runtime.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.stats

import androidx.compose.runtime.MutableState
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.stats.common.models.AttakingStats
import com.bradara.feature.stats.common.models.DefendingStats
import com.bradara.feature.stats.common.models.DisciplinaryStats
import com.bradara.feature.stats.common.models.DistributionStats
import com.bradara.feature.stats.common.models.GoalkeepingStats
import com.bradara.feature.teamdetail.presentation.subscreens.stats.model.ClubStats

/**
 * Lambda callback for stats category toggle: stores the expanded state and
 * reports it together with the group of the stats; the last case opens the
 * player detail screen for the given player.
 */
class StatsToggleCallback(
    private val `case`: Int,
    private val `owner`: Any,
    private val callback: Any,
    private val stats: Any,
) : Function1<Any?, Unit> {
    override operator fun invoke(
        p1: Any?,
    ) = when (`case`) {
        0, 1, 2, 3, 4, 5, 6 -> {
            val ownerState = `owner` as MutableState<Boolean>
            val isExpanded = p1 as Boolean
            // As an example, case 3 reads the id from ClubStats.GoalScorersStats, while case 6
            // falls to else and reads it from ClubStats.KeyStats.
            val resId = when (`case`) { 0 -> (stats as GoalkeepingStats).groupNameResId; 1 -> (stats as DisciplinaryStats).groupNameResId; 2 -> (stats as AttakingStats).groupNameResId; 3 -> (stats as ClubStats.GoalScorersStats).groupNameResId; 4 -> (stats as DistributionStats).groupNameResId; 5 -> (stats as DefendingStats).groupNameResId; else -> (stats as ClubStats.KeyStats).groupNameResId }
            // The expanded state is stored before the callback runs, so the UI flag is already
            // updated when the group is reported.
            ownerState.value = isExpanded
            val cb = callback as (Boolean, Int) -> Unit
            cb(isExpanded, resId)
            Unit
        }
        else -> {
            val viewModel = `owner` as StatsViewModel
            val player = callback as String
            val competitionId = stats as String
            // The single player string becomes a one-element list of PlayerDetailParams, with
            // competitionId passed alongside.
            viewModel.playerDetailOpener.openPlayerDetail(listOf(PlayerDetailParams(player)), competitionId)
            Unit
        }
    }
}
