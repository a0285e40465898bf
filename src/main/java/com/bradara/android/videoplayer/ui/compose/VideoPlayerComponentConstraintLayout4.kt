/*
 * Semantics block that assigns the given Measurer2 to the receiver's designInfoProvider, so the
 * layout's measurer is exposed through the node's semantics.
 */
package com.bradara.android.videoplayer.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider

class VideoPlayerComponentConstraintLayout4(
    val measurer: Measurer2,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
