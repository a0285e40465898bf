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
     * The scope is not read. Each component uses the holder's shared root component with this
     * clip's id and analytics service.
     */
    override fun invoke(scope: ComponentScope): ClipComponent = ClipComponent(
        component = StorytellerComponentHolder.component.self,
        clipId = clip.id,
        tracker = analytics,
    )
}
