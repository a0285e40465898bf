package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * One match day of the game-days feed: its state, phase and points.
 */
data class MatchDayDetailsEntity(
    @SerializedName("mds")
    val mds: Int?,
    @SerializedName("phId")
    val phId: Int?,
    @SerializedName("pts")
    val pts: Int?
)
