/*
 * Atomically increments the player visibility count and reports the player visible whenever the
 * result is nonzero; for example, 0 becomes 1, so the player is shown.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.PlayerVisibilityTracker

internal class PlayerVisibilityIncrementAction(
    val tracker: PlayerVisibilityTracker
) : () -> Unit {
    override fun invoke() {
        val count = this.tracker.count.incrementAndGet()
        if (count == 0) {
            Storyteller.setPlayerVisible(false)
        } else {
            Storyteller.setPlayerVisible(true)
        }
    }
}
