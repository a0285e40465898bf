/*
 * Draws a team's notification settings as a panel with rounded top corners. It reads the team data
 * state from the view model and, once permission data is present, shows a header row with the
 * title and a done action, an optional subtitle, and one switcher per model. All switchers share
 * one permission model built from the same view model. Pressing done is passed straight to the
 * caller.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPanelTeamDataViewModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
fun TeamPanel(
    viewModel: INotificationPanelTeamDataViewModel,
    onDonePressed: () -> Unit
) {
    // Collected with lifecycle awareness, so updates pause while the lifecycle is below STARTED.
    // Every read of data.value below sees the latest state, and a new emission recomposes the
    // panel.
    val data = viewModel.teamDataState.collectAsStateWithLifecycle()
    // Nothing is drawn until permissionNotificationData is non-null. The view model must also
    // implement INotificationPermissionViewModel, because the cast below throws ClassCastException
    // otherwise.
    data.value.permissionNotificationData?.let { permissionData ->
        val notificationPermissionModel = rememberNotificationPermissionModel(
            viewModel as INotificationPermissionViewModel, permissionData
        )
        // The clip comes before background so the colour follows the rounded top corners. Padding
        // is applied last, so the content sits inside the coloured area.
        Box(
            modifier = Modifier
                .fillMaxSize(1f)
                .wrapContentHeight()
                .clip(
                    RoundedCornerShape(
                        topStart = UefaTheme.sizes.spacing.m,
                        topEnd = UefaTheme.sizes.spacing.m
                    )
                )
                .clipToBounds()
                .background(color = UefaTheme.colors.elevation.elevation02)
                .padding(all = UefaTheme.sizes.spacing.s)
        ) {
            // Vertical scrolling keeps every switcher reachable when the list is taller than the
            // panel.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            )
            {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(vertical = UefaTheme.sizes.spacing.s)
                ) {
                    // Title fills the remaining width, pushing the done action to the end
                    Text(
                        text = data.value.title,
                        modifier = Modifier
                            .weight(1f),
                        style = UefaTheme.typography.l_130_SystemBold,
                        color = colorResource(R.color.neutrals_mono_00),
                    )
                    // Because clickable comes before padding in the chain, the large start gap is
                    // also part of the tap area for done.
                    Text(
                        text = stringResource(R.string.core_lib_settings_notificatios_done),
                        modifier = Modifier
                            .clickable { onDonePressed() }
                            .padding(
                                start = UefaTheme.sizes.spacing.l,
                            ),
                        style = UefaTheme.typography.s_110_SystemSemiBold,
                        color = UefaTheme.colors.brand.accent01,
                    )
                }
                // When the subtitle is null, neither its text nor its bottom spacing is added.
                data.value.subtitle?.let {
                    Text(
                        text = it,
                        modifier = Modifier
                            .padding(
                                bottom = UefaTheme.sizes.spacing.s,
                            ),
                        style = UefaTheme.typography.s_150_System,
                        color = UefaTheme.colors.neutral.text02,
                    )
                }
                // The lambda parameter shadows the outer data state. Each model becomes one
                // switcher sharing notificationPermissionModel, and an empty list leaves only the
                // header row and subtitle.
                data.value.models.forEach() { data ->
                    NotificationSettingsSwitcher(
                        Modifier,
                        data,
                        notificationPermissionModel,
                    )
                }
            }
        }
    }
}
