/*
 * Loads a clip feed and turns it into tiles for a list, then opens the clip player when a tile is
 * tapped. reload runs in viewModelScope and uses the search use case when searchInput is set,
 * otherwise the collection feed. On success, or on an ApiException that the cached feed can cover,
 * applyClipFeed rebuilds the id-to-categories map, publishes tiles and reports the count to the
 * delegate. Any other outcome reports ContentNotFoundError. When the phone player closes,
 * ScrollTileResultReceiver marks the matching tile as selected.
 */
package com.torsano.ui.compose.viewmodel

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.os.BundleCompat
import androidx.lifecycle.viewModelScope
import com.torsano.Storyteller
import com.torsano.cliprefactoring.domain.model.clip.ClipFeedModel
import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.cliprefactoring.domain.usecase.clip.ClipPagingUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.FetchClipFeedUseCase
import com.torsano.cliprefactoring.domain.usecase.clip.GetClipFeedUseCase
import com.torsano.cliprefactoring.presentation.clip.ClipActivityLauncher
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.isDebugEnabled
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.remote.common.ApiException
import com.torsano.remote.common.result.OperationResult
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.compose.TileModel
import com.torsano.ui.compose.toTileModels
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import com.torsano.ui.tv.ClipTvActivity
import com.torsano.ui.util.AppStateUtils
import java.lang.ref.WeakReference
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch

/**
 * Shares tilesState, pendingItems, paused, reloadPending and playerVisible with its base class, so
 * every load path must end by reporting to listViewDelegate and clearing reloadPending.
 */
