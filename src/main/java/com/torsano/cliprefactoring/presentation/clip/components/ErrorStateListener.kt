/*
 * Turns a no-argument callback into an image-load error listener and ignores the error state
 * itself.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import coil.compose.AsyncImagePainter

private class ErrorStateListener(
    private val onClick: () -> Unit
) : (AsyncImagePainter.State.Error) -> Unit {
    override operator fun invoke(state: AsyncImagePainter.State.Error) {
        onClick()
    }
}
