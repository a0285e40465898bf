/*
 * Decrements the view model's player visibility count and reports the new visibility; for example,
 * a count of 1 becomes 0 and hides the player, while 2 becomes 1 and keeps it shown.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller

internal class PlayerVisibilityDecrementAction(
    val viewModel: ClipNavigationViewModel
) : () -> Unit {
    override fun invoke() {
        // The stored counter is never taken below 0.
        val count =
            this.viewModel.playerVisibilityTracker.count.updateAndGet { (it - 1).coerceAtLeast(0) }
        if (count == 0) {
            Storyteller.setPlayerVisible(false)
        } else {
            Storyteller.setPlayerVisible(true)
        }
    }
}
