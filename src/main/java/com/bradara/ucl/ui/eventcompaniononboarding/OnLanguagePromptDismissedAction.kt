/*
 * Clears the language prompt by emitting null to its flow.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class OnLanguagePromptDismissedAction(private val viewModel: EventCompanionOnboardingViewModel) {

    suspend fun run() {
        viewModel.languagePrompt.emit(null)
    }
}
