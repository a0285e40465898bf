package com.bradara.calmetra.uclfantasy.framework.datasource.model.player.profile

import com.google.gson.annotations.SerializedName

/**
 * The popup stats feed's value for one player: his team's fixtures, his points and stats of each
 * match played, the season's totals, and the "1"/"0" flags that tell this season's stats from
 * last season's.
 */
data class PlayerStatsEntity(
    @SerializedName("fixtures") val fixtures: List<FixtureEntity>?,
    @SerializedName("points") val points: List<MatchdayPointEntity>?,
    @SerializedName("stats") val stats: List<MatchdayStatEntity>?,
    @SerializedName("overallPoints") val overallPoints: OverallPointsEntity?,
    @SerializedName("overallStats") val overallStats: OverallStatsEntity?,
    @SerializedName("isFixtureUpdated") val isFixtureUpdated: String?,
    @SerializedName("isTourActive") val isTourActive: String?
)
