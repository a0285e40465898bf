/*
 * Holds a cache, one clip and a selection callback so that invoking it as a composable calls
 * PreloadClipImage with them.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.Composable
import com.torsano.cliprefactoring.domain.model.clip.ClipModel

class ClipItemLambda(
    private val cache: ClipImageState,
    private val clip: ClipModel,
    private val onSelect: (ClipModel) -> Unit
) {
    @Composable
    operator fun invoke() {
        PreloadClipImage(cache, clip, onSelect)
    }
}
