/*
 * Draws a successfully loaded image inside a subcomposed async image scope.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.SubcomposeAsyncImageScope

@Composable
internal fun SubcomposeAsyncImageScope.SubcomposeImageContent(success: AsyncImagePainter.State.Success) {
    // The success state is never read; the scope's own painter draws the result.
    SubcomposeAsyncImageContent()
}
