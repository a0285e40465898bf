/*
 * Produces a key-navigation modifier whose only supplied handler is a retry action built around
 * the content callback.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.ui.Modifier

import com.torsano.ui.util.keyNavigation

internal class ClipModifierLambda(private val content: () -> Unit) : () -> Modifier {
    override fun invoke(): Modifier {
        val retryAction = ClipRetryLambda(content)
        // Only the sixth argument is filled; the nulls and 15 are passed as given.
        return keyNavigation(Modifier, null, null, null, null, retryAction, 15)
    }
}
