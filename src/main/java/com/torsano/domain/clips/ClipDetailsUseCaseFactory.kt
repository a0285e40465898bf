/*
 * Dagger factory whose get asks the provider for a clips repository on every call and builds a new
 * ClipDetailsUseCase around it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class ClipDetailsUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<ClipDetailsUseCase> {
    override fun get(): ClipDetailsUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ClipDetailsUseCase(clipsRepository)
    }
}
