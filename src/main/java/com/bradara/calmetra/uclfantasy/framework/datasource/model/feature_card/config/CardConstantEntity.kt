package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * A feature-card constant of the card config feed.
 */
data class CardConstantEntity(
    @SerializedName("category")
    val category: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
