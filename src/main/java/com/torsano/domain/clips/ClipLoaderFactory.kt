/*
 * Dagger factory that, on every get call, pulls a clips repository, an ads selector and a
 * coroutine dispatcher from three providers and passes them by name into a new ClipLoader.
 */
package com.torsano.domain.clips

import com.torsano.domain.ads.AdsSelector
import com.torsano.domain.clips.ports.ClipsRepository
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineDispatcher

internal class ClipLoaderFactory(
    val clipsRepositoryProvider: Provider<ClipsRepository>,
    val loadClipAdUseCaseProvider: Provider<AdsSelector>,
    val ioDispatcherProvider: javax.inject.Provider<CoroutineDispatcher>,
) : Factory<ClipLoader> {
    override fun get(): ClipLoader {
        val clipsRepository = clipsRepositoryProvider.get()
        val loadClipAdUseCase = loadClipAdUseCaseProvider.get()
        // The dispatcher comes from a javax.inject provider, unlike the two dagger.internal
        // providers above, but it is read through get the same way.
        val ioDispatcher = ioDispatcherProvider.get()
        return ClipLoader(
            clipsRepository = clipsRepository,
            loadClipAdUseCase = loadClipAdUseCase,
            ioDispatcher = ioDispatcher
        )
    }
}
