/*
 * Lambda that fetches a StoryOverlay from the pager provider; the cast needs the activity's
 * component to be a StorytellerComponentImpl.
 */
package com.torsano.ui.pager

import com.torsano.ui.di.StorytellerComponentImpl

internal class ProvideRepositoryLambda(
  private val activity: BasePagerActivity
) : () -> StoryOverlay? {
  override fun invoke(): StoryOverlay? {
    return (activity.component as StorytellerComponentImpl).pagerProvider.get()
  }
}
