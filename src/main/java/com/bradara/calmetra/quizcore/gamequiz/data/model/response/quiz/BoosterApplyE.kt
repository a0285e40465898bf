package com.bradara.calmetra.quizcore.gamequiz.data.model.response.quiz

import com.google.gson.annotations.SerializedName

/**
 * The answer to applying a booster: the two wrong options that 50-50 removes, whether it worked
 * and how many 50-50 and VAR boosters the player has left.
 */
data class BoosterApplyE(
    @SerializedName("inCorrectOpt1") val inCorrectOpt1: String?,
    @SerializedName("inCorrectOpt2") val inCorrectOpt2: String?,
    @SerializedName("isSuccessful") val isSuccessful: Int?,
    @SerializedName("userFiftyLifeCnt") val userFiftyLifeCnt: Int?,
    @SerializedName("userSneakLifeCnt") val userSneakLifeCnt: Int?,
)
