package com.torsano.domain.usecases.interactions

import com.torsano.domain.usecases.analytics.AnalyticsEventSink

/**
 * Groups the quiz answer saver with the analytics sink so callers inject one object.
 */
class QuizInteractionUseCases(
    val saveQuizAnswerUseCase: SaveQuizAnswerUseCase,
    val storyAnalyticsUseCases: AnalyticsEventSink,
)
