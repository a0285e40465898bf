/*
 * Constrains an element whose end edge meets targetRef's start and whose vertical span comes from
 * targetRef in non-portrait full screen, or from anchorRef otherwise; both dimensions fill those
 * constraints.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.videoplayer.VideoFormat

private class BottomPartConstraint9(
    val isFullScreen: Boolean,
    val videoFormat: VideoFormat,
    val anchorRef: ConstrainedLayoutReference,
    val targetRef: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // Both branches end the element at targetRef's start, so only the vertical anchor differs
        // between them.
        val nextTo = targetRef.start
        with(scope) {
            if (isFullScreen && videoFormat != VideoFormat.Portrait) {
                linkTo(
                    top = targetRef.top,
                    bottom = targetRef.bottom,
                )
                end.linkTo(nextTo)
            } else {
                // This branch centers the element within anchorRef's span with an explicit bias of
                // 0.5f, while the full screen branch passes no bias.
                linkTo(
                    top = anchorRef.top,
                    bottom = anchorRef.bottom,
                    bias = 0.5f
                )
                end.linkTo(nextTo)
            }
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
