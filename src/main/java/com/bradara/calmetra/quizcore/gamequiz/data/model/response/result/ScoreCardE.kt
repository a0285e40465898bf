package com.bradara.calmetra.quizcore.gamequiz.data.model.response.result

import com.google.gson.annotations.SerializedName

/**
 * A finished quiz's score card as the quiz API sends it: per question whether it was right, wrong
 * or part of a streak, the attempts, the points and the player's rank and percentile.
 */
data class ScoreCardE(
    @SerializedName("arrQtnCorrect") val arrQtnCorrect: List<Int>?,
    @SerializedName("arrQtnNo") val arrQtnNo: List<Int>?,
    @SerializedName("arrQtnStreak") val arrQtnStreak: List<Int>?,
    @SerializedName("maxAttemptNo") val maxAttemptNo: Int?,
    @SerializedName("pctl") val pctl: Int?,
    @SerializedName("rightAns") val rightAns: Int?,
    @SerializedName("streakCnt") val streakCnt: Int?,
    @SerializedName("totPoints") val totPoints: Int?,
    @SerializedName("totQtn") val totQtn: Int?,
    @SerializedName("userAttemptNo") val userAttemptNo: Int?,
    @SerializedName("userRank") val userRank: Int?,
    @SerializedName("outOfScore") val outOfScore: Int?,
)
