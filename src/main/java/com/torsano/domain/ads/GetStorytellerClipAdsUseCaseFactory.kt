/*
 * Supplies GetStorytellerClipAdsUseCase, which needs only a clips repository that is resolved from
 * the provider on each get() call.
 */
package com.torsano.domain.ads

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class GetStorytellerClipAdsUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<GetStorytellerClipAdsUseCase> {
    /**
     * Each call yields a separate instance.
     */
    override fun get(): GetStorytellerClipAdsUseCase {
        return GetStorytellerClipAdsUseCase(
            clipsRepository = clipsRepositoryProvider.get(),
        )
    }
}
