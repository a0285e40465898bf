/*
 * Dagger factory whose get asks the provider for a clips repository on every call and builds a new
 * FeedClipsUseCase around it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class FeedClipsUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<FeedClipsUseCase> {
    override fun get(): FeedClipsUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return FeedClipsUseCase(clipsRepository)
    }
}
