/*
 * Moshi-generated JSON model of a prompt with an enabled flag, an optional theme and its content.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionablePrompt(
    val enabled: Boolean,
    val allowedTheme: String? = null,
    val content: ActionablePromptContent
)
