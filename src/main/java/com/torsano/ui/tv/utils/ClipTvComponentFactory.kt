package com.torsano.ui.tv.utils

import com.torsano.cliprefactoring.domain.model.clip.ClipModel
import com.torsano.ui.di.ClipComponent
import com.torsano.ui.di.ComponentScope
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

internal class ClipTvComponentFactory(
    private val clip: ClipModel,
    private val analytics: ClipTvAnalyticsService,
) : (ComponentScope) -> ClipComponent {
    /**
     * Each component uses the SDK's graph it is given with this clip's id and analytics service.
     */
    override fun invoke(scope: ComponentScope): ClipComponent = ClipComponent(
        component = scope,
        clipId = clip.id,
        tracker = analytics,
    )
}
