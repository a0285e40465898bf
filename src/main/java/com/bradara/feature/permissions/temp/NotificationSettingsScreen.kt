/*
 * Draws the notification settings list from the view model's state flow: a back button, then one
 * row per model, with the row's composable chosen by the model's type. Collecting the state makes
 * each new value recompose the button and the list. A lifecycle observer calls onStart on every
 * ON_START, which covers the first start and each return to the screen. The permission model goes
 * only to switch rows.
 */
package com.bradara.feature.permissions.temp

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.bradara.android.core.component.ui.compose.toolbar.BackArrowComponent
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.component.NotificationSettingsInfo
import com.bradara.feature.permissions.component.NotificationSettingsSwitcher
import com.bradara.feature.permissions.component.NotificationSettingsTeam
import com.bradara.feature.permissions.component.TeamsHeader
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsHeaderModel
import com.bradara.feature.permissions.data.NotificationSettingsSpacer
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel
import com.bradara.feature.permissions.data.NotificationSettingsTextItem

/**
 * The notification settings list: a back arrow, then one row a model of the view model's settings
 * state. The rows are rebuilt each time the screen's lifecycle starts (viewModel.onStart).
 */
@Composable
fun NotificationSettingsScreen(viewModel: INotificationSettingsScreenViewModel) {
    val screenData = viewModel.getSettingsState().collectAsState()
    // Null below Android 13: the switches then apply without a permission gate.
    val permissionModel = rememberNotificationPermissionModel(viewModel)
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the lifecycle owner and the view model, so a change to either removes the old
    // observer and adds a new one; onStart never reaches a stale pair.
    DisposableEffect(lifecycleOwner, viewModel) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) viewModel.onStart()
        }
        // A newly added observer receives the events up to the lifecycle's current state, so
        // ON_START arrives here for an already started screen too.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Without this removal the lifecycle would keep the observer, and through it the view
        // model, after the screen leaves composition.
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    // Only header, switcher and team rows get this padding; the info text and the spacer span the
    // full width.
    val rowModifier = Modifier.padding(horizontal = UefaTheme.sizes.spacing.l)
    Column(modifier = Modifier.fillMaxSize().background(UefaTheme.colors.elevation.elevation01)) {
        IconButton(onClick = screenData.value.onBackButtonPressed) {
            BackArrowComponent()
        }
        LazyColumn {
            items(screenData.value.models) { model ->
                when (model) {
                    is NotificationSettingsTextItem -> NotificationSettingsInfo()
                    is NotificationSettingsHeaderModel -> TeamsHeader(rowModifier, model)
                    is NotificationSettingsSwitcherModel -> NotificationSettingsSwitcher(rowModifier, model, permissionModel)
                    is NotificationSettingsTeamModel -> NotificationSettingsTeam(rowModifier, model)
                    // Matched by equality, not by type, so this branch takes that single value.
                    NotificationSettingsSpacer -> Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
                }
            }
        }
    }
}
