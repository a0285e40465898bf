/*
 * Wraps one composable, the competition switcher, as a slot the toolbar invokes per action type,
 * so each action can be asked for custom content.
 */
package com.bradara.feature.homefeed.presentation

import androidx.compose.runtime.Composable

import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarActionType

class ToolbarActionComposable(
    private val competitionSwitcher: @Composable () -> Unit,
) {
    // Only the competition switcher action renders custom content
    @Composable
    operator fun invoke(type: ToolbarActionType, enabled: Boolean) {
        when (type) {
            ToolbarActionType.COMPETITION_SWITCHER -> competitionSwitcher()
            else -> {}
        }
    }
}
