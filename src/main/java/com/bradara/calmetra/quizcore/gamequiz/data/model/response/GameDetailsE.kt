package com.bradara.calmetra.quizcore.gamequiz.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A quiz's game details as the quiz API sends them (Gson, every field may be missing): the game
 * day, the timing and counts of the quiz, and the player's attempts (userDetailES).
 */
data class GameDetailsE(
    @SerializedName("atmptNo") val atmptNo: Int?,
    @SerializedName("categoryID") val categoryID: Int?,
    @SerializedName("fvtPlayer") val fvtPlayer: Int?,
    @SerializedName("gamedayId") val gamedayId: Int?,
    @SerializedName("isMatchday") val isMatchday: Int?,
    @SerializedName("maxTimePerQue") val maxTimePerQue: Int?,
    @SerializedName("pendAtmptid") val pendAtmptid: Int?,
    @SerializedName("pointProFlg") val pointProFlg: Int?,
    @SerializedName("quiztypeid") val quiztypeid: String?,
    @SerializedName("resumeFlag") val resumeFlag: Int?,
    @SerializedName("sportID") val sportID: Int?,
    @SerializedName("totAttemptCnt") val totAttemptCnt: Int?,
    @SerializedName("totLLCnt") val totLLCnt: Int?,
    @SerializedName("totQtnGameCnt") val totQtnGameCnt: Int?,
    @SerializedName("userDetails") val userDetailES: List<UserDetailE>?,
)

/**
 * One attempt of the player: the questions with which were right and which made a streak, and the
 * attempt's totals.
 */
data class UserDetailE(
    @SerializedName("arrQtnCorrect") val arrQtnCorrect: List<Int>?,
    @SerializedName("arrQtnNo") val arrQtnNo: List<Int>?,
    @SerializedName("arrQtnStreak") val arrQtnStreak: List<Int>?,
    @SerializedName("atmptNo") val atmptNo: Int?,
    @SerializedName("lLUsedCnt") val lLUsedCnt: Int?,
    @SerializedName("pctl") val pctl: Int?,
    @SerializedName("pendAtmptid") val pendAtmptid: Int?,
    @SerializedName("resumeFlag") val resumeFlag: Int?,
    @SerializedName("streakCnt") val streakCnt: Int?,
    @SerializedName("totPt") val totPt: Int?,
    @SerializedName("totQtnDelCnt") val totQtnDelCnt: Int?,
    @SerializedName("totQtnRAnsCnt") val totQtnRAnsCnt: Int?,
)
