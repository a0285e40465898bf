package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * The image versions of the config feed; a missing one reads as version 1.
 */
data class ImgVersionsEntity(
    @SerializedName("EOTBannerImg")
    val eOTBannerImg: Int?,
    @SerializedName("flags")
    val flags: Int?,
    @SerializedName("jersies")
    val jersies: Double?,
    @SerializedName("players")
    val players: Double?
)
