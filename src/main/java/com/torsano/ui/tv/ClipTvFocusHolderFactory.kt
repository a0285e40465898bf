package com.torsano.ui.tv

import com.torsano.cliprefactoring.domain.model.clip.ClipKey
import com.torsano.ui.di.StorytellerComponent
import com.torsano.ui.di.StorytellerComponentHolder
import com.torsano.ui.di.compose.tv.ClipTvDiComponent

internal class ClipTvFocusHolderFactory(
    private val feedTitle: String,
    private val feedName: String,
    private val clipKey: ClipKey) : (StorytellerComponent) -> ClipTvDiComponent {
    /**
     * Every call creates a new TV subcomponent from the global component with this feed's title as
     * its tag, its name as its label, and its key.
     */
    override fun invoke(scope: StorytellerComponent): ClipTvDiComponent {
        return StorytellerComponentHolder.component.clipTvComponentFactory().create(
            tag = feedTitle,
            label = feedName,
            clipKey = clipKey
        )
    }
}
