/*
 * Turns a touch on the left edge into ad actions. Each event goes to the owner's handleTouch with
 * a handler that emits the action on the owner's scope, and the same handler wrapped in
 * PreviousPageClick serves as the tap callback.
 */
package com.torsano.modules.ads.events

import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import android.view.GestureDetector
import android.view.MotionEvent
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

internal class LeftEdgeTouchListener(
    private val owner: NativeAdPresenter,
    private val binding: StoryNativeAdBinding,
    private val gestureDetector: GestureDetector,
) :
    (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        val handler: (StorytellerGamAdAction) -> Unit =
            { type: StorytellerGamAdAction ->
                owner.scope.launch {
                    // tryEmit does not suspend, and the log records what it returns.
                    AdLogger.logger.log("Left edge clicked, emitted: ${owner.events.tryEmit(type)}")
                }
            }
        val onClick = PreviousPageClick(handler)
        owner.handleTouch(binding, gestureDetector, event, onAction = handler, onTap = onClick)
        return true
    }
}
