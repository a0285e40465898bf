/*
 * Sets ConstraintLayout rules for an element that spans from the parent start to either the parent
 * end or a gap before anchorRef, with its height sized to its content.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.videoplayer.VideoFormat

private class BottomPartConstraint3(
    val isFullScreen: Boolean,
    val fullScreenRef: ConstrainedLayoutReference,
    val showSecondary: Boolean,
    val videoFormat: VideoFormat,
    val anchorRef: ConstrainedLayoutReference,
    val bottomMargin: Float,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // In full screen the element sits below fullScreenRef; otherwise it is pinned to the
            // parent top.
            top.linkTo(if (isFullScreen) fullScreenRef.bottom else parent.top)
            start.linkTo(parent.start)
            // The end stops bottomMargin dp before anchorRef only when the secondary element is
            // shown and the format is not portrait, so showSecondary true with Portrait still
            // stretches to the parent end.
            if (showSecondary && videoFormat != VideoFormat.Portrait) {
                end.linkTo(anchorRef.start, margin = bottomMargin.dp)
            } else {
                end.linkTo(parent.end)
            }
            width = Dimension.fillToConstraints
            height = Dimension.wrapContent
        }
    }
}
