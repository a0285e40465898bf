/*
 * Reads the theme holder from the fragment's lazy component, initialising it if needed; the
 * component must be a StorytellerComponentImpl.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentImpl

internal class PageDataSourceLambda(private val fragment: QuizPageFragment2) : () -> ThemeHolder {
public override fun invoke(): ThemeHolder {
return (fragment.lazyPlayback.value as StorytellerComponentImpl).storyScreenProvider.get() as ThemeHolder
}
}
