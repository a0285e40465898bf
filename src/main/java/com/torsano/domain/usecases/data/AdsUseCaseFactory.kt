/*
 * Dagger Factory that supplies a SyncUseCase; each get() call asks both providers for their
 * instances and returns a new SyncUseCase.
 */
package com.torsano.domain.usecases.data

import com.torsano.data.StoriesDataModel
import com.torsano.data.StoryAdsRepository

import dagger.internal.Factory
import dagger.internal.Provider

class AdsUseCaseFactory(
    private val storiesDataModelProvider: Provider<StoriesDataModel>,
    private val storyAdsRepositoryProvider: Provider<StoryAdsRepository>
) : Factory<SyncUseCase> {
    override fun get(): SyncUseCase {
        val storiesDataModel = storiesDataModelProvider.get()
        val storyAdsRepository = storyAdsRepositoryProvider.get()
        return SyncUseCase()
    }
}
