/*
 * Supplies a Compose semantics block that always sets the given text as the content description.
 * The role is chosen by caseIndex: 0 marks an image, 1 marks a button, and any other value sets no
 * role.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role

internal class TextSemanticsLambda(private val text: String, private val caseIndex: Int): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver): Unit {
        when (caseIndex) {
            0 -> {
                semanticsPropertyReceiver.role = Role.Image
                semanticsPropertyReceiver.contentDescription = text
            }
            1 -> {
                semanticsPropertyReceiver.role = Role.Button
                semanticsPropertyReceiver.contentDescription = text
            }
            else -> {
                semanticsPropertyReceiver.contentDescription = text
            }
        }
    }
}
