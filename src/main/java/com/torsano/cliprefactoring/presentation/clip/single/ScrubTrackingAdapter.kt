/*
 * Wraps a ScrubTrackingAction as a plain function and passes positions and direction through
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.single

internal class ScrubTrackingAdapter (
    private val action: ScrubTrackingAction,
) : (Long, Long, String) -> Unit {
    override fun invoke(fromPosition: Long, toPosition: Long, direction: String) {
        action.invoke(fromPosition, toPosition, direction)
    }
}
