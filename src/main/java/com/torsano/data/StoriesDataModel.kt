/*
 * Keeps one scope's story viewer state: the ordered stories, each story's pages and active page,
 * the read page ids, and the poll and quiz answers. feedStories must run first. It resets the read
 * pages, builds the quiz and poll state, orders the stories, fills storiesData through
 * addStoriesData, publishes pagerItemsFlow and pagerStoriesFlow, and then starts StoryFlowEmitter.
 * After that, changeActiveStory and changeActivePage drive activeStoryState. The answer methods
 * update state flows at once and send saves and events later on coroutineScope. markPageRead
 * copies read state into every StoriesDataModel that the data source manager returns.
 */
package com.torsano.data

import com.torsano.Storyteller
import com.torsano.data.platform.BaseLogger
import com.torsano.data.platform.LogHelper
import com.torsano.domain.audio.GlobalMuteStateManager
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.isDebugEnabled
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.AutoReloadConfig
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.usecases.data.InitialPageResolver
import com.torsano.domain.usecases.data.OrderStoriesUseCase
import com.torsano.domain.usecases.data.StoryReadStatus
import com.torsano.domain.usecases.interactions.MarkPageAsReadUseCase
import com.torsano.domain.usecases.interactions.PollInteractionUseCases
import com.torsano.domain.usecases.interactions.QuizInteractionUseCases
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.ui.common.LoadingManager
import com.torsano.ui.di.datasource.ScopeContainer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

/**
 * One instance per ScopeContainer scope; markPageRead reaches the other instances through each
 * container's dataRepositoryUseCase.
 */
