package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The how-to-score page of the config feed: points by position, then the other point rules.
 */
data class HowToScoreE(
    @SerializedName("section1")
    val section1: List<Section1E>?,
    @SerializedName("section2")
    val section2: List<Section2E>?
)
