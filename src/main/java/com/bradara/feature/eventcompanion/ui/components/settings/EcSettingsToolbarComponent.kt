package com.bradara.feature.eventcompanion.ui.components.settings

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.bradara.euro2016.R
import com.bradara.feature.common.components.paneka.toolbar.GlobalToolbar
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarAction
import com.bradara.feature.common.components.paneka.toolbar.models.ToolbarType
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.core.utils.UIState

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
    syncState: State<UIState<Unit>>,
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
                actions.add(ToolbarAction.Custom.Sync)
                actions.remove(ToolbarAction.Custom.Loading)
            }

            else -> {}
        }
    }

    val title = stringResource(R.string.core_lib_settings_general_event_companion)

    GlobalToolbar(
        title = title,
        type = ToolbarType.REGULAR_TOOLBAR,
        actions = actions,
        rightIconComposableContent = {
            EcSettingsSyncIcon(
                syncState = syncState,
                onClick = onRighIconPressed
            )
        },
        onBackPressed = { onBackPressed() },
        modifier = Modifier.background(
            color = UefaTheme.colors.elevation.background,
            shape = RectangleShape
        )
    )
}
