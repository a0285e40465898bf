package com.torsano.ui.compose.components.tiles

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * One shared instance, so every caller hands over the same lambda object.
 */
private object TitleClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticsLocal: SemanticsPropertyReceiver) {
        // Sets no properties, so the title exposes no semantics of its own.
    }
}
