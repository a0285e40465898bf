package com.bradara.feature.storyteller

import dagger.assisted.AssistedFactory

/**
 * Hilt's assisted factory of the moments hub's view model: the competition comes from the caller.
 */
@AssistedFactory
interface StorytellerMomentsHubViewModelFactory {
    fun create(competitionId: String): StorytellerMomentsHubViewModel
}
