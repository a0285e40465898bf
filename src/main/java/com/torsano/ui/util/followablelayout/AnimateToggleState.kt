/*
 * Resets a FollowableState to a new offset limit and jumps it to the open or closed position
 * without animating.
 */
package com.torsano.ui.util.followablelayout

class AnimateToggleState(private val state: FollowableState, private val targetValue: Float) {

    suspend operator fun invoke() {
        state.offsetPx.floatValue = targetValue
        // The bound must be raised before snapping, or snapTo(targetValue) would be clamped to the
        // old limit.
        state.offsetAnimatable.updateBounds(upperBound = targetValue)

        if (state.showContent.value) {
            state.offsetAnimatable.snapTo(0f)
            state.sheetState.value = FollowableLayoutStatus.Opened
        } else {
            state.offsetAnimatable.snapTo(targetValue)
            state.sheetState.value = FollowableLayoutStatus.Closed
        }
    }
}
