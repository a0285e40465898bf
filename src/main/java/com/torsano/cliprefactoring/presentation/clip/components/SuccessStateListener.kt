/*
 * Runs a no-argument callback when an async image loads successfully and ignores the success
 * state, including its result.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import coil.compose.AsyncImagePainter

private class SuccessStateListener(
    private val onClick: () -> Unit
) : (AsyncImagePainter.State.Success) -> Unit {
    override operator fun invoke(state: AsyncImagePainter.State.Success) {
        onClick()
    }
}
