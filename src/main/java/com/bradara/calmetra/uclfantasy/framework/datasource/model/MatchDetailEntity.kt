package com.bradara.calmetra.uclfantasy.framework.datasource.model

import com.google.gson.annotations.SerializedName

/**
 * The match details feed: both teams with their scores, and the match's stats.
 */
data class MatchDetailEntity(
    @SerializedName("atCCode")
    val atCCode: String?,
    @SerializedName("atId")
    val atId: String?,
    @SerializedName("atName")
    val atName: String?,
    @SerializedName("atScore")
    val atScore: Int?,
    @SerializedName("atShortName")
    val atShortName: String?,
    @SerializedName("htCCode")
    val htCCode: String?,
    @SerializedName("htId")
    val htId: String?,
    @SerializedName("htName")
    val htName: String?,
    @SerializedName("htScore")
    val htScore: Int?,
    @SerializedName("htShortName")
    val htShortName: String?,
    @SerializedName("mId")
    val mId: Int?,
    @SerializedName("mdNo")
    val mdNo: Int?,
    @SerializedName("stats")
    val stats: List<MatchStatEntity>?
)

/**
 * One stat of the match details feed and the players that it names.
 */
data class MatchStatEntity(
    @SerializedName("players")
    val players: List<MatchStatPlayerEntity>?,
    @SerializedName("statCode")
    val statCode: String?,
    @SerializedName("statId")
    val statId: Int?,
    @SerializedName("statName")
    val statName: String?
)

/**
 * A player named by a match stat of the feed.
 */
data class MatchStatPlayerEntity(
    @SerializedName("count")
    val count: Int?,
    @SerializedName("playerId")
    val playerId: String?,
    @SerializedName("playerName")
    val playerName: String?,
    @SerializedName("teamId")
    val teamId: String?
)
