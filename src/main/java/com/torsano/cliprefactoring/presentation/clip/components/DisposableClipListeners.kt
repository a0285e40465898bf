/*
 * Serves as a DisposableEffect body. On entry it adds the captions and volume button states to the
 * registry, and the returned disposal removes both, so they stay registered only while the effect
 * is active. A null registry turns every step into a no-op.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

import com.torsano.ui.util.FocusNavigator
import com.torsano.ui.util.ToggleButtonState

internal class DisposableClipListeners(
    private val clipRegistry: FocusNavigator?,
    private val captionsExtendedButtonState: ToggleButtonState,
    private val onVolumeExtendedButtonState: ToggleButtonState,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffect: DisposableEffectScope): DisposableEffectResult {
        clipRegistry?.addItem(captionsExtendedButtonState)
        clipRegistry?.addItem(onVolumeExtendedButtonState)

        return disposableEffect.onDispose {
            clipRegistry?.removeItem(captionsExtendedButtonState)
            clipRegistry?.removeItem(onVolumeExtendedButtonState)
        }
    }
}
