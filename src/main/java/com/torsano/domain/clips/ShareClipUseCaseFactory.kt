/*
 * Provides ShareClipUseCase through Dagger's Factory interface, building it from whatever
 * ClipsRepository the provider returns on each get().
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ShareClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<ShareClipUseCase> {
    override fun get(): ShareClipUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ShareClipUseCase(clipsRepository)
    }
}
