package com.torsano.ui.pager

internal class StoryViewModelProvider(private val fragment: StoryFragment) : Function0<StoryViewModelFactory> {
    /**
     * The story's view model is built from the pager's view model, read from the host activity.
     */
    override fun invoke(): StoryViewModelFactory =
        StoryViewModelFactory(fragment.storyId, fragment.storyPagerViewModel, fragment.playbackMode)
}
