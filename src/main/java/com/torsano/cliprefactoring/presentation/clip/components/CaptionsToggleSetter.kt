package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.MutableState

import com.torsano.ui.util.ToggleButtonState

/**
 * Visibility callback that copies one flag into both the engagement state and enabled, keeping
 * them equal.
 */
internal class CaptionsToggleSetter(
    private val captionsExtendedButtonState: ToggleButtonState,
    private val captionsExtendedMenuEngaged: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(trackingAwareEngagement: Boolean) {
        captionsExtendedMenuEngaged.value = trackingAwareEngagement
        captionsExtendedButtonState.enabled = trackingAwareEngagement
    }
}
