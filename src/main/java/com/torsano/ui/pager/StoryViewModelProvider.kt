package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer

class StoryViewModelProvider(private val fragment: StoryFragment) : Function0<StoryViewModelFactory> {
    /**
     * The cast throws ClassCastException if the fragment's data source is no ScopeContainer.
     */
    override fun invoke(): StoryViewModelFactory = StoryViewModelFactory(fragment.navigator, fragment.storyId, fragment.storyPagerViewModel, fragment.playbackMode, fragment.dataSourceComponent as ScopeContainer)
}
