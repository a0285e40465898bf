/*
 * Starts or stops a page: the flag drives progress ticking, a started video page loads its media,
 * and otherwise a playing player has its media id cleared.
 */
package com.torsano.ui.pager.pages

import com.torsano.ui.customviews.MediaRequest

internal class VideoStartLambda(
    private val pageViewModel: PageViewModel,
    private val pageId: String,
) {
    suspend operator fun invoke(flag: Boolean) {
        run {
            val model = pageViewModel
            val flag2 = flag
            model.progressSource.tickReady = flag2
            model.progressSource.queue.setActive(flag2)
            // The else branch also runs for a started non-video page, so a player that is still
            // playing is cleared there as well.
            if (flag2 && pageViewModel.page.isVideo()) {
                pageViewModel.storytellerPlayer2.loadMedia(
                    pageId,
                    1,
                    usePlayerController = false,
                    config = MediaRequest.EMPTY
                )
            } else if (pageViewModel.isPlayingFlow.value) {
                pageViewModel.storytellerPlayer2.setMediaId(null)
            }
        }
    }
}
