/*
 * Prompt text localized by Language, with a call-to-action and an optional icon flag that stays
 * null when the JSON omits it.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActionablePromptContent(
    val title: Map<Language, String>,
    val description: Map<Language, String>,
    val cta: ActionablePromptContentCta,
    val dismissButton: Map<Language, String>,
    val hideCompetitionIcon: Boolean? = null
)
