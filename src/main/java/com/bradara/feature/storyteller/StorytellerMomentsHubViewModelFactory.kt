package com.bradara.feature.storyteller

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.assisted.AssistedFactory
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Hilt's assisted factory of the moments hub's view model: the competition comes from the caller.
 */
@AssistedFactory
interface StorytellerMomentsHubViewModelFactory {
    fun create(competitionId: String): StorytellerMomentsHubViewModel
}

/**
 * The moments hub's view model of [competitionId] in the fragment's own store, made through the
 * assisted factory the first time it is read.
 */
fun Fragment.createMomentsDetailsViewModel(competitionId: String): Lazy<StorytellerMomentsHubViewModel> =
    viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<StorytellerMomentsHubViewModelFactory> { factory ->
                factory.create(competitionId)
            }
        },
    )
