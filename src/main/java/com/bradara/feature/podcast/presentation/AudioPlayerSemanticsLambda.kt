/*
 * Supplies a Compose semantics block for an audio player control. Invoking it marks the node as a
 * button and sets its content description to the go-back-seconds text from the copies object. Both
 * branches of the caseIndex switch assign the same role and description, so every index gives
 * identical semantics.
 */
package com.bradara.feature.podcast.presentation

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import com.bradara.feature.podcast.presentation.model.AudioPlayerCopies

internal class AudioPlayerSemanticsLambda(private val copies: AudioPlayerCopies, private val caseIndex: Int): Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver): Unit {
        when (caseIndex) {
            0 -> {
                semanticsPropertyReceiver.role = Role.Button
                semanticsPropertyReceiver.contentDescription = copies.goBackSecondsContentDescription
            }
            else -> {
                semanticsPropertyReceiver.role = Role.Button
                semanticsPropertyReceiver.contentDescription = copies.goBackSecondsContentDescription
            }
        }
    }
}
