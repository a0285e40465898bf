/*
 * Sets only the content description to the given text and leaves the other semantics untouched.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class SemanticsTextSetter(
    val text: String
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticProps: SemanticsPropertyReceiver) {
        semanticProps.contentDescription = text
    }
}
