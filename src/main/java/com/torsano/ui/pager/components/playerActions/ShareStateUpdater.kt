/*
 * Visibility callback that writes the reported value into both visibleState and the toggle state's
 * enabled flag, so the two stay equal.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.MutableState
import com.torsano.ui.util.ToggleButtonState

internal class ShareStateUpdater(
    private val shareState: ToggleButtonState, private val visibleState: MutableState<Boolean>
) : Function1<Boolean, Unit> {
    override fun invoke(visible: Boolean) {
        visibleState.value = visible
        shareState.enabled = visible
    }
}
