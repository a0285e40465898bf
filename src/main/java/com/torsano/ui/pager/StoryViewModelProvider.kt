package com.torsano.ui.pager

import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.di.datasource.ScopeContainer

class StoryViewModelProvider(private val fragment: StoryFragment) : Function0<StoryViewModelFactory> {
    /**
     * Each cast throws ClassCastException if the held value has another type.
     */
    override fun invoke(): StoryViewModelFactory = StoryViewModelFactory(fragment.storyViewModelFactory, fragment.storyId.value as String, fragment.storyPagerViewModel(), fragment.playbackMode.value as PlaybackMode, fragment.appConfig.value as ScopeContainer)
}
