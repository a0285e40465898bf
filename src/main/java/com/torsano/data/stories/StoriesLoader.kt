/*
 * Loads one row of stories from the remote source or from search, fetches the poll and quiz data
 * its pages refer to, and turns the result into domain stories. fetchAndStoreStories then overlays
 * the read and answer progress held in statusRepo, marks the stories or pages that should request
 * ads, sorts the stories and publishes them. They go both to storiesState and to
 * storiesListRepo.storyList. Each load first clears the delegate's content-not-found signal. It
 * ends by emitting either success or ContentNotFoundError. hasMore and storiesState are the
 * loader's own state and are rewritten by every completed load.
 */
package com.torsano.data.stories

import com.torsano.data.platform.BaseLogger
import com.torsano.data.settings.SettingsRepository2
import com.torsano.data.storage.UserService
import com.torsano.domain.entities.SettingsMissingException
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.Poll
import com.torsano.domain.entities.polls.PollAnswer
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.quiz.QuizAnswer
import com.torsano.domain.entities.stories.AutoReloadConfig
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.StoriesState
import com.torsano.domain.entities.stories.StoryTitles
import com.torsano.domain.entities.thumbnails.Thumbnails
import com.torsano.domain.settings.entities.AdSource
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.domain.settings.entities.StoryAdsConfiguration
import com.torsano.domain.usecases.attributes.StorytellerUserAttributes
import com.torsano.domain.usecases.data.MarkPageAsAdRequesterUseCase
import com.torsano.domain.usecases.data.OrderStoriesUseCase
import com.torsano.remote.dtos.ClipMediaType
import com.torsano.remote.dtos.PollDto
import com.torsano.remote.dtos.ReadState
import com.torsano.remote.dtos.StoryCategoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.TriviaQuizDto
import com.torsano.remote.story.StoryApi
import com.torsano.domain.usecases.data.MarkStoryReadUseCase as MarkStoryRead
import com.torsano.ui.common.ScreenEvents
import com.torsano.ui.common.toCount
import com.torsano.ui.list.StoryListData
import com.torsano.ui.search.DateFilter
import com.torsano.ui.search.SearchInput

import java.util.concurrent.CancellationException

/**
 * Holds the result of the latest load in hasMore and storiesState. fetchStories and searchStories
 * are the ways in. mapStoriesToDomain is used only by fetchAndStoreStories, which also overwrites
 * the state that the other methods read.
 */
