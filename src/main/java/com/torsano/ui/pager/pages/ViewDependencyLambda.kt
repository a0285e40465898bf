package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder2
import com.torsano.ui.di.StorytellerComponentImpl

class ViewDependencyLambda(
    val storytellerVideoPageFragment: StorytellerVideoPageFragment
) : Function0<ThemeHolder2> {

    override operator fun invoke(): ThemeHolder2 {
        val holder = storytellerVideoPageFragment.playerViewFactory.value
        // Both casts fail unless the holder is a StorytellerComponentImpl whose provider yields a
        // ThemeHolder2.
        val provider = (holder as StorytellerComponentImpl).storyScreenProvider
        return provider.get() as ThemeHolder2
    }

}
