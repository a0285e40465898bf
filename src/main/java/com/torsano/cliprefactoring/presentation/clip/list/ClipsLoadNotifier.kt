/*
 * Maps one snapshot of list state to a callback on the embedded listener. A refresh reports that
 * loading started, an error reports a failed load with zero clips, and any other state reports
 * success with the clip count.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.common.CommonPatterns
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipsLoadNotifier(
    private val feedState: ClipListState,
    private val embeddedState: StorytellerEmbeddedClipsState?
) {
    suspend fun notifyLoad() {
        val listener = embeddedState
        // Refreshing is checked first, so a refreshing state that also has an error still reports
        // a load start.
        if (feedState.isRefreshing) {
            listener?.listener?.onDataLoadStarted()
        } else if (feedState.isError) {
            listener?.listener?.onDataLoadComplete(
                false,
                StorytellerError.ContentNotFoundError,
                0
            )
        } else {
            val clips = feedState.clipFeed?.clips
            val size: Int? = clips?.size
            // A missing feed counts as zero clips.
            val count = CommonPatterns.orZero(size)
            listener?.listener?.onDataLoadComplete(
                true,
                null,
                count
            )
        }
    }
}
