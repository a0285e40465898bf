package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The jersey image and translation key that the card config gives for a player status.
 */
data class PlayerStatusImageEntity(
    @SerializedName("jerseyPath")
    val jerseyPath: String?,
    @SerializedName("status")
    val status: String?,
    @SerializedName("transKey")
    val transKey: String?
)
