/*
 * Constrains an element that starts at the parent start and fills a vertical band: the space below
 * controlsRef in non-portrait full screen, or controlsRef's own height otherwise.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.videoplayer.VideoFormat

private class BottomPartConstraint4(
    val isFullScreen: Boolean,
    val videoFormat: VideoFormat,
    val controlsRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val controlsRef = controlsRef
            val nextTo = controlsRef.bottom
            start.linkTo(parent.start)
            if (isFullScreen && videoFormat != VideoFormat.Portrait) {
                // Bias 1f pushes the element toward the parent bottom within the band between
                // controlsRef's bottom and the parent bottom.
                linkTo(
                    top = nextTo,
                    bottom = parent.bottom,
                    bias = 1f,
                )
            } else {
                // Outside non-portrait full screen, the element is centered over controlsRef's
                // top-to-bottom span.
                linkTo(
                    top = controlsRef.top,
                    bottom = nextTo,
                    bias = 0.5f,
                )
            }
            width = Dimension.fillToConstraints
            // Height fills the chosen band, so it equals either the gap below controlsRef or
            // controlsRef's height.
            height = Dimension.fillToConstraints
        }
    }
}
