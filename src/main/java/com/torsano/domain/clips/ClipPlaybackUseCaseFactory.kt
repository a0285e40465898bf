/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns a
 * new ClipPlaybackUseCase built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class ClipPlaybackUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<ClipPlaybackUseCase> {
    override fun get(): ClipPlaybackUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ClipPlaybackUseCase(clipsRepository)
    }
}
