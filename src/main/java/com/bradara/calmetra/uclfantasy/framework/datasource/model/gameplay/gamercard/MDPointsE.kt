package com.bradara.calmetra.uclfantasy.framework.datasource.model.gameplay.gamercard

import com.google.gson.annotations.SerializedName

/**
 * The points of one match day on the gamer card.
 */
data class MDPointsE(
    @SerializedName("md")
    val md: Int?,
    @SerializedName("points")
    val points: Float?
)
