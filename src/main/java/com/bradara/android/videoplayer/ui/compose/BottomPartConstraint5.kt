/*
 * Constrains an element with content height whose placement depends on non-portrait full screen:
 * there it spans the full parent width below altRef or fallbackRef; elsewhere it sits between
 * layoutRef and one of two end anchors, held to the parent bottom below fallbackRef.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.videoplayer.VideoFormat

private class BottomPartConstraint5(
    val isFullScreen: Boolean,
    val videoFormat: VideoFormat,
    val layoutRef: ConstrainedLayoutReference,
    val margin: Float,
    val useAltAnchor: Boolean,
    val primaryRef: ConstrainedLayoutReference,
    val secondaryRef: ConstrainedLayoutReference,
    val fallbackRef: ConstrainedLayoutReference,
    val altRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            val fallbackRef = fallbackRef
            val nextTo = fallbackRef.bottom
            if (isFullScreen && videoFormat != VideoFormat.Portrait) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                // useAltAnchor picks altRef's bottom instead of fallbackRef's as the top edge.
                if (useAltAnchor) {
                    top.linkTo(altRef.bottom)
                } else {
                    top.linkTo(nextTo)
                }
            } else {
                start.linkTo(layoutRef.end, margin = margin.dp)
                // With useAltAnchor the end meets primaryRef.start with no gap; otherwise it stops
                // margin dp before secondaryRef.start, so a margin of 8 gives an 8 dp gap.
                end.linkTo(
                    if (useAltAnchor) primaryRef.start else secondaryRef.start,
                    margin = if (useAltAnchor) 0.dp else margin.dp
                )
                // Bias 1f keeps the element against the parent bottom when there is spare space
                // below fallbackRef.
                linkTo(
                    top = nextTo,
                    bottom = parent.bottom,
                    bias = 1f,
                )
            }
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
