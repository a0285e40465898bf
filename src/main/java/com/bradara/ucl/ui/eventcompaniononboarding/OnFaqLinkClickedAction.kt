/*
 * Emits the clicked FAQ link on the view model's event flow.
 */
package com.bradara.ucl.ui.eventcompaniononboarding

class OnFaqLinkClickedAction(private val viewModel: EventCompanionOnboardingViewModel, private val link: String) {

    suspend fun run() {
        viewModel.eventFlow.emit(link)
    }
}
