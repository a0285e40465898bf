/*
 * Only when the model has an action, this passes the receiver and a label built from the action's
 * type to SemanticsPropertiesKt.f. For example, type Link gives "Open a Link Action Available",
 * and with no action nothing is called.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.ui.semantics.SemanticsPropertiesKt
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class CardSemanticsBlock(
    private val model: CardUiModel,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(prop: SemanticsPropertyReceiver) {
        model.action?.let {
            SemanticsPropertiesKt.f(
                prop,
                "Open a ${it.type} Action Available",
                null
            )
        }
        return Unit
    }

}
