/*
 * Supplies ClipsAdUseCase instances for the dependency graph, each built around a ClipsRepository
 * that is taken from the injected provider at call time.
 */
package com.torsano.domain.ads

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ClipsAdUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<ClipsAdUseCase> {
    override fun get(): ClipsAdUseCase {
        return ClipsAdUseCase(
            clipsRepository = clipsRepositoryProvider.get(),
        )
    }
}
