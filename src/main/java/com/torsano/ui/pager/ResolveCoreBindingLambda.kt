/*
 * Lambda that fetches a ThemeHolder from the story screen provider; the cast throws unless the
 * activity's component is a StorytellerComponentImpl.
 */
package com.torsano.ui.pager

import com.torsano.ui.ThemeHolder
import com.torsano.ui.di.StorytellerComponentImpl

internal class ResolveCoreBindingLambda(
  private val activity: StoryPagerActivity
) : () -> ThemeHolder? {
  override fun invoke(): ThemeHolder? {
    return (activity.component as StorytellerComponentImpl).storyScreenProvider.get()
  }
}
