/*
 * Opens the profile through the view model's profile opener, passing the current competition id.
 */
package com.bradara.feature.homefeed.presentation

internal class ProfileOpenAction(
    private val viewModel: HomeFeedV2ViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.profileOpener.get().openProfile(
            viewModel.currentCompetitionId()
        )
    }
}
