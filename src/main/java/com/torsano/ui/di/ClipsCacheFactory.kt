/*
 * Builds a fresh ClipFeedCache on each get() by pulling one instance from each of seven providers
 * and handing them to the cache's named constructor parameters. The factory holds no instance of
 * its own. Whether two caches share a use case, service or scope therefore depends on how each
 * provider is scoped.
 */
package com.torsano.ui.di

import com.torsano.cache.clips.ClipFeedCache
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.InMemoryClipShareService
import com.torsano.domain.clips.ClipOrdering
import com.torsano.domain.clips.ClipPageSplitter
import com.torsano.domain.clips.GetSortedClipsForFirstPageUseCase
import com.torsano.domain.clips.MergeClipsWithAdsUseCase
import dagger.internal.Factory
import dagger.internal.Provider
import kotlinx.coroutines.CoroutineScope

class ClipsCacheFactory(
    clipLifecycleObserver: ClipLifecycleObserver,
    private val mergeClipsWithAdsUseCaseProvider: Provider<MergeClipsWithAdsUseCase>,
    private val runAdAlgorithmUseCaseProvider: Provider<ClipPageSplitter>,
    private val inMemoryClipLikeServiceProvider: Provider<InMemoryClipLikeService>,
    private val inMemoryClipShareServiceProvider: Provider<InMemoryClipShareService>,
    private val mainScopeProvider: Provider<CoroutineScope>,
    private val getClipsForAdsMergingUseCaseProvider: Provider<ClipOrdering>,
    private val getSortedClipsForFirstPageUseCaseProvider: Provider<GetSortedClipsForFirstPageUseCase>
) : Factory<ClipFeedCache> {
    /**
     * Every provider is resolved before the constructor runs, so a provider that throws stops the
     * build before any cache exists.
     */
    override fun get(): ClipFeedCache {
        val mergeUseCase = mergeClipsWithAdsUseCaseProvider.get()
        val runUseCase = runAdAlgorithmUseCaseProvider.get()
        val likeService = inMemoryClipLikeServiceProvider.get()
        val shareService = inMemoryClipShareServiceProvider.get()
        val scope = mainScopeProvider.get()
        val clipsMergingUseCase = getClipsForAdsMergingUseCaseProvider.get()
        val clipsFirstPageUseCase = getSortedClipsForFirstPageUseCaseProvider.get()
        // Provider names and parameter names differ. runAdAlgorithmUseCaseProvider feeds
        // runClipsAdAlgorithmUseCase, and getClipsForAdsMergingUseCaseProvider feeds
        // getClipsForMergingUseCase. The named arguments keep each value in its own slot.
        return ClipFeedCache(
            mergeClipsWithAdsUseCase = mergeUseCase,
            runClipsAdAlgorithmUseCase = runUseCase,
            coroutineScope = scope,
            likeService = likeService,
            clipShareService = shareService,
            getClipsForMergingUseCase = clipsMergingUseCase,
            getSortedClipsForFirstPageUseCase = clipsFirstPageUseCase
        )
    }
}
