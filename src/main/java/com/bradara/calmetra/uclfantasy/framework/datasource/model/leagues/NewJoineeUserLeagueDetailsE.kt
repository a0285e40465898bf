package com.bradara.calmetra.uclfantasy.framework.datasource.model.leagues

import com.google.gson.annotations.SerializedName

/**
 * The user's leagues that have new joinees: one entry per league.
 */
data class NewJoineeUserLeagueDetailsE(
    @SerializedName("userLeagueDets")
    val userLeagueDets: List<UserLeagueDet>?
) {
    data class UserLeagueDet(
        @SerializedName("leagueId")
        val leagueId: Int?
    )
}
