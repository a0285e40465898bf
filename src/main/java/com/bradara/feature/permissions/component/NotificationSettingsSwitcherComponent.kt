/*
 * Draws one settings row made of an optional icon, a title from resources and a switch, and writes
 * the user's change back through the row model's callback. The switch reads a remembered Boolean
 * that is reset from settingsModel.checked on every composition and set again inside the change
 * handler. A non-null NotificationPermissionModel gates the switch: while permission is not
 * granted, toggling starts the permission flow and neither the state nor the preference changes.
 * The composable owns no other state and never calls the callbacks outside that handler.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import coil.compose.rememberAsyncImagePainter
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationPermissionModel
import com.bradara.feature.permissions.data.NotificationSettingsSwitcherModel

@Composable
fun NotificationSettingsSwitcher(
    modifier: Modifier,
    settingsModel: NotificationSettingsSwitcherModel,
    model: NotificationPermissionModel?,
) {
    // Local state is seeded from the model and set by onCheckedChange below, so the switch reads
    // this state rather than the model.
    var state = remember { mutableStateOf(settingsModel.checked) }
    // Each recomposition copies settingsModel.checked into the state, so after any recomposition
    // the switch shows the model's value; the write in onCheckedChange only covers the time until
    // the model reports the new value.
    state.value = settingsModel.checked
    // Highlighted rows get the elevation02 surface. The same colour is also given to the title's
    // own background so the title blends into the row.
    val background = if (settingsModel.isHighlightedRow) {
        UefaTheme.colors.elevation.elevation02
    } else {
        UefaTheme.colors.elevation.elevation01
    }
    Row(
        modifier = modifier
            .wrapContentHeight()
            .clip(
                shape = RoundedCornerShape(
                    size = UefaTheme.sizes.roundCorners.m,
                ),
            )
            .background(background)
            .padding(horizontal = UefaTheme.sizes.spacing.s, vertical = UefaTheme.sizes.spacing.xs),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // Only a non-negative resource id is drawn. For example, null or -1 gives no image, and
        // the weighted title then starts at the row's padding.
        if (settingsModel.icon != null && settingsModel.icon >= 0) {
            Image(
                painter = rememberAsyncImagePainter(model = settingsModel.icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        end = UefaTheme.sizes.spacing.s,
                    )
                    .size(UefaTheme.sizes.spacing.xl)
                    .align(Alignment.CenterVertically),
            )
        }
        // -1 marks a missing title resource
        val stringText = if (settingsModel.title != -1) {
            // Any value other than -1 is passed to stringResource as it is, so it must be a valid
            // string resource id.
            stringResource(settingsModel.title)
        } else {
            ""
        }
        // weight(1f) makes the title take all width the icon and switch leave free, which pushes
        // the switch to the end of the row.
        Text(
            modifier = Modifier
                .background(background)
                .weight(1f)
                .align(Alignment.CenterVertically),
            text = stringText,
            style = UefaTheme.typography.s_150_System,
            color = UefaTheme.colors.neutral.text01,
        )
        // scale enlarges only how the switch is drawn, not its layout bounds, so the 1.25 factor
        // can overlap the row padding rather than widening the row.
        Switch(
            modifier = Modifier.scale(1.25f, 1.25f),
            colors = SwitchDefaults.colors(
                checkedThumbColor = Color.Unspecified,
                checkedTrackColor = UefaTheme.colors.brand.accent01,
                uncheckedThumbColor = Color.Unspecified,
                uncheckedTrackColor = colorResource(id = R.color.neutrals_mono_00_40),
            ),
            checked = state.value,
            enabled = settingsModel.isEnabled,
            onCheckedChange = remember(model, settingsModel) {
                { isChecked: Boolean ->
                    // Without notification permission the toggle asks for it instead of changing
                    // the preference; a null model means there is no permission gate.
                    if (model != null && !model.permissionGranted.value) {
                        // Neither branch changes state.value, so the switch stays where it was
                        // while the request or the denied-twice handling runs.
                        if (model.shouldRequestPermission()) model.permissionRequest() else model.onAndroidNotificationPermissionDeniedTwice()
                    } else {
                        // The local state is set before the callback so the switch flips at once,
                        // then the new value is handed on together with the row's preferencesKey.
                        state.value = isChecked
                        settingsModel.onCheckedChange(settingsModel.preferencesKey, isChecked)
                    }
                }
            },
        )
    }
}
