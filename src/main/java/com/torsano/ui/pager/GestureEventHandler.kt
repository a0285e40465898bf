/*
 * Drives the drag-to-dismiss behaviour of the story pager. Downward vertical drags shrink the
 * pager container, move it down and fade the black backdrop. The activity's touchStartX and
 * touchStartY carry the last offset and the progress ratio from one drag event to the next. On
 * release, that stored ratio decides between closing the pager and animating back to full size.
 */
package com.torsano.ui.pager

import com.torsano.domain.entities.ClosedReason
import com.torsano.ui.pager.gestures.GestureRelease
import com.torsano.ui.pager.gestures.PageDrag
import com.torsano.ui.pager.gestures.PageDragVertical
import kotlinx.coroutines.flow.update
import kotlin.math.abs

internal class GestureEventHandler(
    private val activity: StoryPagerActivity,
) : suspend (PageDrag) -> Unit {
    override suspend fun invoke(gestureEvent: PageDrag) {
        // Gestures are ignored completely while progressFlow is true, which is the same flag that
        // disables swiping in UserInputToggleAction.
        val pagerViewModel = activity.pagerViewModel.value
        if (!pagerViewModel.progressFlow.value) {
            // Any other PageDrag subtype falls through and does nothing.
            if (gestureEvent is PageDragVertical) {
                // The raw distance, even a zero or negative one, is published before the direction
                // check.
                pagerViewModel.volumeFlow.update {
                    gestureEvent.distance
                }
                var distance = gestureEvent.distance
                activity.loggingService.info(
                    "${activity.javaClass.simpleName}: onGestureEvent $gestureEvent, distance = $distance",
                    "Storyteller"
                )
                // Only downward drags with a positive distance change the layout.
                if (distance > 0f) {
                    distance = abs(distance)
                    // Example: with a pager height of 1000 and a distance of 100, deltaFactor is
                    // 0.9.
                    val deltaFactor = 1f - distance / activity.binding.storytellerStoryPager.height
                    // The scale is clamped so it never goes below 0.95. For 0.9 it becomes 0.95,
                    // while 0.97 stays 0.97.
                    var targetProgressV = if (deltaFactor < 0.95f) {
                        0.95f
                    } else {
                        deltaFactor
                    }
                    val dampedFactor = deltaFactor * deltaFactor

                    // dampedFactor exceeds 0.4 only while deltaFactor is above about 0.632. Past
                    // that point the container stays at the last stored offset: for 0.9 the offset
                    // is 0.81 × 100 = 81.
                    if (dampedFactor > 0.4f) {
                        var touchStartX = dampedFactor * distance
                        activity.touchStartX = touchStartX
                    }
                    val finalTouchStartX = if (dampedFactor > 0.4f) dampedFactor * distance else activity.touchStartX
                    activity.binding.storytellerStoryPagerContainer.y =
                        activity.binding.root.y + finalTouchStartX + activity.binding.root.paddingTop
                    // With the pivot at the top edge, scaling shrinks the container toward its
                    // top.
                    activity.binding.storytellerStoryPagerContainer.pivotY = 0f
                    activity.binding.storytellerStoryPagerContainer.pivotY = 0f
                    activity.binding.storytellerStoryPagerContainer.scaleX =
                        targetProgressV
                    activity.binding.storytellerStoryPagerContainer.scaleY =
                        targetProgressV
                    activity.binding.root.setBackgroundColor(0xff000000.toInt())
                    // At deltaFactor 0.9 the backdrop alpha is 229.
                    activity.binding.root.background.alpha =
                        (255 * deltaFactor).toInt()
                    // The stored ratio is what the release branch later checks to decide whether
                    // to close.
                    activity.touchStartY = deltaFactor
                    activity.getFocusNavigator()?.clearFocus()
                }
                } else if (gestureEvent is GestureRelease) {
                    activity.loggingService.info(
                        "${activity.javaClass.simpleName}: onGestureEvent $gestureEvent",
                        "Storyteller"
                    )
                    activity.touchStartX = 0f
                    // A ratio strictly between 0 and pageScaleFactor closes the pager. Any other
                    // value, including 0 when there was no downward drag, restores the pager.
                    if (activity.touchStartY > 0 && activity.touchStartY < activity.pageScaleFactor) {
                        pagerViewModel.requestFinish(ClosedReason.GESTURE)
                    } else {
                        val onEnd = AnimationEndNoOp
                        activity.binding.root.setBackgroundColor(0xff000000.toInt())
                        activity.binding.root.background.alpha = (1f * 255).toInt()
                        // ViewPropertyAnimator starts by itself, so this 100 ms return to the top
                        // and full size needs no explicit start call.
                        activity.binding.storytellerStoryPagerContainer.animate()
                            .y(activity.binding.root.y + activity.binding.root.paddingTop)
                            .scaleX(1f)
                            .scaleY(1f)
                            .setListener(AnimatorEndListener(onEnd))
                            .setDuration(100L)
                    }
                }
        }
    }
}
