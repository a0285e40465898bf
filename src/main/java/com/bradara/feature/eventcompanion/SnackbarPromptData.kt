/*
 * Carries a single message string as an InfoPrompt subtype.
 */
package com.bradara.feature.eventcompanion

data class SnackbarPromptData(
    val message: String
) : InfoPrompt()
