package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The end-of-tournament slider of the config feed; the mapper fills what is missing.
 */
data class EotSliderE(
    @SerializedName("imgVersion")
    val imgVersion: Double?,
    @SerializedName("sliderDescription")
    val sliderDescription: String?,
    @SerializedName("sliderHeading")
    val sliderHeading: String?,
    @SerializedName("uri")
    val uri: String?
)
