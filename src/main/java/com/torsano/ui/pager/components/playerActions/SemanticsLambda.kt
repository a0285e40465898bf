/*
 * Semantics callback for a SemanticsPropertyReceiver; invoking it throws NullPointerException and
 * sets no semantics properties.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class SemanticsLambda : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        throw NullPointerException()
    }
}
