/*
 * Creates a PollViewModelFactory for an EngagementPageFragment, forcing each of the fragment's
 * lazy values when invoked.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.StoriesDataSource
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer
import com.torsano.ui.pager.StoryViewModel
import kotlin.jvm.functions.Function0

class PlaybackViewModelFactoryProvider(private val fragment: EngagementPageFragment) :
    Function0<Any> {

    override fun invoke(): Any {
        // Only the mode field of PlaybackMode is passed, and story and page ids come before scope
        // here. A null analytics context is allowed, while every other cast throws if its lazy
        // holds another type.
        return PollViewModelFactory(
            (fragment.modelFactory),
            (fragment.dataSource.value as StoriesDataSource),
            (fragment.storyViewModel.value as StoryViewModel),
            (fragment.storyId.value as String), (fragment.pageId.value as String),
            (fragment.playbackMode.value as PlaybackMode).mode,
            (fragment.scope.value as ScopeContainer),
            (fragment.analyticsContext.value as HashMap<*, *>?)
        )
    }

}
