package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * One point rule of the how-to-score page: its text and its points, each with a fallback.
 */
data class Section2E(
    @SerializedName("fallback")
    val fallback: String?,
    @SerializedName("pointsTrans")
    val pointsTrans: String?,
    @SerializedName("ptFallback")
    val ptFallback: String?,
    @SerializedName("pts")
    val pts: String?,
    @SerializedName("transKey")
    val transKey: String?
)
