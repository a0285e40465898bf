/*
 * Holds a draw ID paired with a theme phase, both required strings.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DrawExceptions (
    val drawId: String,
    val themePhase: String
)
