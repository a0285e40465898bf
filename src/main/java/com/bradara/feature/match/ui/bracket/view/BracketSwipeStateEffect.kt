/*
 * Reports the swipeable state's currentValue to onStateChange each time it is invoked; being
 * suspend, it must run in a coroutine.
 */
package com.bradara.feature.match.ui.bracket.view

import androidx.compose.material.SwipeableState
import androidx.compose.runtime.Stable

@Stable
private class BracketSwipeStateEffect(
    val onStateChange: (currentValue: BracketSwipeState) -> Unit,
    val swipeableState: SwipeableState<BracketSwipeState>
) {
    suspend operator fun invoke() {
        onStateChange(swipeableState.currentValue)
    }
}
