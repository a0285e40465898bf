package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay

import com.google.gson.annotations.SerializedName

/**
 * The game-days feed: the current and first upcoming game day, the first upcoming match day, and
 * each match day's details keyed by its id.
 */
data class GameDayEntity(
    @SerializedName("cuGdid")
    val cuGdid: Int?,
    @SerializedName("ftGdid")
    val ftGdid: Int?,
    @SerializedName("ftMdid")
    val ftMdid: Int?,
    @SerializedName("mdDetails")
    val mdDetails: Map<String, MatchDayDetailsEntity>?
)
