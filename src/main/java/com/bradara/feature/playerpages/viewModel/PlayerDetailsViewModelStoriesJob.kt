/*
 * Wraps the view model's stories load as a suspending call with no inputs of its own.
 */
package com.bradara.feature.playerpages.viewModel

import com.bradara.feature.playerpages.ui.overview.model.PlayerDetailsStoriesUiModel

private class PlayerDetailsViewModelStoriesJob(private val viewModel: PlayerDetailsViewModel) {
    suspend operator fun invoke(): PlayerDetailsStoriesUiModel = viewModel.loadStories()
}
