/*
 * Holds a background read from JSON: two optional image URLs, a required animation type and four
 * required gradient flags.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonClass
import com.bradara.feature.uefatv.api.data.content.enums.DiceAnimationType

/**
 * With generateAdapter, Moshi uses the generated DiceBackgroundModelJsonAdapter, so a missing or
 * null required field fails parsing.
 */
@JsonClass(generateAdapter = true)
data class DiceBackgroundModel(
    @com.squareup.moshi.Json(name = "imageUrl") val imageUrl: String?,
    @com.squareup.moshi.Json(name = "portraitImageUrl") val portraitImageUrl: String?,
    @com.squareup.moshi.Json(name = "animationType") val animationType: DiceAnimationType,
    @com.squareup.moshi.Json(name = "gradientLeft") val gradientLeft: Boolean,
    @com.squareup.moshi.Json(name = "gradientRight") val gradientRight: Boolean,
    @com.squareup.moshi.Json(name = "gradientTop") val gradientTop: Boolean,
    @com.squareup.moshi.Json(name = "gradientBottom") val gradientBottom: Boolean
)
