package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One card of the season recap tutorial for a user in his first season, as the config feed sends
 * it.
 */
data class FirstSeasonUserTutorial(
    @SerializedName("heading1") var heading1: String? = null,
    @SerializedName("subHeading1") var subHeading1: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("btnHeading1") var btnHeading1: String? = null,
    @SerializedName("isBtnEnable") var isBtnEnable: Boolean? = null,
    @SerializedName("cardType") var cardType: String? = null
)
