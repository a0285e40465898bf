/*
 * Dagger factory whose get asks the provider for a clips repository on every call and builds a new
 * ClipSearchUseCase around it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class ClipSearchUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
): Factory<ClipSearchUseCase> {
    override fun get(): ClipSearchUseCase {
        val clipsRepository = clipsRepositoryProvider.get()
        return ClipSearchUseCase(clipsRepository)
    }
}