@ScopeContainer.PerScope
class StoriesDataModel @Inject constructor(
    private val loadingManager: LoadingManager,
    private val markPageAsReadUseCase: MarkPageAsReadUseCase,
    val getInitialPageUseCase: InitialPageResolver,
    private val orderStoriesInTheListUseCases: OrderStoriesUseCase,
    private val votePollUseCase: PollInteractionUseCases,
    private val voteQuizUseCase: QuizInteractionUseCases,
    private val datasourceManager: ClipDataSource,
    private val coroutineScope: CoroutineScope,
    val logger: BaseLogger,
    private val globalMuteStateManager: GlobalMuteStateManager,
) {
    var reloadJob: Job? = null
    /**
     * Overwritten with the initialLoading flag on every feedStories call.
     */
    var reloadEnabled: Boolean = true

    private val isLoadingFlow = MutableStateFlow(false)
    /**
     * Read-only view; activeStoryStream holds back its story while this is true.
     */
    val loadingStateFlow: StateFlow<Boolean> = isLoadingFlow

    /**
     * Stories paired with their read flag. feedStories replaces it, and markPageRead recomputes
     * the flags; storiesFlow is derived from it.
     */
    val pagerItemsFlow: MutableStateFlow<List<StoryReadStatus>> =
        MutableStateFlow(emptyList())
    /**
     * Emitted once per feedStories; with no replay or buffer, an emit made while nobody collects
     * is lost.
     */
    private val initialPagerStories: MutableSharedFlow<Unit> = MutableSharedFlow()

    /** Each feed's reload settings (interval, theme), for the list that shows these stories. */
    val pageEvents: MutableSharedFlow<AutoReloadConfig> = MutableSharedFlow()

    /**
     * Same stories as pagerItemsFlow without read flags; changeActiveStory, findStory,
     * markPageRead and getStoryIndex look stories up here.
     */
    val pagerStoriesFlow = MutableStateFlow<List<Story>>(emptyList())
    private val autoPlayFlow = MutableStateFlow(true)
    /**
     * Null after feedStories until changeActiveStory sets a story.
     */
    val activeStoryFlow = MutableStateFlow<Story?>(null)

    /**
     * Replay 1 with DROP_OLDEST means tryEmit never fails, and a new subscriber gets the last page
     * change at once.
     */
    private val _pageChangedEvent = MutableSharedFlow<Unit>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val activeStoryState: StateFlow<Story?> = activeStoryFlow
        .transformLatest { story: Story? ->
            emit(story)
            // A null story is emitted once, and page change events are not listened to until a
            // story is set.
            if (story == null) return@transformLatest
            // This collect never completes, so it runs until transformLatest cancels it for the
            // next activeStoryFlow value.
            _pageChangedEvent.collect {
                emit(story)
            }
        }
        .stateIn(coroutineScope, SharingStarted.Eagerly, null)

    // Active story, emitted once loading has finished
    val activeStoryStream = activeStoryFlow
        .filterNotNull()
        .transformLatest { story ->
            loadingStateFlow.collect { isLoading ->
                if (!isLoading) {
                    // take(1) ends the stream after this first emission, so later story changes
                    // never reach its collectors.
                    emit(story)
                }
            }
        }
        .take(1)

    /**
     * Searches every page of every story in storiesFlow and returns the first page with this id,
     * or null.
     */
    fun findPage(pageId: String): Page? {
        return storiesFlow.value
            .flatMap { it.pages }
            .find { it.id == pageId }
    }

    /**
     * Concurrent set because other instances' markPageRead calls add to it; feedStories clears and
     * refills it, and in debug mode it stays empty.
     */
    val readPages = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    /**
     * Keyed by poll page id; feedStories replaces the whole map.
     */
    internal var pollStates: Map<String, PollData> = emptyMap()
    /**
     * Keyed by quizId, which can be null, so quiz pages without an id share the null entry.
     */
    internal var quizData: Map<String?, QuizData> = emptyMap()

    /**
     * Keyed by story id. Writers build a new map and swap it in rather than editing the current
     * one; only the per-story page flows are changed in place.
     */
    var storiesData: ConcurrentHashMap<String, StoryPageState> = ConcurrentHashMap()
        private set

    /**
     * Keeps the first story for each id. The initial page depends on readPages and quizData, so
     * those must be filled first, which feedStories does. Returns only the stories that were
     * stored, in input order.
     */
    fun addStoriesData(stories: ArrayList<Story>): ArrayList<Story> {
        val added = ArrayList<Story>()
        stories.distinctBy { it.id }
            .forEach { story ->
                try {
                        val initialPage = getInitialPageUseCase.findInitialPage(
                            story = story,
                            readPages = readPages,
                            quizToPages = quizData.mapValues { it.value.pagesFromQuiz },
                            answeredQuestions = getAnsweredQuestionIds()
                        )

                        // Pages deduplicated by id, with the first occurrence kept.
                        val pages = MutableStateFlow(story.pages.distinctBy { it.id })
                        val activePage = MutableStateFlow(initialPage)
                        val storyState = StoryPageState(story, pages, activePage)

                        // A fresh map per story; an entry with the same id from an earlier call is
                        // replaced.
                        storiesData = ConcurrentHashMap(
                            HashMap(storiesData).apply { this[story.id] = storyState }
                        )
                        added.add(story)
                    } catch (e: Exception) {
                    // A story that throws is logged and skipped, so it is absent from both
                    // storiesData and the returned list.
                    logger.error("addStoriesData failed", "StoriesDataModel", e)
                    }
            }

        return added
    }

    /**
     * Filled by a collector on coroutineScope, so its value follows pagerItemsFlow once that
     * coroutine has run.
     */
    val storiesFlow: StateFlow<List<Story>> = pagerItemsFlow
        .map { list -> list.map { it.story } }
        .stateIn(coroutineScope, SharingStarted.Eagerly, emptyList())

    /**
     * Sets the active page of the story named by page.storyId, then signals activeStoryState. A
     * story id not in storiesData is only logged.
     */
    fun changeActivePage(page: Page) {
        val story = storiesData[page.storyId]

        if (story == null) {
            LogHelper.error(logger, "changeActivePage storiesData does not contain storyId=${page.storyId}")
            return
        }
        story.page.value = page
        _pageChangedEvent.tryEmit(Unit)
    }

    /**
     * Swaps in the new Story and writes its deduplicated pages into the existing pages flow, so
     * collectors of that flow stay subscribed. The active page flow is carried over unchanged. An
     * unknown story id only rewrites the map with the same entries.
     */
    fun updateStoryPages(story: Story) {
        val map = LinkedHashMap(storiesData)
        val value = map[story.id]
            ?: run {
                storiesData = ConcurrentHashMap(map)
                return
            }
        val pages = value.pages
        pages.value = story.pages.distinctBy { it.id }

        map[story.id] = value.copy(story = story, pages = pages, page = value.page)
        storiesData = ConcurrentHashMap(map)
    }

    /**
     * Keeps [answerId] as the vote of the poll on [page] (the page's poll state follows it), saves
     * it in the user's status and reports it as a poll vote of the story's page, with the list's
     * categories and search and [params] as the event's context.
     */
    fun answerPoll(
        story: Story,
        page: Page,
        answerId: String,
        playbackMode: String,
        dataSource: QuizDataSource,
        params: HashMap<String, String>?
    ) {
        // Throws IllegalStateException for a page that was not a poll page in the last feedStories
        // call.
        val pollData = pollStates[page.id]
            ?: error("answerPoll pollStates does not contain pageId=${page.id}")
        // Set before the coroutine starts, so observers see the vote at once; the save and
        // tracking run later and never revert it.
        pollData.answerId.value = answerId

        coroutineScope.launch {
            votePollUseCase.savePollAnswerUseCase.saveAnswer(answerId)
            votePollUseCase.storyAnalyticsUseCases.track(
                StorytellerUserActivity(
                    type = StorytellerUserActivity.EventType.VOTED_POLL,
                    storyId = story.id,
                    pageId = page.id,
                    pollAnswerId = answerId,
                    storyPlaybackMode = playbackMode,
                    categories = dataSource.categories,
                    searchTerm = dataSource.searchFilter?.searchQuery,
                    context = params,
                )
            )
        }
    }

    /**
     * Records answerId for the quiz question on page and wakes onAnswerProvided listeners, then
     * sends the vote in the background. It throws if the quiz lacks an id or question id, or if
     * feedStories did not register it. The last question page also carries the score.
     */
    fun answerQuizQuestion(
        story: Story,
        page: Page,
        quiz: Quiz,
        answerId: String,
        playbackMode: String,
        dataSource: QuizDataSource,
        params: HashMap<String, Any?>?
    ) {
        val quizId = quiz.quizId ?: error("answerQuizQuestion quiz.quizId is null")
        val questionId =
            quiz.questionId ?: error("answerQuizQuestion quiz.questionId is null")
        val quizData: QuizData =
            quizData[quizId]
                ?: error("answerQuizQuestion quizData[quizId] does not contain quizId=$quizId")

        // The last non-summary page of the quiz; for pages Q1, Q2, Q3 and a summary, only Q3
        // counts. last() throws when every page is a summary.
        val isLastPage =
            quizData.pagesFromQuiz.filterNot { it.engagementData.quiz.isSummary }.last() == page
        val currentCorrectAnswers = quizData.countCorrectAnswers()
        val pollAnswer =
            quizData.questions[questionId]
                ?: error("answerQuizQuestion questionId=$questionId is not present in quizData=$quizData")
        pollAnswer.answered.value = answerId

        // onAnswerProvided has one extra buffer slot with DROP_OLDEST, so this tryEmit succeeds,
        // and the check guards that.
        val onAnswerEmitted = quizData.onAnswerProvided.tryEmit(Unit)
        check(onAnswerEmitted) {
            "answerQuizQuestion Could not emit onAnswerProvided quizId=$quizId"
        }

        coroutineScope.launch {
            // Counted inside the coroutine, after the answer was stored above, so it includes this
            // answer.
            val correctAnswers = quizData.countCorrectAnswers()
            // For example, 2 correct of 4 questions gives 0.5; a questionsCount of 0 yields 0
            // instead of dividing.
            val score = if (quiz.questionsCount > 0) {
                correctAnswers.toFloat() / quiz.questionsCount.toFloat()
            } else {
                0f
            }

            // Copies the caller's map, so adding score fields leaves it untouched; null params
            // become an empty map.
            val queryParams = HashMap(params.orEmpty())
            if (isLastPage) {
                queryParams["score"] = score
                queryParams["correctlyAnsweredQuestions"] = correctAnswers
            }

            voteQuizUseCase.vote(
                dataSource = dataSource,
                clipId = story.id,
                pageId = page.id,
                quizId = quizId,
                questionId = questionId,
                optionId = answerId,
                playbackMode = playbackMode,
                metadata = queryParams,
                onEventSent = { },
            )
        }
    }

    /**
     * Throws unless the story is in pagerStoriesFlow (by equality) and has a storiesData entry.
     * Sets the autoplay flag before the active story.
     */
    fun changeActiveStory(story: Story, newAutoPlayValue: Boolean) {
        if (!pagerStoriesFlow.value.contains(story)) {
            error("changeActiveStory pagerStories does not contain story=$story")
        }

        if (storiesData[story.id] == null) {
            error(
                "changeActiveStory Required value was null." +
                    " StoriesData storyId=${story.id}" +
                    " storiesData.size=${storiesData.size}"
            )
        }

        autoPlayFlow.value = newAutoPlayValue
        activeStoryFlow.value = story
    }

    /**
     * In debug mode nothing is marked. The use case runs only when the page is found in this
     * model's stories and is not already read here. Every model from the data source manager then
     * gets the page id, and its read flags are recomputed.
     */
    fun markPageRead(storyId: String, pageId: String) {
        if (Storyteller.isDebugEnabled()) {
            return
        }

        val story = pagerStoriesFlow.value.find { it.id == storyId }
        val page = story?.getPage(pageId)

        if (story != null && page != null && !readPages.contains(page.id)) {
            markPageAsReadUseCase.markPageAsRead(page)
        }

        // The read state is shared with every StoriesDataModel from the data source manager.
        val instances: List<StoriesDataModel> = datasourceManager.getAll()
            .map { (it as ScopeContainer).dataRepositoryUseCase.get() }
        // getAll items are cast to ScopeContainer, so any other item type throws
        // ClassCastException.
        for (storiesModel in instances) {
            val readPages = storiesModel.readPages
            val pagerFlow = storiesModel.pagerItemsFlow
            // Models that already hold the page id are skipped, and their pagerItemsFlow is not
            // rewritten.
            if (!readPages.contains(pageId)) {
                val pageIdsToAdd = listOf(pageId)

                if (!Storyteller.isDebugEnabled()) {
                    storiesModel.readPages.addAll(pageIdsToAdd)
                }

                // Update instance-specific pagerStories and mark story as watched if needed.
                pagerFlow.value = pagerFlow.value
                    .map {
                        val story = it.story
                        // A story is read only when all its pages are; with pages a and b where a
                        // is read, marking b flips it to true.
                        StoryReadStatus(it.story, storiesModel.isStoryRead(story))
                    }
            }
        }
    }

    /**
     * Replaces all state for a new list: read pages, quiz data, poll states, stories, then the
     * pager flows and events, in that order, because addStoriesData needs the first three.
     */
    fun feedStories(
        stories: List<Story>,
        readPages: Set<String>,
        answers: Set<String>,
        quizVotesMap: Map<String, String?>,
        initialLoading: Boolean,
        autoReloadConfig: AutoReloadConfig,
    ) {
        reloadEnabled = initialLoading
        // Clearing the active story makes activeStoryState emit null and stop listening to page
        // events; changeActiveStory must be called again.
        activeStoryFlow.value = null

        // In debug mode readPages stays empty, so every story appears unread.
        this.readPages.clear()
        if (!Storyteller.isDebugEnabled()) {
            this.readPages.addAll(readPages.toList())
        }

        // Initialize answered quiz pages before feeding stories

        quizData = emptyMap()

        // Process quiz data
        val answeredQuestionIds = mutableMapOf<String?, MutableSet<String>>()
        // Last Quiz seen for each question id; a repeated id keeps the later one.
        val questions = mutableMapOf<String?, Quiz>()
        // Every quiz page, summary or not, is grouped under its quizId in page order.
        val pagesFromQuiz = mutableMapOf<String?, MutableList<Page>>()
        stories.flatMap { it.pages }
            .filter { it.type == ClipMediaType.QUIZ }
            .forEach { page: Page ->
                val quiz = page.engagementData.quiz
                val pages = quiz.quizId
                pagesFromQuiz.getOrPut(pages) { mutableListOf() }.add(page)
                // getOrPut runs for summary pages too, so a quiz with only summary pages still
                // gets an entry with no questions.
                val qset = answeredQuestionIds.getOrPut(pages) { mutableSetOf() }
                if (!quiz.isSummary) {
                    val questionId =
                        quiz.questionId ?: error("feedQuizData quiz.questionId is null")
                    qset.add(questionId)
                    questions[quiz.questionId] = quiz
                }
            }
        quizData = answeredQuestionIds.map { (quizId, qset) ->
            val qFlows: Map<String, QuizQuestion> = qset
                .map { questionIdLocal ->
                    val answerLocal = quizVotesMap[questionIdLocal]
                    // A key that is present with a null vote marks the question as timed out. For
                    // example, {"q1": null} gives answered null and timeOut true, while {"q1":
                    // "a2"} gives "a2" and false, and an absent key gives null and false.
                    val loadingLocal = quizVotesMap.containsKey(questionIdLocal) && answerLocal == null
                    val question = questions[questionIdLocal]
                        ?: error("feedQuizData questionAnswers do not contain key=$questionIdLocal")
                    questionIdLocal to QuizQuestion(
                        id = questionIdLocal,
                        answers = question.answers,
                        answered = MutableStateFlow(answerLocal),
                        timeOut = MutableStateFlow(loadingLocal)
                    )
                }.toMap()

            quizId to QuizData(
                questions = qFlows,
                pagesFromQuiz = pagesFromQuiz[quizId]?.toList()
                    ?: error("feedQuizData pagesFromQuiz do not contain quizId=$quizId"),
                onAnswerProvided = MutableSharedFlow(
                    extraBufferCapacity = 1,
                    onBufferOverflow = BufferOverflow.DROP_OLDEST
                )
            )
        }.toMap()

        // Initialize poll states before feeding stories
        pollStates = emptyMap()
        // One PollData per poll page, even when no vote was cast.
        pollStates = pollStates.toMutableMap().apply {
            stories.flatMap { it.pages }
                .filter { it.type == ClipMediaType.POLL }
                .forEach { page ->
                    val voteId = page.engagementData.poll.answers
                        .firstOrNull { vote -> answers.contains(vote.id) }
                        ?.id
                    // The vote is the first poll answer whose id is in answers, or null when
                    // none was cast.
                    this[page.id] = PollData(MutableStateFlow(voteId))
                }
        }

        // Now feed stories
        val storiesData = orderStoriesInTheListUseCases.order(stories, this.readPages, initialLoading)
            .map { it.story }

        // Cleared before adding, so stories from an earlier feed do not survive.
        this.storiesData = ConcurrentHashMap()
        val addedStories = addStoriesData(ArrayList(storiesData))

        // Built from addedStories, so stories that failed in addStoriesData are left out of both
        // pager flows.
        pagerItemsFlow.value = addedStories
            .map { StoryReadStatus(it, isStoryRead(it)) }

        pagerStoriesFlow.value = addedStories

        // Emit initial event
        coroutineScope.launch {
            // Emitted in its own coroutine, so feedStories returns without waiting for collectors.
            initialPagerStories.emit(Unit)
        }
        coroutineScope.launch { StoryFlowEmitter(this@StoriesDataModel, autoReloadConfig)() }
    }

    /**
     * 1-based page position; a page at index 2 gives 3, and a missing story or page gives 0.
     */
    internal fun getPageNumber(page: Page): Int {
        val story: Story = findStory(page.storyId) ?: Story.EMPTY
        return story.pages.indexOf(page) + 1
    }

    /**
     * 1-based position in pagerStoriesFlow, or 0 when the story is absent.
     */
    fun getStoryIndex(story: Story): Int {
        val stories = pagerStoriesFlow.value
        return stories.indexOf(story) + 1
    }

    fun findStory(storyId: String): Story? = pagerStoriesFlow.value
        .find { it.id == storyId }

    /**
     * Ids of answered questions across all quizzes, including those from the null quizId entry.
     */
    fun getAnsweredQuestionIds(): Set<String> = quizData.values
        .flatMap { it.questions.values }
        .filter { it.answered.value != null }
        .map { it.id }
        .toSet()

    /**
     * all() is true for an empty page list, so a story with no pages counts as read.
     */
    fun isStoryRead(story: Story): Boolean = story.pages.all { page -> readPages.contains(page.id) }
}
