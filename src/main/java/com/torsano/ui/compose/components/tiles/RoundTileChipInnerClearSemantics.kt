/*
 * A semantics lambda with an empty body, so the receiver is left untouched whenever it runs.
 */
package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object RoundTileChipInnerClearSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        // no-op
    }
}
