package com.bradara.calmetra.uclfantasy.framework.datasource.model.feature_card.config

import com.google.gson.annotations.SerializedName

/**
 * The tutorial carousel of the card config: its pages for each platform.
 */
data class TutorialCarouselEntity(
    @SerializedName("android")
    val android: List<AndroidEntity>?,
    @SerializedName("ios")
    val ios: List<IOSEntity>?
)
