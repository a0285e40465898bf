package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eventcompanion.ui.components.settings.models.EcSettingsSyncUiState

/**
 * EcSettingsToolbarComponent.
 *
 * @param onBackPressed Callback invoked when the user taps the back icon.
 * @param syncState Shared state representing the loading state of the synchronization process.
 * @param onRighIconPressed Callback invoked when the user taps the custom right-side action.
 */
@Composable
fun EcSettingsToolbarComponent(
    onBackPressed: () -> Unit,
    syncState: State<UIState<EcSettingsSyncUiState>>,
    onRighIconPressed: () -> Unit
) {
    // Remembered across recompositions and starts empty, so no sync action appears until the first
    // Loading or Success state arrives.
    val actions = remember { mutableStateListOf<ToolbarAction>() }

    // Keyed on the state value, so the swap runs again each time the sync state changes.
    LaunchedEffect(syncState.value) {
        when (syncState.value) {
            is UIState.Loading -> {
                // Sync is removed before the in-progress (Loading) action is added, so only one of the two
                // sync actions shows while loading.
                actions.remove(ToolbarAction.Custom.Sync)
                actions.add(ToolbarAction.Custom.Loading)
            }

            is UIState.Success -> {
                // Success restores Sync and drops the in-progress action; any other state leaves
                // the actions as they are.
                if (!actions.contains(ToolbarAction.Custom.Sync)) actions.add(ToolbarAction.Custom.Sync)
                actions.remove(ToolbarAction.Custom.Loading)
            }

            else -> {}
        }
    }

    val title = stringResource(R.string.core_lib_settings_general_event_companion)

    // The back action closes the screen; both custom actions (sync and its loading state) draw the sync icon.
    GlobalToolbar(
        modifier = Modifier.background(
            color = UefaTheme.colors.elevation.background,
            shape = RectangleShape
        ),
        type = ToolbarType.REGULAR_TOOLBAR,
        title = title,
        list = actions,
        customActionContent = { _, _ ->
            EcSettingsSyncIcon(
                syncState = syncState,
                onClick = onRighIconPressed
            )
        },
        onActionTap = { action ->
            if (action == ToolbarAction.Icon.Back) onBackPressed()
        }
    )
}

/**
 * The sync action: a small progress indicator while the sync loads, else the sync icon, which is clickable only
 * while it is enabled (the user is logged in).
 */
@Composable
fun EcSettingsSyncIcon(
    syncState: State<UIState<EcSettingsSyncUiState>>,
    onClick: () -> Unit
) {
    when (val state = syncState.value) {
        is UIState.Success -> Icon(
            painter = painterResource(state.data.iconResId),
            contentDescription = null,
            tint = UefaTheme.colors.neutral.text01.copy(alpha = if (state.data.isIconEnabled) 1f else 0.5f),
            modifier = Modifier
                .size(24.dp)
                .clickable(enabled = state.data.isIconEnabled, onClick = onClick)
        )

        is UIState.Loading -> CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = UefaTheme.colors.neutral.text01,
            strokeWidth = 2.dp
        )

        else -> {}
    }
}
