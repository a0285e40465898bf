package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

/**
 * Configuration of the stats hub, parsed from JSON.
 *
 * @property overviewTeamStats stats group that represents the overview for all teams.
 * @property overviewPlayerStats stats group that represents the overview for all players.
 * @property teamStatsGroups stats groups for teams.
 * @property playerStatsGroups stats groups for players.
 */
@JsonClass(generateAdapter = true)
data class RSStatsHubConfig(
    val overviewTeamStats: Group,
    val overviewPlayerStats: Group,
    val teamStatsGroups: List<Group>,
    val playerStatsGroups: List<Group>
) {
    /**
     * A group of stats.
     *
     * @property statsGroupName name of the group, keyed by string.
     * @property stats stats categories of the group.
     */
    @JsonClass(generateAdapter = true)
    data class Group(
        val statsGroupName: Map<String, String>,
        val stats: List<Category>,
    )

    /**
     * A single stats category of a group.
     *
     * @property statsKey key of the stat.
     * @property applySorting whether sorting is applied for this category, `true` by default.
     * @property order sort order, [Order.DESC] by default.
     */
    @JsonClass(generateAdapter = true)
    data class Category(
        val statsKey: String,
        val applySorting: Boolean = true,
        val order: Order = Order.DESC
    )
}
