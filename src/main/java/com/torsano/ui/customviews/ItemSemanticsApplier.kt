/*
 * Marks an element as a button whose accessibility description is the item's display name.
 */
package com.torsano.ui.customviews

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.torsano.cliprefactoring.presentation.model.StringChoice

internal class ItemSemanticsApplier(
    val itemModel: ChoiceItem
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(s: SemanticsPropertyReceiver) {
        s.role = Role.Button
        // The item must be a StringChoice, or this cast throws.
        s.contentDescription = (itemModel as StringChoice).displayName
    }
}
