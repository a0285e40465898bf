package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Sets no semantics at all; meant for clearAndSetSemantics
internal object EmptySemanticsClearer : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Stateless body, so one shared instance serves every caller.
     */
    override fun invoke(semanticProps: SemanticsPropertyReceiver) {
    }
}
