/*
 * Sends Unit to the update-pass screen's events on resume.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class OnResumeAction(private val viewModel: EventCompanionOnboardingViewModel) {

    suspend fun run() {
        viewModel.updatePassScreen.updateEvents.emit(Unit)
    }
}
