/*
 * Backs a list of story tiles with a stories data source, chosen by a collection scope or, when
 * search input is given, a search scope. The init block subscribes to the source's page events and
 * story list, pushes categories, then loads. Tiles go to tilesState, or to pendingItems while
 * paused. Tapping a tile reports it to the delegate and may enter the story with a ResultReceiver,
 * which later runs any pending story action. Player events come back through setupDelegates, which
 * sets scroll targets and player visibility.
 */
package com.torsano.ui.compose.viewmodel

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.ResultReceiver
import androidx.core.os.BundleCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.torsano.LoadingErrorListener
import com.torsano.Storyteller
import com.torsano.data.CollectionScope
import com.torsano.data.SearchScope
import com.torsano.data.StoriesDataSource
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.data.preloading.Preloadable
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.settings.theme.ThemeSettingsHolder
import com.torsano.domain.entities.isDebugEnabled
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.common.TileSelectedResult
import com.torsano.ui.compose.ScrollTileModel
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.compose.TileModel
import com.torsano.ui.compose.fromStory
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.compose.components.cards.PendingStoryAction
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.list.StoryListData
import com.torsano.domain.usecases.data.StoryReadStatus
import com.torsano.ui.search.SearchInput
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StorytellerStoriesEntryPointViewModel(
    private val delegate: StorytellerListViewDelegate,
    private val dataModel: StorytellerStoriesDataModel,
    private val actionManager: ActionManager,
    searchInput: SearchInput?,
) : StorytellerEntryPointViewModel<StorytellerStoriesDataModel>(searchInput), Preloadable {

    /**
     * Lazy, so the component holder is first read when getStoriesRepository runs, which the init
     * block already does at construction.
     */
    private val datasourceManagerLazy = lazy {
        StorytellerComponentHolder.component.storageProvider
    }

    /**
     * Overwritten by every page event and read by getSettingsTheme.
     */
    private var cachedTheme: SettingsTheme? = null

    /**
     * Passed both as the key to getSourceFor and as the selection when entering a story, so search
     * and collection lists ask for sources under different scopes.
     */
    private val scope = when (searchInput) {
        null -> CollectionScope(dataModel.categories)
        else -> SearchScope(searchInput)
    }

    init {
        // On each page event the theme is cached and auto-reloading is restarted with that event's
        // interval and enabled flag.
        val pageEvents = getStoriesRepository().storiesDataModel.pageEvents
        pageEvents.onEach { result ->
            cachedTheme = result.newTheme
            startAutoReloading(result.autoReloadIntervalInMillis, result.isEnabled)
        }.launchIn(viewModelScope)

        // The unread indicator is shown only when the repository reports its initial load and
        // debug is off; titles follow each story's own setting.
        getStoriesRepository().storiesDataModel.pagerItemsFlow.map {
            it.map { story ->
                story.fromStory(
                    showUnreadIndicator = getStoriesRepository().initialLoad && !Storyteller.isDebugEnabled(),
                    showTitle = story.story.showTitles,
                )
            }.toImmutableList()
        }.onEach<ImmutableList<TileModel>> { result ->
            pendingItems.clear()
            // pendingItems is cleared before either branch, so only the newest list is held while
            // paused: two emissions while paused leave only the second waiting.
            when (paused) {
                true -> pendingItems.addAll(result)
                false -> tilesState.value = result
            }
        }.launchIn(viewModelScope)

        // Notify model of filter change
        dataModel.categories?.let {
            // Categories are set before the reload below, so the first load already uses them.
            getStoriesRepository().setCategories(it)
        }

        // An invalid data model gets no load here, and the tiles stay empty until reload is called
        // elsewhere.
        if (dataModel.isValid) {
            reload()
        }
    }

    override fun applySearchInput(
        searchInput: SearchInput,
        delegate: StorytellerListViewDelegate,
    ) {
        // Order matters: player and filter are set first, delegates are rewired, and only then
        // does reload run with the new filter. getStoriesRepository also reapplies player as
        // searchFilter on every call.
        player = searchInput
        getStoriesRepository().searchFilter = searchInput

        setupDelegates(delegate)

        reload()
    }

    /**
     * Returns true only once per marker, because the marker is removed after being checked. For
     * example, after a tap adds "a", the first call gives true and a second gives false.
     */
    override fun tryOpenStory(listMarker: String): Boolean {
        tileAnimationController.let { animationController ->
            val shouldOpen = animationController.animatingMarkers.contains(listMarker)
            animationController.animatingMarkers.remove(listMarker)
            return shouldOpen
        }
    }

    override fun setSeenStoryIds(items: Set<Int>) {
        // Not needed for stories
    }


    /**
     * Built from StoryListData.DEFAULT_INSTANCE, not from loaded data, with every tile unread and
     * showing its indicator and title.
     */
    override fun buildTiles(): ImmutableList<TileModel> {
        return StoryListData.DEFAULT_INSTANCE.stories.map {
            StoryReadStatus(it, isRead = false).fromStory(showUnreadIndicator = true, showTitle = true)
        }.toImmutableList()
    }

    override fun getSettingsTheme(): SettingsTheme? {
        // The theme from the latest page event wins, and the SDK settings theme is used only until
        // the first event arrives.
        return cachedTheme ?: ThemeSettingsHolder(StorytellerComponentHolder.component.settingsServiceProvider.get()).getTheme()
    }

    override fun loadContent(
        context: Context,
        id: String,
        theme: UiTheme,
        style: StorytellerListViewStyle,
        listMarker: String,
        shouldSkipRingHalo: Boolean
    ) {
        // The tapped story is looked up in the current pager value only to get its category names;
        // an id not found gives an empty list.
        val item = getStoriesRepository().storiesDataModel.pagerItemsFlow.value.firstOrNull {
            it.story.id == id
        }

        delegate.onTileTapped(
            StorytellerTileType.Story(
                storyId = id,
                categories = item?.story?.categoryNames ?: listOf()
            )
        )

        val shouldPinch = theme.resolveTheme(context, style).lists.animateTilesOnOpen
        // Only in this branch is the marker recorded for tryOpenStory and the story entered.
        if (shouldPinch) {
            val animationController = tileAnimationController
            animationController.animatingMarkers.add(listMarker)

            // Bound to the main looper, so onReceiveResult runs on the main thread.
            val resultReceiver = object : ResultReceiver(Handler(Looper.getMainLooper())) {
                override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
                   // Result sent back by the player with a pending story action
                   if (resultCode == 1001) {
                       // A null bundle leaves pendingAction null, so nothing runs; a bundle
                       // without the parcelable throws.
                       val pendingAction = resultData?.let {
                           BundleCompat.getParcelable(
                               it,
                               "pending_story_action",
                               PendingStoryAction::class.java
                           ) ?: throw IllegalStateException(
                               "Missing parcelable type:PendingStoryAction for key: pending_story_action"
                           )
                       }

                       // Runs in viewModelScope, so the delayed action is dropped if the ViewModel
                       // is cleared first. The context passed to loadContent must be an Activity
                       // for the cast below.
                       viewModelScope.launch {
                           delay(300)
                           pendingAction?.let {
                               actionManager.handlePendingAction(context as Activity, it)
                           }
                       }
                   }

                }
            }

            // The data source opens the pager, which reads the SDK theme itself (ThemeHolder), so
            // theme and style are not handed on; a story that can't be entered only reaches the
            // listener as a LoadingError, which the list does not act on.
            getStoriesRepository().enterStory(
                context = context,
                selection = scope,
                storyId = id,
                fromDeeplink = false,
                playbackMode = PlaybackMode.LIST,
                belongsToSearchResults = player != null,
                entryPointMediaDataLoadListener = LoadingErrorListener { },
                headlessReason = if (player == null) OpenedReason.STORY_LIST_TAPPED else OpenedReason.SEARCH_TAP,
                preferredNavAnalyticsContext = dataModel.context?.let { HashMap<String, Any>(it) },
                storyReactionEventListener = resultReceiver
            )
        }
    }

    override fun onCleared() {
        datasourceManagerLazy.value.get().containsAny(logger)

        super.onCleared()
    }

    /**
     * Resolves the data source afresh on each call from the storage provider, by scope and logger,
     * and reassigns searchFilter from player so every caller sees the current filter.
     */
    fun getStoriesRepository(): StoriesDataSource {
        val clipsRepository = datasourceManagerLazy.value.get().getSourceFor(
            scope,
            logger
        ).clipsRepositoryImpl.get() as StoriesDataSource

        clipsRepository.searchFilter = player

        return clipsRepository
    }

    fun setupDelegates(delegate: StorytellerListViewDelegate) {
        getStoriesRepository().collectEvents(
            viewModelScope,
            onPagerActivityEvent = {
                when (it) {
                    is TileSelectedResult -> {
                        // Dismissal is always reported. The scroll target is set only when the
                        // lifecycle is RESUMED.
                        delegate.onPlayerDismissed()

                        val isForeground =
                            lifecycleState.value == Lifecycle.State.RESUMED

                        if (isForeground) {
                            // indexOfFirst gives -1 when the selected id is not among the current
                            // tiles, and that -1 is passed on in ScrollTileModel.
                            val index = tilesState.value.toList().indexOfFirst { model ->
                                model.id == it.id
                            }
                            selectedTile.value = ScrollTileModel(
                                id = it.id,
                                index = index,
                            )
                        }
                    }

                    else -> {}
                }
            },
            onStoryEvent = StorytellerDelegatesCallbacks.onStoryEventCallback(delegate) { fromUI ->
                if (reloadPending) {
                    // While a reload is pending, playerVisible mirrors whether the event came from
                    // the UI, and the first event that did not come from the UI ends the pending
                    // state.
                    playerVisible.value = fromUI
                    if (!fromUI) {
                        reloadPending = false
                    }
                }
            },
        )
    }

    override fun reload(isForced: Boolean) {
        // isForced is passed straight through as the load's force flag.
        getStoriesRepository().loadStories(
            force = isForced
        ) {
            // Busy is set only when the load reports true, but appForegrounded is reset either way.
            if (it) {
                busyState.update { true }
            }
            appForegrounded = false
        }
    }

    companion object
}
