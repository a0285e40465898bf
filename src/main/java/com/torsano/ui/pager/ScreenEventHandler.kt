/*
 * Handles screen events by passing a DismissScreenEvent's animated flag, reason and completion
 * callback to the view model's requestFinishInternal; every other event type is ignored.
 */
package com.torsano.ui.pager

import com.torsano.ui.pager.screenevents.DismissScreenEvent
import com.torsano.ui.pager.screenevents.ScreenEvent

internal class ScreenEventHandler(private val controller: StoryPagerViewModel) : suspend (ScreenEvent) -> Unit {
    override suspend fun invoke(event: ScreenEvent) {
        if (event is DismissScreenEvent) {
            controller.requestFinishInternal(
                event.animated,
                _reason = event.reason,
                onConsumed = event.onCompletion
            )
        }
    }
}
