/*
 * Creates GetStorytellerAdsUseCase with an ads repository and a clips repository, and looks both
 * up only when get() is called.
 */
package com.torsano.domain.ads

import com.torsano.data.ads.AdsRepositoryFactory
import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class GetStorytellerAdsUseCaseFactory(
    private val clipAdsRepositoryProvider: AdsRepositoryFactory,
    private val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<GetStorytellerAdsUseCase> {
    /**
     * A new use case is built on every call, and whether the two repositories are shared depends
     * on their sources.
     */
    override fun get(): GetStorytellerAdsUseCase {
        return GetStorytellerAdsUseCase(
            clipAdsRepository = clipAdsRepositoryProvider.get(),
            clipsRepository = clipsRepositoryProvider.get(),
        )
    }
}
