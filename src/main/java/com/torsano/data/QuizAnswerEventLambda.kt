/*
 * Records one quiz answer and reports it to analytics. invoke reads the story index, page number,
 * category list and search filter once, then hands the question and answer ids to the save use
 * case. It then tracks a QUIZ_QUESTION_ANSWER event and, only when quizCompleted is true, a
 * QUIZ_COMPLETED event. Both events are built from the same story, page, action and search values;
 * only the answer event carries answerId, and only the completion event carries questionIndex.
 */
package com.torsano.data

import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.entities.stories.resolveCategory
import com.torsano.domain.usecases.analytics.AnalyticsEventTracker2
import com.torsano.ui.search.buildFilterQuery

/**
 * Saves the answer to a quiz question and tracks the quiz question answer event, plus the
 * quiz completed event when [quizCompleted] is set.
 */
internal class QuizAnswerEventLambda(
    private val repository: StoriesDataModel,
    private val story: Story,
    private val page: Page,
    private val quizId: String,
    private val quiz: Quiz,
    private val questionId: String,
    private val answerId: String,
    private val playbackMode: String,
    private val quizCompleted: Boolean,
    private val position: Int,
    private val state: StoriesDataSource,
    private val extras: HashMap<String, String>
) {
    suspend operator fun invoke() {
        val voteQuizUseCase = repository.voteQuizUseCase
        // The index and page number are looked up once and reused, so both events report the same
        // position even if the repository changes between the two suspending track calls.
        val storyIndex = repository.getStoryIndex(story)
        val pageNumber = repository.getPageNumber(page)
        val quizTitle = quiz.title
        // The categories are turned into a list once, and both events resolve storyCategory
        // against that same list.
        val categories = state.categories.toList()
        // This may be null; then searchText, searchSortOption and searchFilter are all null in
        // both events.
        val searchMeta = state.searchFilter
        // The answer is saved before anything is tracked, so if this call throws, neither event is
        // sent.
        voteQuizUseCase.saveQuizAnswerUseCase.trackQuestion(questionId, answerId)
        val trackEventUseCase = voteQuizUseCase.trackEventUseCase
        // isAd is fixed to false. metadata prefers the page's own metadata and falls back to the
        // story's, and every action field is null when the page has no action.
        trackEventUseCase.track(
            StorytellerUserActivity(
                eventType = StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
                storylyId = story.id,
                storylyIndex = storyIndex,
                storyName = story.titles.internal,
                storyTag = story.titles.longDisplay,
                storyPageCount = story.pageCount,
                storyPageId = page.id,
                storyComponents = page.type.value,
                storyPageNumber = pageNumber,
                storyTitle = page.title,
                storyActionType = page.action?.type?.value,
                pageHasAction = page.hasAction,
                storyActionUrl = page.action?.url,
                storyActionLabel = AnalyticsEventTracker2.resolveActionLabel(page.action?.target, page),
                storyActionValue = page.action?.value,
                playbackMode = playbackMode,
                isAd = false,
                storyEyebrow = story.eyebrow,
                metadata = page.metadata ?: story.metadata,
                answerId = answerId,
                quizId = quizId,
                questionId = questionId,
                quizDescription = quizTitle,
                storyGroupName = story.categoryNames,
                storyCategories = story.categories,
                storyCategory = story.resolveCategory(categories),
                searchText = searchMeta?.searchQuery,
                searchSortOption = searchMeta?.filterSettings?.sortOrder?.serializedValue,
                searchFilter = searchMeta?.filterSettings?.buildFilterQuery(),
                extras = extras,
            )
        )

        // This is sent after the answer event, so a completed quiz produces the answer event
        // first. It drops answerId and adds questionIndex from position.
        if (quizCompleted) {
            trackEventUseCase.track(
                StorytellerUserActivity(
                    eventType = StorytellerUserActivity.EventType.QUIZ_COMPLETED,
                    storylyId = story.id,
                    storylyIndex = storyIndex,
                    storyName = story.titles.internal,
                    storyTag = story.titles.longDisplay,
                    storyPageCount = story.pageCount,
                    storyPageId = page.id,
                    storyComponents = page.type.value,
                    storyPageNumber = pageNumber,
                    storyTitle = page.title,
                    storyActionType = page.action?.type?.value,
                    pageHasAction = page.hasAction,
                    storyActionUrl = page.action?.url,
                    storyActionLabel = AnalyticsEventTracker2.resolveActionLabel(page.action?.target, page),
                    storyActionValue = page.action?.value,
                    playbackMode = playbackMode,
                    isAd = false,
                    storyEyebrow = story.eyebrow,
                    metadata = page.metadata ?: story.metadata,
                    quizId = quizId,
                    questionId = questionId,
                    questionIndex = position,
                    quizDescription = quizTitle,
                    storyGroupName = story.categoryNames,
                    storyCategories = story.categories,
                    storyCategory = story.resolveCategory(categories),
                    searchText = searchMeta?.searchQuery,
                    searchSortOption = searchMeta?.filterSettings?.sortOrder?.serializedValue,
                    searchFilter = searchMeta?.filterSettings?.buildFilterQuery(),
                    extras = extras,
                )
            )
        }
    }
}
