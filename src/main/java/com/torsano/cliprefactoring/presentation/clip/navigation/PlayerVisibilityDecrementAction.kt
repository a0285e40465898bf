package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller

internal class PlayerVisibilityDecrementAction(
    val viewModel: ClipNavigationViewModel
) : () -> Unit {
    override fun invoke() {
        // A negative result is clamped to 0 only for this decision; the stored counter keeps the
        // negative value.
        val count =
            this.viewModel.playerVisibilityTracker.count.decrementAndGet()
                .let { if (it < 0) 0 else it }
        if (count == 0) {
            Storyteller.setPlayerVisible(false)
        } else {
            Storyteller.setPlayerVisible(true)
        }
    }
}
