/*
 * Holds in-memory clip feed state and publishes clipsStateFlow, the clip list with generated ad
 * clips inserted. The feed (adsFlow), the ad results (_clipsFlow) and triggerFlow are combined.
 * Each emission of any of them rebuilds the list through ClipsAdsCombiner, which also reads
 * selectedClipFlow and the status tracker's shared ids. Most state flows are created lazily on
 * first read, but adsFlow is forced during construction because clipsStateFlow subscribes to it.
 * The result is shared eagerly in mainScope, starting from an empty list.
 */
package com.torsano.cache.clips

import com.torsano.data.clips.ports.ClipsInMemoryDataSource
import com.torsano.data.stories.InMemoryClipLikeService
import com.torsano.data.stories.InMemoryClipShareService
import com.torsano.domain.ads.entities.AdResult
import com.torsano.domain.clips.ClipOrdering
import com.torsano.domain.clips.ClipPageSplitter
import com.torsano.domain.clips.GetSortedClipsForFirstPageUseCase
import com.torsano.domain.clips.MergeClipsWithAdsUseCase
import com.torsano.domain.clips.entities.Clip
import com.torsano.domain.clips.entities.ClipFeed
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

internal class ClipFeedCache(
    val mergeClipsWithAdsUseCase: MergeClipsWithAdsUseCase,
    val runAdAlgorithmUseCase: ClipPageSplitter,
    mainScope: CoroutineScope,
    val inMemoryClipLikeService: InMemoryClipLikeService,
    val inMemoryClipShareService: InMemoryClipShareService,
    val getClipsForAdsMergingUseCase: ClipOrdering,
    getSortedClipsForFirstPageUseCase: GetSortedClipsForFirstPageUseCase
) : ClipsInMemoryDataSource {
    private val filteredOutAdsClipIds = mutableSetOf<String>()
    private val updateActiveJobAtomic = AtomicBoolean(false)
    private val adsFlowLazy = lazy(BitmapWriter.instance)
    /**
     * This flow carries the ClipFeed, which combine passes to ClipsAdsCombiner as the clip feed.
     */
    override val adsFlow: MutableStateFlow<ClipFeed>
        get() = adsFlowLazy.value
    private val nullValueFlow = MutableStateFlow<Any?>(null)
    /**
     * Ad results; ClipsAdsCombiner matches each one to a clip by clipId.
     */
    private val _clipsFlow = MutableStateFlow<List<AdResult>>(emptyList())
    /**
     * Created on first read with an empty string as its value.
     */
    private val unityMediaTypeFlowLazy = lazy(EmptyStringStateFlowFactory.instance)
    private val unityMediaTypeFlow: MutableStateFlow<String>
        get() = unityMediaTypeFlowLazy.value
    private val _pageCollectionToMergeFlowLazy =
        lazy(FragmentCallback.instance)
    private val _pageCollectionToMergeFlow: MutableStateFlow<List<AdResult>>
        get() = _pageCollectionToMergeFlowLazy.value
    private val selectedClipFlowLazy =
        lazy(DefaultSelectedClipFactory.instance)
    /**
     * Starts as Clip.EMPTY; the combiner only reads its current value, so changing the selection
     * alone does not rebuild clipsStateFlow.
     */
    internal val selectedClipFlow: MutableStateFlow<Clip>
        get() = selectedClipFlowLazy.value
    /**
     * Created on first read, starting from an empty map.
     */
    private val unityProgressFlowLazy = lazy(EmptyMapStateFlowFactory.instance)
    private val unityProgressFlow: MutableStateFlow<Map<String, Any?>>
        get() = unityProgressFlowLazy.value
    /**
     * A StateFlow ignores values equal to its current one, so assigning a new Any() is what forces
     * combine to run again with unchanged inputs.
     */
    private val triggerFlow = MutableStateFlow(Any())

    /**
     * Reading adsFlowLazy.value here creates that flow while the cache is being constructed. The
     * lambda builds a new ClipsAdsCombiner with this cache as owner for every emission.
     */
    val clipsStateFlow: StateFlow<List<Clip>> =
        combine(
            _clipsFlow,
            adsFlowLazy.value,
            triggerFlow
        ) { ads, clipPage, _ ->
            ClipsAdsCombiner(this, ads, clipPage).combine()
        }
            .stateIn(mainScope, SharingStarted.Eagerly, emptyList())

    private val clipsForAnimationStateFlowLazy = lazy(AdapterFactory.instance)
    private val clipsForAnimationStateFlow by clipsForAnimationStateFlowLazy
}
