/*
 * Decides whether a page accepts interaction: it must not be a quiz or an ad, and playback must
 * not be paused or the view model locked.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.remote.dtos.ClipMediaType

internal class IsPageInteractablePredicate(private val viewModel: StoryViewModel) {
  operator fun invoke(page: Page, isPaused: Boolean) =
    page.type != ClipMediaType.QUIZ && !isPaused && !viewModel.isLocked && !page.isAd()
}
