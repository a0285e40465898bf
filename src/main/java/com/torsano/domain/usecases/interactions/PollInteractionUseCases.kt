/*
 * Groups the use case that saves a poll answer with the sink that analytics events are sent to.
 */
package com.torsano.domain.usecases.interactions

import com.torsano.domain.usecases.analytics.AnalyticsEventSink

class PollInteractionUseCases(
    val savePollAnswerUseCase: SavePollAnswerUseCase,
    val storyAnalyticsUseCases: AnalyticsEventSink,
)
