package com.torsano.ui.pager

import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker
import com.torsano.ui.di.StorytellerComponentImpl

internal class AnalyticsUseCaseProvider(private val viewModel: StoryPagerViewModel) : () -> StoryPageAnalyticsTracker {
    /**
     * Requires scopeContainer to be a StorytellerComponentImpl, or the cast throws.
     */
    override fun invoke() = (viewModel.scopeContainer as StorytellerComponentImpl).combinedAnalyticsUseCase.get()
}
