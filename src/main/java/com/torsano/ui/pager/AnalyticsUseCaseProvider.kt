package com.torsano.ui.pager

import com.torsano.domain.usecases.analytics.StoryPagerAnalyticsTracker
import com.torsano.ui.di.StorytellerComponentImpl

class AnalyticsUseCaseProvider(private val viewModel: StoryPagerViewModel) : () -> StoryPagerAnalyticsTracker {
    /**
     * Requires scopeContainer to be a StorytellerComponentImpl, or the cast throws.
     */
    override fun invoke() = (viewModel.scopeContainer as StorytellerComponentImpl).combinedAnalyticsUseCase.get()
}
