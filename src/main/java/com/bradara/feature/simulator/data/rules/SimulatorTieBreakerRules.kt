/*
 * Sums a subgroup's points, goal difference or goals scored by looking up each of its listed team
 * ids in the data rows. An unknown group gives 0. Ids with no matching row are skipped. A team
 * with several rows counts only its first one.
 */
package com.bradara.feature.simulator.data.rules

import com.bradara.feature.simulator.data.data.SimulatorDataRow

fun sumSubgroupPoints(subgroups: Map<String, List<String>>, data: ArrayList<SimulatorDataRow>, group: String): Int {
    val teams = subgroups[group]?.mapNotNull { data.firstOrNull { dataRow -> dataRow.teamId == it }}
    return teams?.sumOf { it.points } ?: 0
}

fun sumSubgroupGoalDifference(subgroups: Map<String, List<String>>, data: ArrayList<SimulatorDataRow>, group: String): Int {
    val teams = subgroups[group]?.mapNotNull { data.firstOrNull { dataRow -> dataRow.teamId == it }}
    // Goals from home and away games are added and goals allowed subtracted once, so 3 home, 2
    // away and 4 allowed adds 1.
    return teams?.sumOf { it.goalsScoredHome + it.goalsScoredAway - it.goalsAllowed } ?: 0
}

fun sumSubgroupGoals(subgroups: Map<String, List<String>>, data: ArrayList<SimulatorDataRow>, group: String): Int {
    val teams = subgroups[group]?.mapNotNull { data.firstOrNull { dataRow -> dataRow.teamId == it }}
    return teams?.sumOf { it.goalsScoredHome + it.goalsScoredAway } ?: 0
}
