package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The standings columns of the config feed for small and large private leagues and for public
 * leagues.
 */
data class StandingColumnsE(
    @SerializedName("privateLeagueLessThan15Members")
    val privateLeagueLessThan15Members: ColumnListInfoE,
    @SerializedName("privateLeagueMoreThan15Members")
    val privateLeagueMoreThan15Members: ColumnListInfoE,
    @SerializedName("publicLeagueColumns")
    val publicLeagueColumns: ColumnListInfoE
)
