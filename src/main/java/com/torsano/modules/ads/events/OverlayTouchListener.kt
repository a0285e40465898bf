/*
 * Sends each overlay touch to the owner's handleTouch. It passes a handler that emits the
 * resulting action on the owner's scope, and the same handler wrapped in NextPageClick for taps.
 */
package com.torsano.modules.ads.events

import com.torsano.modules.ads.databinding.StoryNativeAdBinding
import android.view.GestureDetector
import android.view.MotionEvent
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.modules.ads.logging.AdLogger
import kotlinx.coroutines.launch

internal class OverlayTouchListener(
    private val owner: NativeAdPresenter,
    private val binding: StoryNativeAdBinding,
    private val gestureDetector: GestureDetector,
) :
    (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        val handler: (StorytellerGamAdAction) -> Unit =
            { type: StorytellerGamAdAction ->
                owner.scope.launch {
                    owner.events.emit(type)
                    // Uses emit rather than tryEmit, so this log line runs only after emit
                    // returns.
                    AdLogger.logger.log("Overlay clicked")
                }
            }
        val onClick = NextPageClick(handler)
        owner.handleTouch(binding, gestureDetector, event, onAction = handler, onTap = onClick)
        // Every event is reported as handled, whatever handleTouch did with it.
        return true
    }
}
