package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One toggler option of the config feed; the mapper turns a missing text or key into "" and a
 * missing value into 0.
 */
data class TogglerValueEntity(
    @SerializedName("text")
    val text: String?,
    @SerializedName("transKey")
    val transKey: String?,
    @SerializedName("value")
    val value: Int?
)
