/*
 * Supplies AddClipUseCase instances to Dagger, building each one from a ClipsRepository taken from
 * the injected provider.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class AddClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<AddClipUseCase> {
    override fun get(): AddClipUseCase {
        // The provider is asked again on every get() call.
        val localClipRepository = clipsRepositoryProvider.get()
        return AddClipUseCase(localClipRepository)
    }
}
