/*
 * Supplies the ad analytics use case from the view model's analytics scope, which must be a
 * StorytellerComponentImpl or the cast throws.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.usecases.analytics.AdAnalytics
import com.torsano.ui.di.StorytellerComponentImpl

internal class AnalyticsUseCaseProvider(private val viewModel: StoryPageViewModel2) : () -> AdAnalytics {
public override fun invoke(): AdAnalytics {
return (viewModel.analyticsScope as StorytellerComponentImpl).analyticsSessionUseCase.get() as AdAnalytics
}
}
