/*
 * Pairs an enabled flag with per-language prompt text, parsed from JSON by Moshi.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InfoPrompt(
    val enabled: Boolean,
    val content: InfoPromptContent,
)
