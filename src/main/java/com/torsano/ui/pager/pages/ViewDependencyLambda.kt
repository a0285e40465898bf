package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentImpl

class ViewDependencyLambda(
    val storytellerVideoPageFragment: StorytellerVideoPageFragment
) : Function0<ThemeHolder> {

    override operator fun invoke(): ThemeHolder {
        val holder = storytellerVideoPageFragment.playerViewFactory.value
        // Both casts fail unless the holder is a StorytellerComponentImpl whose provider yields a
        // ThemeHolder.
        val provider = (holder as StorytellerComponentImpl).storyScreenProvider
        return provider.get() as ThemeHolder
    }

}
