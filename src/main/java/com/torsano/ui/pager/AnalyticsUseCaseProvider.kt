/*
 * Supplies the pager's analytics tracker on demand: each call reads combinedAnalyticsUseCase from
 * the view model's scope container.
 */
package com.torsano.ui.pager

import com.torsano.domain.usecases.analytics.StoryPageAnalyticsTracker

internal class AnalyticsUseCaseProvider(private val viewModel: StoryPagerViewModel) : () -> StoryPageAnalyticsTracker {
    /** The tracker of the pager's scope. */
    override fun invoke() = viewModel.scopeContainer.combinedAnalyticsUseCase.get()
}
