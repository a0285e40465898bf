/*
 * Holds state for the TV clip screen and keeps it filled from a clip flow. On creation it copies a
 * cached feed saved under activity hash 0 to the real key when the real key has none. It then
 * loads the paging config into state and, for a non-empty collection, collects the clip flow,
 * handing each emission to UpdateFeedCoroutine. pageNumber and feedQuery are public mutable fields
 * that ClipPageLoader reads and advances. stateFlow is exposed both mutably and read-only.
 * Clearing the model cancels the analytics service's scope.
 */
package com.torsano.ui.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipStateFlowUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.SaveClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.CacheClipIdsIfEnabledUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.ClipGetPagingConfigUseCase
import com.torsano.cliprefactoring.data.datasource.clip.ClipFeedCacheImpl
import com.torsano.cliprefactoring.data.cache.model.toClipFeedModel
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.player.PlayerController
import com.torsano.ui.ThemeHolder
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.cancel
import kotlinx.coroutines.Job

internal class ClipTvViewModel constructor(

    /** The clip the player opens on; the feed's first clip when it is not in the feed. */
    val collectionId: String?,
    val clipKey: ClipKey,

    val loadingManager: LoadingManager,
    val clipAddViewedUseCase: CacheClipIdsIfEnabledUseCase,
    private val clipListenFeedUseCase: ClipStateFlowUseCase,
    val clipFeedUpdateUseCase: GetClipFeedUseCase,
    clipGetPagingConfigUseCase: ClipGetPagingConfigUseCase,
    clipSaveEntityUseCase: SaveClipFeedUseCase,

    val exoPlayerService: PlayerController,
    val themeHolder: ThemeHolder,
    val clipTvAnalyticsService: ClipTvAnalyticsService,
) : ViewModel() {

    private var feedJob: Job? = null
    /**
     * Next page to request. At 0, ClipPageLoader loads without checking canPaginate or listState
     * and shows LOADING rather than PAGINATING.
     */
    var pageNumber: Int = 0
    /**
     * ClipPageLoader reads this at the start of each load and passes it to getClipFeed; it is null
     * until assigned.
     */
    var feedQuery: String? = null

    /**
     * Starts loading, with no paging config. Until init stores one, ClipPageLoader treats no page
     * as full.
     */
    val stateFlow: MutableStateFlow<ClipTvState> = MutableStateFlow(
        ClipTvState(
            isLoading = true,
            clipFeed = null,
            initialPagerPosition = 0,
            pagingConfig = null,
            canPaginate = true,
            listState = ListScrollState.IDLE,
        )
    )
    val state = stateFlow.asStateFlow()

    /**
     * Created with no replay and no extra buffer. An event emitted while nothing collects
     * sharedEvents is dropped, and emit suspends until every active collector has taken it.
     */
    val mutableEvents = MutableSharedFlow<StorytellerTvEvent?>()
    val sharedEvents = mutableEvents.asSharedFlow()

    init {
        // Migrate any cached feed stored under hashCodeActivity == 0 to the real activity hash.
        if (clipKey.hashCodeActivity != 0 && clipKey.collection.isNotEmpty()) {
            // The data source is cast to ClipFeedCacheImpl to reach its storage; the cast throws
            // ClassCastException for any other implementation.
            val cache = (clipListenFeedUseCase.clipRepository.cacheDataSource as ClipFeedCacheImpl).cacheStorage
            val existing = cache.feeds[clipKey]
            val mapped = existing?.toClipFeedModel()
            // The orphan entry is looked up only when the real key has no mappable feed, so an
            // existing feed is never overwritten. Example: with hashCodeActivity 42 and nothing
            // stored, a feed under the same key with 0 is saved under 42.
            if (mapped == null) {
                val orphanKey = clipKey.copy(hashCodeActivity = 0)
                val orphan = cache.feeds[orphanKey]
                val orphanMapped = orphan?.toClipFeedModel()
                if (orphanMapped != null) {
                    clipSaveEntityUseCase.saveClipFeed(clipKey, orphanMapped)
                }
            }
        }
        val settings = clipGetPagingConfigUseCase()
        // A disabled config becomes null. ClipPageLoader then sets canPaginate false after every
        // successful load, so pageNumber never advances.
        val pagingConfig = settings.clipPagingConfig.takeIf { it.isEnabled }
        stateFlow.update {
            it.copy(
                pagingConfig = pagingConfig,
            )
        }
        // With an empty collection no flow is collected, so feed emissions never reach the state.
        if (clipKey.collection.isNotEmpty()) {
            feedJob?.cancel()
            // Every emission of the clip flow updates the state; an empty cache (null) runs the
            // page loader. onEach handles emissions one at a time.
            feedJob = clipListenFeedUseCase.getClipFlow(clipKey)
                .onEach { feed -> UpdateFeedCoroutine(feed, this).invoke() }
                .launchIn(viewModelScope)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // viewModelScope work stops by itself when the model is cleared, but the analytics
        // service's separate scope must be cancelled here.
        clipTvAnalyticsService.scope.cancel()
    }
}
