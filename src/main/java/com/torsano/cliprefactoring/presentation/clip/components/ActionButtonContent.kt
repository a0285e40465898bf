/*
 * Shows a text button for the limit's action, labelled by ActionLabelContent, and emits nothing
 * when the limit has no action.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.Action

@Composable
internal fun ActionButtonContent(
    limit : SettingsTheme.Behavior.FollowableCategoryLimit,
    onClick : (Action) -> Unit
) {
    val action = limit.action?.toDomain(false)
    if (action != null) {
        // Keyed on onClick and action, so the invoker is rebuilt only when either of them changes.
        val onClickCallback = remember(onClick, action) { ActionInvoker(onClick, action) }
        TextButton(onClick = onClickCallback) {
            ActionLabelContent(action)
        }
    }
}
