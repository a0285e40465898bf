/*
 * Holds a ScreenEventHandler and passes it to observeEmbeddedState whenever this lambda is
 * composed.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable

/**
 * Wraps observeEmbeddedState in a Composable context.
 */
internal class ClipEffectWrapper(
    private val owner: ScreenEventHandler,
    private val flags: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        observeEmbeddedState(owner)
    }
}
