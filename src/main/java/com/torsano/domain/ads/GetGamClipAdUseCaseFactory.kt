/*
 * Produces AdsDefaults wired with a clips repository and an ads repository.
 */
package com.torsano.domain.ads

import com.torsano.data.ads.AdsRepositoryFactory
import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class GetGamClipAdUseCaseFactory(
    private val clipAdsRepositoryProvider: AdsRepositoryFactory,
    private val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<AdsDefaults> {
    /**
     * Each call constructs a new AdsDefaults, and its ads repository comes from
     * AdsRepositoryFactory.get() rather than from a generic Provider.
     */
    override fun get(): AdsDefaults {
        return AdsDefaults(
            clipsRepository = clipsRepositoryProvider.get(),
            clipAdsRepository = clipAdsRepositoryProvider.get(),
        )
    }
}
