package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The feed versions of the card config: competition, teams and translations.
 */
data class ApiVersionsEntity(
    @SerializedName("compVersion")
    val compVersion: Int?,
    @SerializedName("teamVersion")
    val teamVersion: Int?,
    @SerializedName("transVersion")
    val transVersion: Int?
)