internal class StorytellerClipsEntryPointViewModel(
    delegate: StorytellerListViewDelegate,
    var searchInput: SearchInput?,
    private val dataModel: StorytellerClipsDataModel,
    private val settingsThemeGetUseCase: ThemeSettingsHolder,
    private val clipFeedUpdateUseCase: GetClipFeedUseCase,
    private val clipSearchFeedGetUseCase: FetchClipFeedUseCase,
    private val clipFeedUpdateCacheByViewedUseCase: ClipPagingUseCase
) : StorytellerEntryPointViewModel<StorytellerClipsDataModel>(searchInput) {

    var listViewDelegate: StorytellerListViewDelegate = delegate
        private set

    /**
     * Maps each clip id to its category names and is rebuilt on each applied feed, so loadContent
     * only finds ids from the latest feed.
     */
    private val clipListsById = mutableMapOf<String, List<String>>()

    // Theme from the last loaded feed; null falls back to the use case's theme
    private var settingsTheme: SettingsTheme? = null

    /**
     * Starts loading as soon as the object is built; the fields declared above are already
     * initialized, so a load that begins synchronously can use them.
     */
    init {
        reload()
    }

    /**
     * Handler on the main looper means results arrive on the main thread; weak references let the
     * view model and delegate be collected while the player still holds this receiver, and then
     * the callbacks are simply skipped.
     */
    class ScrollTileResultReceiver(
        viewModel: StorytellerClipsEntryPointViewModel,
        delegate: StorytellerListViewDelegate
    ) : ResultReceiver(Handler(Looper.getMainLooper())) {
        private val viewModelRef = WeakReference(viewModel)
        private val delegateRef = WeakReference(delegate)

        override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
            // 1001 is sent when the clip player is closed
            if (resultCode == 1001) {
                val delegateCopy = delegateRef.get()
                delegateCopy?.onPlayerDismissed()

                if (resultData != null) {
                    // A bundle that arrives without this key is treated as a broken contract and
                    // throws instead of being ignored.
                    val scrollTileModel = BundleCompat.getParcelable(resultData, "scroll_tile_model", ScrollTileModel::class.java)
                        ?: throw IllegalStateException("Missing parcelable type:ScrollTileModel for key: scroll_tile_model")

                    val viewModel = viewModelRef.get()
                    viewModel?.updateSelectedTile(scrollTileModel.id)
                }
            }
        }
    }

    override fun setSeenStoryIds(items: Set<Int>) {}

    /**
     * Swapping the delegate before reloading makes the new load report to the new list.
     */
    override fun applySearchInput(searchInput: SearchInput, delegate: StorytellerListViewDelegate) {
        this.searchInput = searchInput
        this.listViewDelegate = delegate
        reload()
    }

    override fun reload(forceRefresh: Boolean) {
        viewModelScope.launch {
            listViewDelegate.onDataLoadStarted()

            // While a reload is pending the player is flagged visible; every completion path below
            // resets it to false.
            if (reloadPending) {
                playerVisible.value = true
            }

            // Copying the mutable property fixes the input for this whole load, even if
            // applySearchInput replaces it during the suspend, and allows the smart cast.
            val currentSearchInput = searchInput
            val result = if (currentSearchInput != null) {
                clipSearchFeedGetUseCase.fetchClipFeed(currentSearchInput)
            } else {
                val clipKey = ClipKey(dataModel.collection)
                clipFeedUpdateUseCase.getClipFeed(clipKey, shouldCache = forceRefresh)
            }

            when (result) {
                is OperationResult.Success -> {
                    applyClipFeed(result.value)
                    // Only a fresh feed sets busyState; the cache fallback below does not.
                    busyState.value = true
                    appForegrounded = false
                }
                is OperationResult.Failure -> {
                    // On API errors fall back to the cached feed
                    if (result.exception is ApiException) {
                        val clipKey = ClipKey(dataModel.collection)
                        // A null result means nothing is cached for this collection, which is
                        // reported like any other failure.
                        val cacheResult = clipFeedUpdateCacheByViewedUseCase.getClipFeed(clipKey)
                        if (cacheResult != null) {
                            applyClipFeed(cacheResult)
                            appForegrounded = false
                        } else {
                            listViewDelegate.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
                            if (reloadPending) {
                                playerVisible.value = false
                                reloadPending = false
                            }
                            appForegrounded = false
                        }
                    } else {
                        listViewDelegate.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
                        if (reloadPending) {
                            playerVisible.value = false
                            reloadPending = false
                        }
                        appForegrounded = false
                    }
                }
            }
        }
    }

    private fun updateSelectedTile(id: String) {
        // If the id is no longer among the current tiles, indexOfFirst gives -1, and that index is
        // stored as is.
        val index = tilesState.value.indexOfFirst { it.id == id }
        selectedTile.value = ScrollTileModel(id = id, index = index)
    }

    /**
     * A theme from the last applied feed takes precedence over the stored settings theme.
     */
    override fun getSettingsTheme(): SettingsTheme? = settingsTheme ?: settingsThemeGetUseCase.getTheme()

    override fun loadContent(context: Context, id: String, theme: UiTheme, style: StorytellerListViewStyle, listMarker: String, forceRefresh: Boolean) {
        // Ids missing from the latest feed get an empty category list rather than failing.
        val categories = clipListsById[id] ?: emptyList()

        listViewDelegate.onTileTapped(StorytellerTileType.Clip(id, dataModel.collection, categories))

        // UiTheme holds no clip settings (the enabled check that stood here reads none), so a tap
        // always opens the clip.

        if (AppStateUtils.isTv(context)) {
            // No receiver is passed on TV, so closing that player does not update the selected
            // tile.
            val intent = ClipTvActivity.newIntent(context, dataModel.collection, id, resultReceiver = null, dataModel.context)
            context.startActivity(intent)
        } else {
            val resultReceiver = ScrollTileResultReceiver(this, listViewDelegate)
            // The opened reason depends only on whether a search input is set, not on where the
            // tap came from.
            val reason = if (searchInput == null) OpenedReason.CLIP_LIST_TAPPED else OpenedReason.SEARCH_TAP
            ClipActivityLauncher.launch(context, dataModel.collection, id, reason, dataModel.context, searchInput, resultReceiver = resultReceiver, uiTheme = theme.resolveTheme(context, style))
        }
    }

    override fun tryOpenStory(listMarker: String): Boolean = true

    override fun buildTiles(): ImmutableList<TileModel> {
        // Placeholder tiles, shown when there is no search and the feed is empty.
        return ClipModel.PLACEHOLDERS.toTileModels(false, true).toImmutableList()
    }

    companion object {
        /**
         * Declared in the companion but written as an extension, so it can still read and write
         * the instance's private fields.
         */
        private fun StorytellerClipsEntryPointViewModel.applyClipFeed(clipFeed: ClipFeedModel) {
            clipListsById.clear()

            val clipFeedItems = clipFeed.clips
            val clips = clipFeed.clips
            val theme = clipFeed.theme

            for (clip in clipFeedItems) {
                clipListsById[clip.id] = clip.categories.map { it.name }
            }

            val tiles = when {
                // With a search, even an empty result yields an empty real list instead of
                // placeholders; an empty non-search feed keeps the previous theme and does not
                // start auto-reloading.
                searchInput != null || clips.isNotEmpty() -> {
                    settingsTheme = theme
                    startAutoReloading(clipFeed.realTimeUpdate, clipFeed.hasRealTimeUpdate)
                    // Debug mode always disables viewed ordering, whatever the feed says.
                    val enableViewedOrdering = clipFeed.enableViewedOrdering && !Storyteller.isDebugEnabled()
                    // Titles show only when the flag is explicitly true; a null anywhere in the
                    // chain counts as false.
                    val showTitle = theme?.appearance?.tiles?.title?.enabled == true
                    clips.toTileModels(enableViewedOrdering, showTitle)
                }
                else -> buildTiles()
            }.toImmutableList()

            // While paused, tiles are held in pendingItems instead of published; clearing first
            // keeps only the latest feed there.
            pendingItems.clear()
            if (paused) {
                pendingItems.addAll(tiles)
            } else {
                tilesState.value = tiles
            }
            // Placeholders are excluded from the count, so an empty non-search feed reports
            // success with 0 items.
            listViewDelegate.onDataLoadComplete(true, null, tiles.filter { !it.placeholder }.size)

            if (reloadPending) {
                playerVisible.value = false
                reloadPending = false
            }
        }
    }

}
