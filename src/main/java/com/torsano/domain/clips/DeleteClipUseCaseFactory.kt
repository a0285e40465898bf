/*
 * Builds a DeleteClipUseCase for Dagger on each get() call, passing it the ClipsRepository the
 * provider returns at that moment.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class DeleteClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<DeleteClipUseCase> {
    override fun get(): DeleteClipUseCase {
        val localClipRepository = clipsRepositoryProvider.get()
        return DeleteClipUseCase(localClipRepository)
    }
}
