/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns a
 * new ClipSubtitleUseCase built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class ClipSubtitleUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<ClipSubtitleUseCase> {
    override fun get(): ClipSubtitleUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ClipSubtitleUseCase(clipsRepository)
    }
}
