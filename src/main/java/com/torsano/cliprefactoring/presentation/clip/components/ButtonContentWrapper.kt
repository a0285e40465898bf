/*
 * Puts the cancel label in a text button whose click runs the given content lambda.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ButtonContentWrapper(content: () -> Unit) {
    TextButton(onClick = content) {
        CancelTextButtonContent()
    }
}
