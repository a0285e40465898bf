/*
 * Forwards the enabled flag and the click handler unchanged to CaptionsButton.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.Composable

@Composable
private fun ComponentRecomposeLambda(
    enabled: Boolean,
    onClick: () -> Unit
) {
    CaptionsButton(enabled, onClick)
}
