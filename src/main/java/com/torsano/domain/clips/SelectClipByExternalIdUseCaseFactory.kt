/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns the
 * concrete SelectClipByExternalIdUseCaseImpl built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class SelectClipByExternalIdUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<SelectClipByExternalIdUseCaseImpl>{
    override fun get(): SelectClipByExternalIdUseCaseImpl {
        val clipsRepository = clipsRepositoryProvider.get()
        return SelectClipByExternalIdUseCaseImpl(clipsRepository)
    }
}
