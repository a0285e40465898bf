/*
 * Acts as the card's semantics block: it sets the merged content description and one custom
 * accessibility action, labelled with the hint, that calls onClickShare and reports it handled.
 */
package com.bradara.feature.eidos.ui.components.card

import androidx.compose.ui.semantics.CustomAccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.customActions

internal class ArticleCardSemantics(
    private val contentDescription: String,
    private val hint: String,
    private val onClickShare: () -> Unit,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semantics: SemanticsPropertyReceiver) = with(semantics) {
        // The qualified reference is needed because the receiver's own contentDescription property
        // shadows the field.
        this.contentDescription = this@ArticleCardSemantics.contentDescription
        customActions = listOf(
            CustomAccessibilityAction(hint) {
                onClickShare()
                true
            }
        )
    }
}
