/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns the
 * concrete SelectClipUseCaseImpl built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class SelectClipUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<SelectClipUseCaseImpl>{
    override fun get(): SelectClipUseCaseImpl {
        val clipsRepository = clipsRepositoryProvider.get()
        return SelectClipUseCaseImpl(clipsRepository)
    }
}
