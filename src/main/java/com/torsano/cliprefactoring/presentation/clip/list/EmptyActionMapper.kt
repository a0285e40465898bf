/*
 * Turns a tapped empty-state theme action into a domain Action for the analytics handler; an
 * instance is itself the tap callback.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.Action
import com.torsano.domain.settings.entities.ActionType
import com.torsano.ui.bottomsheet.SheetHeight
import com.torsano.ui.common.CommonPatterns

/** Maps a tapped empty state action to an [Action] and passes it to [onAction]. */
internal class EmptyActionMapper(
    private val onAction: ActionAnalyticsHandler,
) : (SettingsTheme.Behavior.Following.EmptyState.EmptyAction) -> Unit {
    /**
     * The type is looked up from d's a, which is null when d is absent; f is parsed into a sheet
     * height first; the other fields copy across unchanged.
     */
    override fun invoke(action: SettingsTheme.Behavior.Following.EmptyState.EmptyAction) = onAction(
        Action(
            ActionType.fromValue(action.d?.a),
            action.a,
            action.b,
            action.c,
            action.e,
            SheetHeight.fromValue(CommonPatterns.parseSheetHeight(action.f)),
            action.g
        )
    )
}
