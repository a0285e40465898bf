package com.torsano.ui.di

import com.torsano.ui.di.compose.tv.ClipTvComponentProvider
import com.torsano.ui.tv.analytics.ClipTvAnalyticsService

/**
 * The graph of one clip's like control on TV: the SDK's graph, the clip's id and the screen's
 * analytics (ClipTvComponentFactory builds it).
 */
internal class ClipComponent(
    val component: StorytellerComponent,
    val clipId: String,
    val tracker: ClipTvAnalyticsService,
) : ClipTvComponentProvider {
    /** The clip cache of the SDK's clip screens. */
    fun createClipRepository() = component.clipsComponent().clipRepository()
}
