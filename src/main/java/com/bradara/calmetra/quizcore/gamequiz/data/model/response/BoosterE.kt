package com.bradara.calmetra.quizcore.gamequiz.data.model.response

import com.google.gson.annotations.SerializedName

/**
 * A booster a quiz offers, as its config details send it.
 */
data class BoosterE(
    @SerializedName("boosterId") val boosterId: Int?,
    @SerializedName("boosterName") val boosterName: String?,
)
