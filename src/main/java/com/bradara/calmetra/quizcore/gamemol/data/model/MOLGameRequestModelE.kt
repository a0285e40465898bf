package com.bradara.calmetra.quizcore.gamemol.data.model

import com.google.gson.annotations.SerializedName

/**
 * The body of a More or Less card request: the answer to the last card, the attempt, the two
 * players compared and how the answer was given (flags as 1 or 0).
 */
data class MOLGameRequestModelE(
    @SerializedName("answer") val answer: Int,
    @SerializedName("attemptid") val attemptid: String,
    @SerializedName("player1id") val player1id: String,
    @SerializedName("player2id") val player2id: String,
    @SerializedName("quizId") val quizId: String,
    @SerializedName("timeTaken") val timeTaken: Int,
    @SerializedName("isSkipped") val isSkipped: Int,
    @SerializedName("addedTime") val addedTime: Int,
)

/**
 * The body of a More or Less score card request.
 */
data class MOLScoreCardModelRequestE(
    @SerializedName("attemptId") val attemptId: String,
    @SerializedName("quizId") val quizId: String,
)
