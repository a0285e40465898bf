/*
 * Builds GetClientAdsUseCase from an ads repository and a clips repository, and fetches both when
 * get() runs rather than when the factory is created.
 */
package com.torsano.domain.ads

import com.torsano.data.ads.AdsRepositoryFactory
import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class GetClientAdsUseCaseFactory(
    private val clipAdsRepositoryProvider: AdsRepositoryFactory,
    private val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<GetClientAdsUseCase> {
    /**
     * Each call returns a new use case object.
     */
    override fun get(): GetClientAdsUseCase {
        return GetClientAdsUseCase(
            clipAdsRepository = clipAdsRepositoryProvider.get(),
            clipsRepository = clipsRepositoryProvider.get()
        )
    }
}
