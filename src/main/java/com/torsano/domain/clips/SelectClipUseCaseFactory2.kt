/*
 * Dagger calls this factory to obtain a SelectClipUseCase; each get() builds a new instance from
 * the provider's current ClipsRepository.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class SelectClipUseCaseFactory2(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<SelectClipUseCase> {
    override fun get(): SelectClipUseCase {
        val localClipRepository = clipsRepositoryProvider.get()
        return SelectClipUseCase(localClipRepository)
    }
}
