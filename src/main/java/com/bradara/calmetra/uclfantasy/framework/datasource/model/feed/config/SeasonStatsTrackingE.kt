/*
 * Pairs an API path with a card name, both nullable, as Gson reads them from the feed config.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

data class SeasonStatsTrackingE(
    @SerializedName("apiPath")
    val apiPath: String?,
    @SerializedName("cardName")
    val cardName: String?
)
