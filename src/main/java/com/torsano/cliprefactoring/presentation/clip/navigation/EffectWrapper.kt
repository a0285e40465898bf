/*
 * Keeps the increment and decrement player-visibility actions together and hands both to
 * trackPlayerScreenOpened when composed.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable

/**
 * Wraps trackPlayerScreenOpened in a Composable context.
 */
internal class EffectWrapper(
    private val onEnter: PlayerVisibilityIncrementAction,
    private val onLeave: PlayerVisibilityDecrementAction,
    private val changedFlags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Both actions go into one call, so the entry and leave steps stay paired.
        trackPlayerScreenOpened(onEnter, onLeave)
    }
}
