/*
 * Constrains an element whose height fills the space below controlsRef in non-portrait full
 * screen, or matches controlsRef's span otherwise, where it also runs horizontally from
 * controlsRef's end to one of two end anchors.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.videoplayer.VideoFormat

private class BottomPartConstraint8(
    val isFullScreen: Boolean,
    val videoFormat: VideoFormat,
    val controlsRef: ConstrainedLayoutReference,
    val isAligned: Boolean,
    val startRef: ConstrainedLayoutReference,
    val endRef: ConstrainedLayoutReference,
    val spacing: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val controlsRef = controlsRef
        val nextTo = controlsRef.bottom
        // spacing is read as dp and used as the end margin everywhere except the aligned branch.
        val center = spacing.dp
        with(scope) {
            // In full screen only the end is linked, spacing dp inside the parent end; the start
            // is left unlinked.
            if (isFullScreen && videoFormat != VideoFormat.Portrait) {
                end.linkTo(parent.end, margin = center)
                linkTo(
                    top = nextTo,
                    bottom = parent.bottom,
                    bias = 1f,
                )
            } else {
                start.linkTo(controlsRef.end)
                // When isAligned the end meets startRef.start with no gap; otherwise it stops
                // spacing dp before endRef.start.
                if (isAligned) {
                    end.linkTo(startRef.start)
                } else {
                    end.linkTo(endRef.start, margin = center)
                }
                // Bias 0.5f centers the element over controlsRef's vertical span.
                linkTo(
                    top = controlsRef.top,
                    bottom = nextTo,
                    bias = 0.5f,
                )
            }
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
