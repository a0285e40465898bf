package com.torsano.domain.usecases.interactions

import com.torsano.data.QuizDataSource
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.usecases.analytics.AnalyticsEventSink

/**
 * Groups the quiz answer saver with the analytics sink so callers inject one object.
 */
class QuizInteractionUseCases(
    val saveQuizAnswerUseCase: SaveQuizAnswerUseCase,
    val storyAnalyticsUseCases: AnalyticsEventSink,
) {
    /**
     * Keeps the answer to [questionId] in the user's status, then reports it as a quiz answer of
     * the story's page, with the list's categories and search and [metadata] as text (the caller
     * adds the score to it on the quiz's last question); [onEventSent] runs after that.
     */
    fun vote(
        dataSource: QuizDataSource,
        clipId: String,
        pageId: String,
        quizId: String,
        questionId: String,
        optionId: String,
        playbackMode: String,
        metadata: Map<String, Any?>,
        onEventSent: () -> Unit,
    ) {
        saveQuizAnswerUseCase.trackQuestion(questionId, optionId)
        storyAnalyticsUseCases.track(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.QUIZ_QUESTION_ANSWER,
                storyId = clipId,
                pageId = pageId,
                triviaQuizId = quizId,
                triviaQuizQuestionId = questionId,
                triviaQuizAnswerId = optionId,
                storyPlaybackMode = playbackMode,
                categories = dataSource.categories,
                searchTerm = dataSource.searchFilter?.searchQuery,
                metadata = metadata.mapNotNull { (key, value) -> value?.let { key to it.toString() } }.toMap(),
            )
        )
        onEventSent()
    }
}
