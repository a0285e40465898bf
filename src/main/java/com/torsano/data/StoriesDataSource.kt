/*
 * Loads stories through a loader, merges them with the user's viewed pages and quiz answers into a
 * shared data model, and opens the story pager at a chosen story and page. `loadStories` launches
 * `reloadData` on an IO-backed scope and swaps out any earlier load job; `reloadData` signals
 * `reloadFlow`, fetches via `loadMoreStories`, snapshots the status tracker and calls
 * `feedStories`. `enterStory` resolves a target from the model, rebuilds the pager list, sets the
 * active story and pages, then starts the pager activity. `collectEvents` merges two event flows
 * into a single job, replacing the previous collection, and changing categories clears the model
 * first.
 */
package com.torsano.data

import android.content.Context
import android.os.ResultReceiver
import com.torsano.LoadingError
import com.torsano.CompletedEvent
import com.torsano.MediaLoadingListener
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.AutoReloadConfig
import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.stories.StatusRepository
import com.torsano.data.stories.UserStatusTracker
import com.torsano.data.stories.StoriesLoader
import com.torsano.ui.ThemeHolder
import com.torsano.ui.common.ContentNotFoundEventsImpl
import com.torsano.ui.common.ContentSink
import com.torsano.ui.common.ScreenCallbacks
import com.torsano.ui.common.ScreenEvents
import com.torsano.ui.common.ViewEventSink
import com.torsano.ui.common.ViewEventSinkImpl
import com.torsano.ui.list.StorytellerDelegatesCallbacks
import com.torsano.ui.pager.StoryPagerActivity
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class StoriesDataSource(
    private val storyRepoDelegate: ScreenEvents,
    private val storyPagerActivityDelegate: ViewEventSink,
    private val statusRepo: StatusRepository,
    private val loggingService: BaseLogger,
    private val storyService: StoriesLoader,
    private val themeHolder: ThemeHolder,
    val storiesDataModel: StoriesDataModel,
    val storiesNavigator: StoryNavigator,
    private val settingsRepository: SettingsRepository2
) : QuizDataSource {

    companion object

    /**
     * Job of the current event collection from `collectEvents`; it starts as an idle `Job()` so
     * the first replacement has something to cancel.
     */
    private var sourceJob: Job = Job()
    /**
     * When true, `loadMoreStories` fetches with categories plus storyId, pageId and category, and
     * `enterStory` starts event collection with the default callbacks.
     */
    var useCategories = false

    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
    private val mainDispatcher: MainCoroutineDispatcher = Dispatchers.Main

    /**
     * Passed to every non-search fetch and included in the failed-load log message.
     */
    override var categories: List<String> = emptyList()
    /**
     * The most recent load from `loadStories`; read and replaced only inside that method's lock.
     */
    private var loadJob: Job? = null
    /**
     * Set by `reloadData` to `hasMore && !keepPosition`. Example: hasMore true with force false
     * gives true; force true always gives false.
     */
    var initialLoad = true
    /**
     * Emits once at the start of each `reloadData`; with no replay, emitting with no subscribers
     * returns at once and the signal is lost.
     */
    val reloadFlow = MutableSharedFlow<Unit>()

    override var searchFilter: SearchInput? = null

    /**
     * SupervisorJob keeps one failing child, such as a load or an event collection, from
     * cancelling the others in this scope.
     */
    private val dataSourceScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + ioDispatcher)
    }
    private val secondaryScope: CoroutineScope by lazy {
        CoroutineScope(SupervisorJob() + mainDispatcher)
    }

    /**
     * Queries each id in turn and sums the counts; an empty list gives 0, a duplicate id is
     * counted twice and a failing fetch ends the sum by throwing.
     */
    suspend fun countItemsByIds(categoryIds: List<String>): Int {
        var count = 0
        for (id in categoryIds) {
            count += storyService.fetchStoriesCount(id)
        }
        return count
    }

    /**
     * Always a refresh, so the loader starts over rather than appending; `force` becomes
     * `keepPosition`. The lock makes the launch and the job swap atomic between concurrent
     * callers.
     */
    fun loadStories(
        storyId: String? = null,
        pageId: String? = null,
        categories: String? = null,
        force: Boolean = false,
        afterLoadDone: (Boolean) -> Unit
    ) {
        synchronized(this) {
            // The new load is launched before the old one is cancelled, so both may briefly run.
            val newJob = dataSourceScope.launch {
                reloadData(
                    refresh = true,
                    storyId = storyId,
                    pageId = pageId,
                    category = categories,
                    keepPosition = force,
                    afterLoadDone = { afterLoadDone(it) }
                )
            }
            // A cancelled earlier load that was suspended gets a CancellationException, which
            // `reloadData` rethrows. Its `afterLoadDone` is not called and no error is logged.
            loadJob?.cancel()
            loadJob = newJob
        }
    }

    /**
     * Returns false, after reporting a LoadingError, when no target resolves or the model lacks
     * the story; returns true only after the pager is opened and CompletedEvent is sent.
     */
    internal fun enterStory(
        context: Context,
        selection: DataScope,
        storyId: String? = null,
        pageId: String? = null,
        fromDeeplink: Boolean,
        selectFirstStory: Boolean = false,
        playbackMode: PlaybackMode,
        belongsToSearchResults: Boolean,
        entryPointMediaDataLoadListener: MediaLoadingListener,
        headlessReason: OpenedReason,
        preferredNavAnalyticsContext: HashMap<String, Any>?,
        storyReactionEventListener: ResultReceiver? = null
    ): Boolean {
        // Poll and quiz pages open the story at its first poll or quiz page
        val dataToFusion = storiesDataModel.run {
            // pageId takes priority over storyId, and storyId over selectFirstStory. If pageId is
            // given but not found, the result is null even when storyId is also set.
            when {
                pageId != null -> {
                    val page = findPage(pageId)
                    page?.let {
                        if (Page.isPoll(it) || Page.isQuiz(it)) {
                            val story = findStory(page.storyId)
                            val pollOrQuizPage =
                                story?.pages?.find { innerIt ->
                                    Page.isPoll(innerIt)
                                            || Page.isQuiz(innerIt)
                                }
                            // If the story is not found, the page part is null and the story opens
                            // at its initial page.
                            return@run page.storyId to pollOrQuizPage?.id
                        }

                        return@run page.storyId to page.id
                    }
                }

                else -> {
                    when {
                        // Pairs the story id with a null page so the computed initial page is
                        // kept; an unknown id gives null.
                        storyId != null -> findStory(storyId)?.id?.to(null)
                        // Reads the pager list before it is rebuilt below, so this is the first
                        // story of the previous list.
                        selectFirstStory -> pagerStoriesFlow.value.firstOrNull()?.id?.to(null)
                        else -> null
                    }
                }
            }
        }

        if (dataToFusion == null) {
            entryPointMediaDataLoadListener.onEvent(
                LoadingError(StorytellerError.ContentNotFoundError)
            )
            return false
        }

        // The pager list is rebuilt from the current pager items on every entry. Deeplink entries
        // then drop stories already read, other than the story being entered.
        storiesDataModel.pagerStoriesFlow.update {
            storiesDataModel.pagerItemsFlow.value.map { it.story }
        }

        if (fromDeeplink) {
            // Example: A read, B unread, C read, entering C gives [B, C]; the entered story stays
            // even if read.
            storiesDataModel.pagerStoriesFlow.update { it.filterNot { it.id != dataToFusion.first && storiesDataModel.isStoryRead(it) } }
        }

        val storyIdToEnter = dataToFusion.first
        val pageIdToEnter = dataToFusion.second
        // The story must also be in `storiesData`, not just in the pager list.
        val entering = storiesDataModel.storiesData.containsKey(storyIdToEnter)
        if (entering.not()) {
            storiesDataModel.logger.error(
                "StoriesData does not contain storyId=$storyIdToEnter",
                tag = "StoriesDataModel"
            )
            entryPointMediaDataLoadListener.onEvent(
                LoadingError(
                    StorytellerError.ListDoesNotHaveStoryWithIdError(Exception("storyId: $storyIdToEnter"))
                )
            )
            return false
        }

        // Throws IllegalStateException if the pager list built above lacks the story even though
        // `storiesData` has it.
        storiesDataModel.pagerStoriesFlow.value.firstOrNull { it.id == storyIdToEnter }?.let {
            storiesDataModel.changeActiveStory(it, false)
        }
            ?: error("enterStory could not find story to enter storyId=$storyIdToEnter")


        // Sets the initial page for every loaded story, not only the active one, from read pages,
        // quiz-to-page mapping and answered questions.
        storiesDataModel.storiesData.forEach { storyAndPages ->
            storiesDataModel.changeActivePage(
                storiesDataModel.getInitialPageUseCase.findInitialPage(
                    story = storyAndPages.value.story,
                    readPages = storiesDataModel.readPages,
                    quizToPages = storiesDataModel.quizData.mapValues { it.value.pagesFromQuiz },
                    answeredQuestions = storiesDataModel.getAnsweredQuestionIds()
                )
            )
        }

        // A requested page replaces the initial page of the active story only when `getPage` finds
        // it; otherwise the initial page stays.
        if (pageIdToEnter != null) {
            val storyInFlow = storiesDataModel.activeStoryFlow.value
                ?: error("enterStory currentStory is null")
            val pageToEnter = storyInFlow.getPage(pageIdToEnter)
            if (pageToEnter != null) {
                storiesDataModel.changeActivePage(pageToEnter)
            }
        }

        // A null scope makes the collection run in `dataSourceScope`, replacing any earlier
        // collection.
        if (useCategories) {
            collectEvents(null,
                onPagerActivityEvent = StorytellerDelegatesCallbacks.onPagerActivityEventCallback(),
                onStoryEvent = StorytellerDelegatesCallbacks.defaultStoryEventCallback())
        }
        StoryPagerActivity.open(
            context = context,
            selection = selection,
            playbackMode = playbackMode,
            isInSearch = belongsToSearchResults,
            preferredNavigationAnalyticsContext = preferredNavAnalyticsContext,
            storyReactionEventListener = storyReactionEventListener,
            headlessReason = headlessReason
        )
        entryPointMediaDataLoadListener.onEvent(CompletedEvent)
        return true
    }

    /**
     * `useCategories` is checked first, then `searchFilter`; a search fetch ignores categories.
     * `refresh` true maps to `loadMore` false.
     */
    suspend fun loadMoreStories(
        refresh: Boolean,
        storyId: String? = null,
        pageId: String? = null,
        category: String? = null
    ) {
        if (useCategories) {
            storyService.fetchStories(
                loadMore = !refresh,
                categories = categories,
                category1 = storyId,
                category2 = pageId,
                category3 = category
            )
        } else {
            if (searchFilter != null) {
                storyService.fetchStories(
                    loadMore = !refresh,
                    searchInput = searchFilter
                )
            } else {
                storyService.fetchStories(
                    loadMore = !refresh,
                    categories = categories
                )
            }
        }
    }

    private suspend fun reloadData(
        refresh: Boolean,
        storyId: String? = null,
        pageId: String? = null,
        category: String? = null,
        keepPosition: Boolean = false,
        afterLoadDone: (suspend (Boolean) -> Unit)? = null
    ) {
        // This emit is outside the `try`, so a failure or cancellation here skips `afterLoadDone`
        // and the error log.
        reloadFlow.emit(Unit)
        try {
            loadMoreStories(refresh, storyId, pageId, category)

            // Requires the concrete `UserStatusTracker`; any other `StatusRepository` throws
            // ClassCastException, which the `catch` below reports as a failed load.
            val repo = statusRepo as UserStatusTracker
            // Each collection is copied under the tracker's own lock so later changes by other
            // threads do not alter the sets handed to the model.
            val viewedPageIds = synchronized(repo) { repo.viewedPageIds.toSet() }
            val answeredQuizIds = synchronized(repo) { repo.answerIds.toSet() }
            val quizVotes = synchronized(repo) { repo.questionIds.toMap() }

            // Computed after the fetch, so `hasMore` reflects the page just loaded.
            initialLoad = storyService.hasMore && !keepPosition
            val loadedStories = storyService.storiesState
            storiesDataModel.feedStories(
                stories = loadedStories.stories,
                readPages = viewedPageIds,
                answers = answeredQuizIds,
                quizVotesMap = quizVotes,
                initialLoading = initialLoad,
                autoReloadConfig = loadedStories.autoReload
            )
            // An exception thrown by this callback is caught below, which then invokes the
            // callback again with false.
            afterLoadDone?.invoke(true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            afterLoadDone?.invoke(false)
            loggingService.error(
                message = "reload exception in data source, categories = $categories",
                tag = "Storyteller",
                error = e
            )
        }
    }

    // The JVM name keeps it apart from the categories property's own setter.
    @JvmName("updateCategories")
    fun setCategories(value: List<String>) {
        // Compares list contents; a different list empties the model with default auto-reload,
        // while an equal list leaves it untouched. No load is started here.
        if (value != categories) {
            storiesDataModel.feedStories(
                stories = emptyList(),
                readPages = emptySet(),
                answers = emptySet(),
                quizVotesMap = emptyMap(),
                initialLoading = storiesDataModel.reloadEnabled,
                autoReloadConfig = AutoReloadConfig.DEFAULT
            )
        }
        categories = value
    }


    /**
     * Requires the concrete `ViewEventSinkImpl` and `ContentNotFoundEventsImpl`; other
     * implementations throw ClassCastException. Events from both flows reach their callbacks in
     * arrival order.
     */
    fun collectEvents(
        scope: CoroutineScope?,
        onPagerActivityEvent: (ScreenCallbacks) -> Unit,
        onStoryEvent: (ContentSink) -> Unit
    ) {
        val statusFlow = (storyPagerActivityDelegate as ViewEventSinkImpl).events.onEach {
            onPagerActivityEvent(it)
        }

        val storyFlow = (storyRepoDelegate as ContentNotFoundEventsImpl).sharedFlow.onEach {
            onStoryEvent(it)
        }

        merge(
            storyFlow,
            statusFlow
        ).launchIn(
            scope ?: dataSourceScope
        ).also {
            // The new collection is launched before the old one is cancelled, so only the latest
            // call's collection keeps running.
            sourceJob.cancel()
            sourceJob = it
        }
    }

    /**
     * Prints the categories and the lazy scope; reading the scope here creates it if it was not
     * yet used.
     */
    override fun toString(): String {
        return "StorytellerDataSource(categories=$categories, dataSourceScope=$dataSourceScope)"
    }
}
