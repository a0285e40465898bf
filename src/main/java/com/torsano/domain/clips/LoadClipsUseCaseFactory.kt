/*
 * Produces LoadClipsUseCase objects for Dagger, building a new one around the provider's
 * ClipsRepository whenever get() is called.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class LoadClipsUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<LoadClipsUseCase> {
    override fun get(): LoadClipsUseCase {
        val localClipRepository = clipsRepositoryProvider.get()
        return LoadClipsUseCase(localClipRepository)
    }
}
