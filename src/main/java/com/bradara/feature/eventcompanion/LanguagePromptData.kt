/*
 * Carries a title, a subtitle and call-to-action text as an InfoPrompt subtype.
 */
package com.bradara.feature.eventcompanion

data class LanguagePromptData(
    val title: String,
    val subTitle: String,
    val cta: String
) : InfoPrompt()
