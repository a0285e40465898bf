/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns a
 * new ClipProgressUseCase built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class ClipProgressUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<ClipProgressUseCase> {
    override fun get(): ClipProgressUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ClipProgressUseCase(clipsRepository)
    }
}
