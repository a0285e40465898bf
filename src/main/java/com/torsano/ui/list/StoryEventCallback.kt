/*
 * Turns content events into delegate calls and a refreshing flag. The shared default sink signals
 * a load start and passes true; a not-found event reports completion and passes false. Any other
 * event is ignored.
 */
package com.torsano.ui.list

import com.torsano.ui.common.ContentNotFoundEvent
import com.torsano.ui.common.ContentSink
import com.torsano.ui.common.DefaultContentSink

/**
 * A null delegate skips the notifications, but the function still runs.
 */
internal class StoryEventCallback(private val delegate: StorytellerListViewDelegate?, private val function: (Boolean) -> Unit) : (ContentSink) -> Unit {
    override fun invoke(event: ContentSink) {
        when(event) {
            // Matched by equality with the single shared instance, not by type.
            DefaultContentSink.INSTANCE -> {
                delegate?.onDataLoadStarted()
                function(true)
            }

            is ContentNotFoundEvent -> {
                delegate?.onDataLoadComplete(event.isFromNextRequest, event.error, event.currentPageIndex)
                function(false)
            }

            else -> {}
        }
    }
}
