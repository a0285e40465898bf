/*
 * Draws a tappable row for one team in the notification settings. The row shows the club logo, the
 * team name over a count of selected and total notifications, and a trailing arrow, with an
 * optional divider underneath. A tap anywhere on the row passes the whole
 * NotificationSettingsTeamModel to that model's onItemClick, and the composable keeps no state of
 * its own. The caller's modifier is applied to both the row and the divider, so a width set by the
 * caller applies to each of them.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.android.core.component.ui.compose.drawable.loadPainter
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.data.NotificationSettingsTeamModel

/**
 * Draws a column of text: the primary text in bold, and a second, smaller line in the secondary
 * text colour only when one is given.
 */
@Composable
fun NotificationSettingsTeamText(
    modifier: Modifier,
    primaryText: String,
    secondaryText: String?,
) {
    Column(
        modifier = modifier,
    ) {
        Text(
            text = primaryText,
            style = UefaTheme.typography.s_150_SystemBold,
            color = UefaTheme.colors.neutral.text01,
        )
        // Both null and "" skip the second Text, so the column shrinks to a single line and takes
        // no extra height.
        if (!secondaryText.isNullOrEmpty()) {
            Text(
                text = secondaryText,
                style = UefaTheme.typography.xs_130_System,
                color = UefaTheme.colors.neutral.text02,
            )
        }
    }
}


/**
 * Lays the row out left to right, with the logo and the arrow at fixed sizes and the text column
 * taking the remaining width.
 */
@Composable
fun NotificationSettingsTeam(
    modifier: Modifier,
    model: NotificationSettingsTeamModel,
) {
    Column {
        // The whole row is the click target; a click hands the row's model to its onItemClick.
        Row(
            modifier = modifier
                .padding(vertical = UefaTheme.sizes.spacing.s)
                .clickable { model.onItemClick(model) },
            verticalAlignment = Alignment.Top,
        ) {
            // The 40.dp modifier sets the on-screen size; ClubLogoSize.M is passed on separately
            // as the logo's size variant.
            ClubLogoComponent(
                modifier = Modifier.size(40.dp),
                clubLogoData = model.logo,
                clubLogoSize = ClubLogoSize.M,
            )
            NotificationSettingsTeamText(
                modifier = Modifier
                    .background(UefaTheme.colors.elevation.elevation01)
                    .weight(1f)
                    .padding(horizontal = UefaTheme.sizes.spacing.s),
                primaryText = model.teamName,
                secondaryText = stringResource(
                    R.string.core_lib_settings_notificatios_count,
                    model.notificationsSelected,
                    model.notificationsTotal,
                ),
            )
            // Centred on its own while the row aligns to the top, so the arrow stays in the
            // vertical middle when the text runs to two lines.
            Box(
                modifier = Modifier.align(Alignment.CenterVertically),
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = loadPainter(R.drawable.ic_arrow),
                    contentDescription = null,
                    modifier = Modifier
                        .background(UefaTheme.colors.elevation.elevation01)
                        .padding(end = UefaTheme.sizes.spacing.s)
                        .width(UefaTheme.sizes.spacing.m)
                        .height(UefaTheme.sizes.spacing.m),
                )
            }
        }
        // Placed in the outer Column below the row, so it does not receive the row's vertical
        // padding or its click handler.
        if (model.addDivider) {
            Divider(
                modifier = modifier,
            )
        }
    }
}
