package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The image versions of the card config, one for each image family.
 */
data class ImgVersionsEntity(
    @SerializedName("flags")
    val flags: Double?,
    @SerializedName("jersies")
    val jersies: Double?,
    @SerializedName("players")
    val players: Double?
)
