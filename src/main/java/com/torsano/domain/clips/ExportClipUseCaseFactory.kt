/*
 * Supplies ExportClipUseCase to Dagger; every get() fetches a ClipsRepository from the provider
 * and wraps it in a new use case.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

class ExportClipUseCaseFactory(
    private val clipsRepositoryProvider: Provider<ClipsRepository>
) : Factory<ExportClipUseCase> {
    override fun get(): ExportClipUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ExportClipUseCase(clipsRepository)
    }
}
