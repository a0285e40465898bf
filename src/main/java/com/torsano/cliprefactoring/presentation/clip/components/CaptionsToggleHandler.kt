package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

import com.torsano.ui.util.ToggleButtonState

/**
 * Writes the same flag to both the engagement state and enabled, so the two never diverge.
 */
internal class CaptionsToggleHandler(
    private val captionsExtendedButtonState: ToggleButtonState,
    private val captionsExtendedMenuEngaged: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(trackingAwareEngagement: Boolean) {
        captionsExtendedMenuEngaged.value = trackingAwareEngagement
        captionsExtendedButtonState.enabled = trackingAwareEngagement
    }
}
