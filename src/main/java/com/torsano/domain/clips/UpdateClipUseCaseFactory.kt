/*
 * Returns a new UpdateClipUseCase from each get() call, built around the ClipsRepository that the
 * injected provider supplies.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class UpdateClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<UpdateClipUseCase> {
    override fun get(): UpdateClipUseCase {
        val localClipRepository = clipsRepositoryProvider.get()
        return UpdateClipUseCase(localClipRepository)
    }
}
