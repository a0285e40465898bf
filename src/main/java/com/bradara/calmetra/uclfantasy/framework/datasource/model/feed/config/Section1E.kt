/*
 * Holds def, fwd, gk, mid, fallback and transkey strings that Gson maps from the feed config.
 */
package com.bradara.calmetra.uclfantasy.framework.datasource.model.feed.config

import com.google.gson.annotations.SerializedName

/**
 * text has no annotation, so Gson matches it by its own field name.
 */
data class Section1E(
    @SerializedName("def")
    val def: String?,
    @SerializedName("fallback")
    val fallback: String?,
    @SerializedName("fwd")
    val fwd: String?,
    @SerializedName("gk")
    val gk: String?,
    @SerializedName("mid")
    val mid: String?,
    @SerializedName("transkey")
    val transkey: String?,
    val text: String = ""

)