internal class StoriesLoader(
    private val loggingService: BaseLogger,
    private val storiesListRepo: StoriesListRepo,
    private val statusRepo: StatusRepository,
    private val delegate: ScreenEvents,
    private val storyRemoteDataSource: RemoteDataSource,
    private val pollDtoRepo: SetStoriesFetcher,
    private val quizDtoRepo: SetStoryItemsFetcher,
    private val settingsRepository: SettingsRepository2,
    private val userAttributes: StorytellerUserAttributes,
    private val userService: UserService,
    private val markStoryAsAdRequesterUseCase: MarkStoryRead,
    private val markPageAsAdRequesterUseCase: MarkPageAsAdRequesterUseCase,
) {
    /**
     * Starts true and stays true when a response is missing. It is also copied into every Story
     * built by mapStoriesToDomain, so each story carries the row's paging flag.
     */
    var hasMore: Boolean = true
    /**
     * Replaced in one assignment at the end of a successful load. A load that throws leaves the
     * previous value in place.
     */
    var storiesState: StoriesState = StoriesState.EMPTY

    /**
     * Sends the query, sort order, content type and date filter to the search endpoint, along with
     * the user's custom attributes and id. DateFilter.ALL is sent as the literal "all", and every
     * other filter is sent as its value.
     */
    suspend fun searchStories(searchInput: SearchInput) = (storyRemoteDataSource as StoryApi).searchApi.search(
        search = searchInput.searchQuery,
        sortBy = searchInput.filterSettings.sortOrder.serializedValue,
        category = searchInput.filterSettings.contentType.serializedValue,
        published = searchInput.filterSettings.dateFilter.let { filter -> if (filter == DateFilter.ALL) "all" else filter.value },
        userAttributes = userAttributes.getCustomAttributes(),
        userId = userService.userId(),
    )

    /**
     * Runs the whole load pipeline in a fixed order: fetch, engagement data, mapping, progress
     * overlay, ad marking, page indexes, sorting, then publishing. Errors from fetchLambda itself
     * are not caught here and reach the caller.
     */
    private suspend fun fetchAndStoreStories(
        fetchLambda: suspend () -> StoryRowDto?,
    ) {
        // Clears any earlier not-found signal before the fetch, so a failure emitted below always
        // belongs to this load.
        delegate.discardContentNotFound()

        val storiesDto = fetchLambda()

        // A null response counts as "more available", so a missing row does not stop later paging.
        hasMore = storiesDto == null || storiesDto.hasMore

        val storiesDtoList = storiesDto?.stories

        // Gathers the engagement-unit ids of every poll page across all stories, skipping pages
        // without a unit. For example, pages with units p1, p1 and p2 give the set {p1, p2}, so
        // each poll is requested once.
        val pollIds = storiesDtoList
            .orEmpty()
            .flatMap { dto -> dto.pageDtos }
            .filter { region -> region.type == ClipMediaType.POLL }
            .mapNotNull { region -> region.engagementUnit?.id }
            .distinct()
            .toSet()

        // The poll request is made only when some page is a poll. With null, poll pages fall
        // through to the plain Page branch in mapStoriesToDomain.
        val polls = if (pollIds.isEmpty()) {
            null
        } else {
            try {
                pollDtoRepo.fetchStories(pollIds)
            } catch (error: Exception) {
                // Cancellation is rethrown unchanged, so a cancelled coroutine is not reported to
                // the delegate as missing content.
                if (error is CancellationException) throw error
                // Any other poll failure aborts the whole load. The delegate gets a failure
                // signal, and storiesState and the list keep their previous values.
                delegate.emitContentNotFound(false, StorytellerError.ContentNotFoundError)
                throw StorytellerError.ContentNotFoundError
            }
        }

        // Collects quiz engagement-unit ids the same way as the poll ids, deduplicated across all
        // stories.
        val quizIds = storiesDtoList
            .orEmpty()
            .flatMap { dto -> dto.pageDtos }
            .filter { region -> region.type == ClipMediaType.QUIZ }
            .mapNotNull { region -> region.engagementUnit?.id }
            .distinct()
            .toSet()

        val quizData = if (quizIds.isEmpty()) {
            null
        } else {
            try {
                quizDtoRepo.fetchStoryItems(quizIds)
            } catch (error: Exception) {
                if (error is CancellationException) throw error
                // Unlike the poll branch, a quiz failure is logged before it is signalled and
                // rethrown as ContentNotFoundError.
                loggingService.error("Problem loading stories", tag = "Storyteller", error = error)
                delegate.emitContentNotFound(false, StorytellerError.ContentNotFoundError)
                throw StorytellerError.ContentNotFoundError
            }
        }

        // The server sends seconds, and this converts them to milliseconds; for example, 30
        // becomes 30000.
        val reloadInterval = storiesDto?.autoReloadSeconds?.let { seconds -> seconds * 1000L }

        // A missing interval becomes 0, and 0 is the value that turns auto-reload off in the
        // config below.
        val autoReloadIntervalInMillis = reloadInterval ?: 0L

        val autoReload = AutoReloadConfig(
            isEnabled = autoReloadIntervalInMillis != 0L,
            autoReloadIntervalInMillis = autoReloadIntervalInMillis,
            newTheme = storiesDto?.theme,
        )

        // Without current settings, mapping yields no stories. The load then publishes an empty
        // state and the default list instead of failing.
        var domainStories = try {
            mapStoriesToDomain(
                storiesData = storiesDto,
                quizData = quizData,
                pollData = polls,
            )
        } catch (e: SettingsMissingException) {
            emptyList()
        }

        // Placeholder stories are dropped here. A story is READ only when every one of its page
        // ids is in viewedPageIds. With pages [a, b] and viewed {a}, b remains, so the story is
        // UNREAD; a story with no page ids counts as READ. The lock keeps statusRepo's collections
        // from changing while they are read.
        domainStories = synchronized(statusRepo) {
            domainStories
                .filter { !it.isPlaceholder }
                .map { story ->
                    story.copy(
                        readState = if (
                            story.pageIds
                                .minus(statusRepo.viewedPageIds.toSet())
                                .isEmpty()
                        ) {
                            ReadState.READ
                        } else {
                            ReadState.UNREAD
                        },
                    )
                }
        }

        // Update with the reading progress
        domainStories = domainStories.map { story ->
            val newPages = synchronized(statusRepo) {
                // Gives each page its own read state from viewedPageIds, while the lock on
                // statusRepo is held for the whole story.
                story.pages.map { page ->
                    val readState = if (page.id in statusRepo.viewedPageIds) {
                        ReadState.READ
                    } else {
                        ReadState.UNREAD
                    }

                    when (page.type) {
                        // The selected answer is the first answer of this poll, in the poll's
                        // answer order, whose id appears in statusRepo.answerIds. If none appears,
                        // it is null.
                        ClipMediaType.POLL -> {
                            page.copy(
                                readState = readState,
                                engagementData = page.engagementData.copy(
                                    poll = page.engagementData.poll.copy(
                                        selectedAnswerId = page.engagementData.poll.answers
                                            .map { answer -> answer.id }
                                            .intersect(statusRepo.answerIds.toSet())
                                            .firstOrNull(),
                                    ),
                                ),
                            )
                        }

                        ClipMediaType.QUIZ -> {
                            // Maps each question id to an answer id that may be null. {q1: "a2"}
                            // means answered, with a2 selected. {q1: null} means expired and not
                            // answered. A question missing from the map is neither, and no answer
                            // is selected.
                            val statusIdMap = (statusRepo.questionIds.toMap())
                            val isAnswered = statusIdMap[page.engagementData.quiz.questionId] != null
                            val isExpired =
                                statusIdMap[page.engagementData.quiz.questionId] == null &&
                                    statusIdMap.containsKey(page.engagementData.quiz.questionId)
                            page.copy(
                                readState = readState,
                                engagementData = page.engagementData.copy(
                                    quiz = page.engagementData.quiz.copy(
                                        isAnswered = isAnswered,
                                        isExpired = isExpired,
                                        answers = page.engagementData.quiz.answers.map { answer ->
                                            answer.copy(
                                                isSelected = statusIdMap[page.engagementData.quiz.questionId] == answer.id,
                                            )
                                        },
                                    ),
                                ),
                            )
                        }

                        else -> {
                            page.copy(readState = readState)
                        }
                    }
                }
            }
            story.copy(pages = newPages)
        }

        // Ad marking happens only when settings exist and name an ad source other than NoAds.
        val ads = settingsRepository.currentSettings()
        if (ads?.adSource != null && ads.adSource != AdSource.NoAds) {
            // The placement is read from a fresh call to currentSettings. Any configuration other
            // than the two handled here leaves all stories unmarked.
            when (val storyAds = settingsRepository.currentSettings()?.adConfig?.storyAds) {
                // With ads only between stories, every story in the row is marked as an ad
                // requester.
                StoryAdsConfiguration.BetweenStories -> {
                    domainStories.forEach { story ->
                        markStoryAsAdRequesterUseCase.markStoryRead(story = story)
                    }
                }

                is StoryAdsConfiguration.BetweenStoriesAndPages -> {
                    // The settings give one page count for this placement: the first slot, the
                    // step between slots and the least gap between two ads all take it.
                    val firstPageIndex = storyAds.enableAdAfterPageCount
                    val interval = storyAds.enableAdAfterPageCount
                    val minPagesBetween = storyAds.enableAdAfterPageCount
                    // consPages records the page count just after the last marked position. cPages
                    // is a 1-based count of pages across the whole row, not reset per story, so
                    // the spacing continues from one story into the next.
                    var consPages = 0
                    var cPages = 1

                    // Marking pages as being owned by the current instance
                    domainStories.forEach { story ->

                        story.pages.forEach { page ->
                            if ((cPages - firstPageIndex) % interval == 0 && cPages > firstPageIndex &&
                                cPages + 1 - consPages >= minPagesBetween ||
                                cPages == firstPageIndex
                            ) {
                                // Worked example with a count of 3. Global page 3 is marked
                                // because it equals the first slot, and consPages becomes 4. Page
                                // 6 passes because (6-3)%3 is 0, 6 is past the first slot, and
                                // 6+1-4 is 3, which is at least 3.
                                consPages = cPages + 1
                                // A slot that falls fewer than the gap's worth of pages before its
                                // story's end moves to the story. In a 5-page story with a count
                                // of 3, index 2 gives 5, which is past the last index of 4, so the
                                // story is marked. Index 1 gives 4, so the page is marked.
                                if ((story.pages.indexOf(page)) + minPagesBetween >
                                    story.pages.lastIndex
                                ) {
                                    markStoryAsAdRequesterUseCase.markStoryRead(story)
                                } else {
                                    markPageAsAdRequesterUseCase.markPageRead(page)
                                }
                            }
                            cPages++
                        }

                        if (cPages - consPages < minPagesBetween && cPages != firstPageIndex) {
                        } else {
                            // After a story's pages, the story itself is marked when at least the
                            // gap's worth of pages has passed since the last mark, or when the
                            // counter sits exactly on the first slot. The mark position then moves
                            // to the current count.
                            markStoryAsAdRequesterUseCase.markStoryRead(story)
                            consPages = cPages
                        }
                    }
                }

                else -> {}
            }
        }

        // Supply page indexes post ad processing
        domainStories.forEach { story ->
            var pageIndex = 0
            // originalIndex is numbered 0, 1, 2 and so on within each story. It is set after ad
            // marking and before sorting, so a page keeps its position inside its own story
            // whatever order the stories end up in.
            story.pages.forEach { page ->
                page.originalIndex = pageIndex
                pageIndex++
            }
        }

        // The stories are ordered by OrderStoriesUseCase.comparator. storiesState keeps this
        // sorted order, ad stories included.
        domainStories = domainStories
            .sortedWith(OrderStoriesUseCase.comparator)

        storiesState = StoriesState(
            stories = domainStories,
            autoReload = autoReload,
        )

        // The list shown to the UI leaves out stories flagged isAd. An empty result uses the
        // shared default instance rather than an empty StoryListData.
        val listData = if (domainStories.isNotEmpty()) {
            StoryListData(
                stories = domainStories.filter { !it.isAd },
            )
        } else {
            StoryListData.DEFAULT_INSTANCE
        }

        storiesListRepo.storyList.value = listData

        // Success carries the number of stories in the raw response. That number is taken before
        // placeholders are removed and is 0 when the response was null.
        delegate.emitContentNotFound(true, null, storiesDtoList?.size ?: 0)
    }

    /**
     * A non-null searchInput takes priority, and loadMore and every category argument are then
     * ignored. Otherwise the call goes to the remote data source with the user's attributes and
     * id.
     */
    suspend fun fetchStories(
        loadMore: Boolean,
        categories: List<String>? = null,
        category1: String? = null,
        category2: String? = null,
        category3: String? = null,
        searchInput: SearchInput? = null,
    ) {
        fetchAndStoreStories {
            if (searchInput != null) {
                searchStories(searchInput)
            } else {
                storyRemoteDataSource.fetchStories(
                    loadMore = loadMore,
                    categories = categories,
                    category1 = category1,
                    category2 = category2,
                    category3 = category3,
                    userAttributes = userAttributes.getCustomAttributes(),
                    userId = userService.userId(),
                )
            }
        }
    }

    /**
     * A count failure is logged and yields 0, except cancellation, which is rethrown. The raw
     * count passes through toCount before it is returned.
     */
    suspend fun fetchStoriesCount(category: String): Int {
        return try {
            storyRemoteDataSource.fetchCount(
                category = category,
                userAttributes = userAttributes.getCustomAttributes(),
                userId = userService.userId(),
            ).count.toCount()
        } catch (error: Exception) {
            if (error is CancellationException) throw error
            loggingService.error("Problem fetching stories count", tag = "Storyteller", error = error)
            0
        }
    }

    /**
     * Throws SettingsMissingException when no settings are loaded; fetchAndStoreStories turns that
     * into an empty result. Every story it builds has isAd set to false, and its read state is
     * left for the caller to fill in.
     */
    private fun mapStoriesToDomain(
        storiesData: StoryRowDto?,
        quizData: List<TriviaQuizDto>?,
        pollData: List<PollDto>?,
    ): List<Story> {
        val settings = settingsRepository.currentSettings() ?: throw SettingsMissingException()
        // Uses the same rule as fetchAndStoreStories, true unless the response says otherwise, so
        // the value copied into each Story matches the loader's hasMore.
        hasMore = storiesData?.hasMore ?: true
        // A null response or a null story list gives an empty list. Each story title falls back to
        // the plain title when the primary, secondary or tertiary title is absent.
        return storiesData?.stories?.map {
            Story(
                id = it.id,
                titles = StoryTitles(
                    it.titles?.primary ?: it.title,
                    it.titles?.secondary ?: it.title,
                    it.titles?.tertiary ?: it.title,
                ),
                showTitles = storiesData.theme?.appearance?.tiles?.title?.enabled
                    ?: true,
                eyebrow = it.eyebrow,
                profilePictureUrl = it.profilePictureUrl,
                // Set to UNREAD as a fallback, will be fixed on subsequent updates
                readState = ReadState.UNREAD,
                pageCount = it.pageDtos.size,
                timestamp = it.timestamp,
                thumbnails = Thumbnails(
                    small = it.thumbnails.small,
                    medium = it.thumbnails.medium,
                    large = it.thumbnails.large,
                ),
                pages = it.pageDtos.map { pageDto ->
                    val type = pageDto.type
                    val url = pageDto.url
                    val playcardUrl = pageDto.playcardUrl
                    val action = pageDto.action?.toDomain()
                    val timestamp = pageDto.timestamp
                    val shareMethodDto = pageDto.shareMethod
                    val engagementUnit = pageDto.engagementUnit

                    // A poll page is matched to fetched poll data by engagement-unit id. If
                    // nothing matches, poll stays null and the page is built by the plain Page
                    // branch.
                    val poll = if (type == ClipMediaType.POLL) {
                        pollData
                            .orEmpty()
                            .firstOrNull { poll ->
                                poll.engagementUnitId == engagementUnit?.id
                            }
                    } else {
                        null
                    }

                    val quiz = if (pageDto.type == ClipMediaType.QUIZ) {
                        quizData
                            .orEmpty()
                            .firstOrNull { quiz ->
                                quiz.engagementUnitId == engagementUnit?.id
                            }
                    } else {
                        null
                    }

                    val background = pageDto.background

                    // Poll and quiz pages are built by toPage and always take the share method
                    // from settings. Only plain pages can use a share method of their own.
                    when {
                        poll != null -> {
                            pageDto.toPage(
                                storyId = it.id,
                                shareMethod = settings.shareMethod,
                                poll = Poll(
                                    pollId = poll.id,
                                    engagementUnitId = poll.engagementUnitId,
                                    answers = poll.answers.map { answer ->
                                        PollAnswer(
                                            id = answer.id ?: "",
                                            order = answer.order,
                                            text = answer.text ?: "",
                                            imageUrl = answer.imageUrl,
                                        )
                                    },
                                    question = poll.question,
                                    isClosed = poll.isClosed,
                                    hasMultipleChoice = poll.isMultipleChoice,
                                ),
                            )
                        }

                        quiz != null -> {
                            // The page's questionId picks its question from the quiz. When no
                            // question matches, a placeholder quiz is built instead, with no
                            // question id, no answers and the full set of the quiz's question ids
                            // in correctAnswerIds.
                            val question = quiz.questions?.find { question ->
                                pageDto.questionId == question.id
                            }

                            // Missing texts become empty strings, a missing time limit becomes 0,
                            // and a missing isCorrect counts as false. Answers start unselected
                            // until the progress pass marks the chosen one.
                            val pageQuiz = if (question != null) {
                                Quiz(
                                    questionId = question.id,
                                    title = quiz.title ?: "",
                                    quizId = quiz.id,
                                    isPlaceholder = false,
                                    text = question.text ?: "",
                                    subtitle = background.url ?: playcardUrl,
                                    timeLimitInSeconds = question.timeLimit ?: 0,
                                    answers = question.answers.orEmpty().map { answer ->
                                        QuizAnswer(
                                            id = answer.id,
                                            isCorrect = answer.isCorrect ?: false,
                                            text = answer.text ?: "",
                                            isSelected = false,
                                        )
                                    },
                                    questionsCount = quiz.questions?.size ?: 0,
                                )
                            } else {
                                Quiz(
                                    questionId = null,
                                    title = quiz.title ?: "",
                                    quizId = quiz.id,
                                    isPlaceholder = true,
                                    text = "",
                                    subtitle = background.url ?: playcardUrl,
                                    answers = emptyList(),
                                    questionsCount = quiz.questions?.size ?: 0,
                                    correctAnswerIds = quiz.questions?.map { q -> q.id }.orEmpty().toSet(),
                                )
                            }
                            pageDto.toPage(
                                storyId = it.id,
                                shareMethod = settings.shareMethod,
                                quiz = pageQuiz,
                            )
                        }

                        else -> {
                            // Covers every page that is not a poll or quiz with matched data,
                            // including poll or quiz pages whose data was not found. Their
                            // readState is set later by the progress pass in fetchAndStoreStories.
                            Page(
                                id = pageDto.id,
                                storyId = it.id,
                                type = type,
                                title = pageDto.title,
                                url = url,
                                playcardUrl = playcardUrl,
                                showSwipeUpUi = pageDto.showSwipeUpUi,
                                duration = pageDto.duration,
                                readState = ReadState.UNREAD,
                                skippable = pageDto.skippable,
                                deepLink = pageDto.deepLink,
                                timestamp = timestamp ?: "",
                                metadata = pageDto.metadata,
                                subtitle = pageDto.subtitle?.vtt ?: "",
                                background = background.toDomain(),
                                action = action,
                                shareMethod = if (shareMethodDto != null) {
                                    // A page's own share method, when present, is looked up by its
                                    // name. Otherwise the page uses the method from settings.
                                    ShareMethod.fromName(shareMethodDto.name)
                                } else {
                                    settings.shareMethod
                                },
                            )
                        }
                    }
                },
                categories = it.categories.map(StoryCategoryDto::toEntity),
                isLive = it.isLive ?: false,
                isPinned = it.isPinned ?: false,
                chipText = it.chipText,
                customLiveChipText = it.customLiveChipText,
                publishAt = it.publishAt,
                sortOrder = it.sortOrder,
                isAd = false,
                hasMore = hasMore,
                metadata = it.metadata,
            )
        }.orEmpty()
    }
}
