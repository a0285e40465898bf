/*
 * Builds an AdsSelector from one instance of each of its six dependencies, passing them as named
 * constructor arguments. Every get() call constructs a new AdsSelector, and whether its
 * dependencies are shared across calls depends on what each source's get() returns.
 */
package com.torsano.domain.ads

import com.torsano.data.settings.SettingsRepository
import com.torsano.domain.usecases.data.ShouldUseGamProvider
import dagger.internal.Factory
import dagger.internal.Provider

class AdsSelectorFactory(
    private val settingsRepositoryProvider: Provider<SettingsRepository>,
    private val getNoAdsUseCaseProvider: Provider<GetNoAdsUseCase>,
    private val getClientAdsUseCaseProvider: Provider<GetClientAdsUseCase>,
    private val getStorytellerAdsUseCaseProvider: Provider<GetStorytellerAdsUseCase>,
    private val shouldUseGamProvider: ShouldUseGamProvider,
    private val getGamClipAdUseCaseProvider: Provider<AdsDefaults>,
) : Factory<AdsSelector> {
    /**
     * Dependencies are resolved here rather than in the constructor, so none of them is created
     * until the first get().
     */
    override fun get(): AdsSelector {
        val settingsRepository = settingsRepositoryProvider.get()
        return AdsSelector(
            settingsRepository = settingsRepository,
            getNoAdsUseCase = getNoAdsUseCaseProvider.get(),
            getClientAdsUseCase =getClientAdsUseCaseProvider.get(),
            getStorytellerAdsUseCase = getStorytellerAdsUseCaseProvider.get(),
            shouldUseGamRepositoryForAdsUseCase = shouldUseGamProvider.get(),
            getGamClipAdUseCase = getGamClipAdUseCaseProvider.get()
        )
    }
}
