/*
 * Dagger factory whose get asks the provider for a clips repository on every call and returns the
 * concrete RefreshClipFeedUseCaseImpl built from it.
 */
package com.torsano.domain.clips

import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider

internal class RefreshClipFeedUseCaseFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
) : Factory<RefreshClipFeedUseCaseImpl> {
    override fun get(): RefreshClipFeedUseCaseImpl {
        val clipsRepository = clipsRepositoryProvider.get()
        return RefreshClipFeedUseCaseImpl(clipsRepository)
    }
}
