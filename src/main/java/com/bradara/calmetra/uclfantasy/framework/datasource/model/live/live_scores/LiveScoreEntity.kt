package com.bradara.calmetra.uclfantasy.framework.datasource.model.live.live_scores

import com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points.ScoreLineEntity
import com.google.gson.annotations.SerializedName

/**
 * One match of the live scores feed: its clock, the players' points and stats, the two score lines
 * (the same shape as the live player points feed's), the shoot-out kicks and its state.
 */
data class LiveScoreEntity(
    @SerializedName("injuryMinute")
    val injuryMinute: Int?,
    @SerializedName("liveMinute")
    val liveMinute: Int?,
    @SerializedName("mID")
    val mID: Int?,
    @SerializedName("matchMinute")
    val matchMinute: Int?,
    @SerializedName("minuteString")
    val minuteString: String?,
    @SerializedName("pPoints")
    val pPoints: List<PPointEntity>?,
    @SerializedName("pStats")
    val pStats: List<PStatEntity>?,
    @SerializedName("phase")
    val phase: String?,
    @SerializedName("scoreLine")
    val scoreLine: List<ScoreLineEntity>?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("penalties")
    val penalties: List<PenaltyEntity>?
)

/**
 * One kick of a penalty shoot-out: the player, the team and how it ended (see PenaltyResult).
 */
data class PenaltyEntity(
    @SerializedName("pId")
    val pId: String?,
    @SerializedName("tId")
    val tId: String?,
    @SerializedName("type")
    val type: String?
)
