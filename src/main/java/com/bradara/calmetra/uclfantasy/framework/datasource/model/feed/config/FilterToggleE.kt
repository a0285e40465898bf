package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One filter toggle of the config feed, in the order the mapper builds it.
 */
data class FilterToggleE(
    @SerializedName("value")
    val value: Int?,
    @SerializedName("displayTransKey")
    val displayTransKey: String?,
    @SerializedName("transKey")
    val transKey: String?,
    @SerializedName("isVisible")
    val isVisible: Boolean?
)
