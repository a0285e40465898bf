/*
 * Creates a RenameClipUseCase on every get() call, handing it the ClipsRepository obtained from
 * the provider in that same call.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class RenameClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<RenameClipUseCase> {
    override fun get(): RenameClipUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return RenameClipUseCase(clipsRepository)
    }
}
