package com.bradara.calmetra.uclfantasy.framework.datasource.model.live.player_points

import com.google.gson.annotations.SerializedName

/**
 * The live player-points feed: each match's score keyed by match id, and each player's total
 * points keyed by player id.
 */
data class LivePlayerPointsEntity(
    @SerializedName("scores")
    val scores: Map<String, ScoreEntity>?,
    @SerializedName("totalPoints")
    val totalPoints: Map<String, Int>?
)

/**
 * One match of [LivePlayerPointsEntity]: its clock, phase, score lines and state.
 */
data class ScoreEntity(
    @SerializedName("minuteString")
    val minuteString: String?,
    @SerializedName("phase")
    val phase: String?,
    @SerializedName("scoreLine")
    val scoreLine: List<ScoreLineEntity>?,
    @SerializedName("status")
    val status: Int?
)

/**
 * One team's line of a [ScoreEntity]: goals, whether it won, and its penalties.
 */
data class ScoreLineEntity(
    @SerializedName("GS")
    val gS: Int?,
    @SerializedName("isWinner")
    val isWinner: Int?,
    @SerializedName("tId")
    val tId: Int?,
    @SerializedName("TName")
    val tName: String?,
    @SerializedName("penalty")
    val penalty: Int?
)
