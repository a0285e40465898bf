/*
 * For Dagger, each get() call pulls a ClipsRepository from the injected provider and returns a new
 * GetClipsUseCase built on it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

/* describe how to create an instance of GetClipsUseCase */
class GetClipsUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<GetClipsUseCase> {
    override fun get(): GetClipsUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return GetClipsUseCase(clipsRepository)
    }
}
