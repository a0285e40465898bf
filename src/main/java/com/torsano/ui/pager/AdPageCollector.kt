/*
 * For each page, an ad page hands the fragment's root view to the tracker's flow; any other page
 * is bound to the fragment.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

internal class AdPageCollector(private val fragment: StoryFragment) {
  suspend operator fun invoke(story: Story, page: Page) {
    with(fragment) {
      binding?.root?.also { root ->
        with(viewModel.value.analyticsTracker) {
          with(flow) {
            if (page.isAd) {
              // Clearing first makes the root a new assignment even when it is unchanged.
              value = null
              value = root
            }
          }
        }
      }
      if (!page.isAd) {
        bindStoryPage(story, page)
      }
    }
  }
}
