/*
 * Runs a no-argument callback when an async image enters the loading state and discards the state
 * value.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import coil.compose.AsyncImagePainter

private class LoadingStateListener(
    private val onClick: () -> Unit
) : (AsyncImagePainter.State.Loading) -> Unit {
    override operator fun invoke(state: AsyncImagePainter.State.Loading) {
        onClick()
    }
}
