package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder2
import com.torsano.ui.di.StorytellerComponentImpl

internal class PageDataSourceLambda(private val fragment: QuizPageFragment2) : () -> ThemeHolder2 {
public override fun invoke(): ThemeHolder2 {
// The cast throws ClassCastException unless lazyPlayback holds a StorytellerComponentImpl.
return (fragment.lazyPlayback.value as StorytellerComponentImpl).storyScreenProvider.get() as ThemeHolder2
}
}
