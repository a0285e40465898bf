/*
 * Binds a clip state, the controls flag and the action and close handlers into a composable lambda
 * that draws AdSurface with them.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.Composable

class ClipContentLambda(
    private val state: ClipState,
    private val showControls: Boolean,
    private val onAction: ClipClickHandler,
    private val onClose: ClipActions
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        ClipComposables.AdSurface(
            state = state,
            showControls = showControls,
            onAction = onAction,
            onClose = onClose
        )
    }
}
