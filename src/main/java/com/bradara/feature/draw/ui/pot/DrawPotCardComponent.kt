/*
 * Draws a draw pot as a rounded card with an optional title and one row per team, with dividers
 * between rows. Each row places a logo, a name that shrinks to fit in two lines, and a follow
 * button through a constraint set. Row taps and follow taps pass the team id back to the caller. A
 * follow tap on an unfollowed team may go to the notification permission model instead, which asks
 * for permission or reports a repeated denial. The card passes the same permission view model to
 * every row.
 */
package com.bradara.feature.draw.ui.pot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.divider.Divider
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.button.FollowTeamButton
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

/**
 * Stateless card: it only lays out the given teams and forwards callbacks, so the caller owns the
 * following state and the list order.
 */
@Composable
fun DrawPotCard(
    modifier: Modifier,
    title: ComposeStringBuilder?,
    teams: List<DrawBaseTeam>,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (teamId: String) -> Unit,
    onFollowButtonClick: (teamId: String) -> Unit
) {
    // No bottom padding is set here; the last row's own vertical padding supplies the space below
    // it.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
            .background(UefaTheme.colors.elevation.elevation01)
            .padding(
                start = UefaTheme.sizes.spacing.m,
                top = UefaTheme.sizes.spacing.m,
                end = UefaTheme.sizes.spacing.m
            )
    ) {
        Column(modifier = Modifier) {
            // A null builder and a builder that resolves to an empty string both leave the title
            // out.
            val titleText = title?.resolveComposable()
            when {
                titleText.isNullOrEmpty() -> Unit
                else -> {
                    DrawPotText(
                        modifier = Modifier
                            .padding(bottom = UefaTheme.sizes.spacing.xs),
                        text = titleText,
                    )
                }
            }
            // For an empty list this is -1, so no row and no divider is drawn; for three teams it
            // is 2, giving dividers after rows 0 and 1 only.
            val lastIndex = teams.count() - 1
            teams.forEachIndexed { index, team ->
                TeamRow(
                    permissionViewModel = permissionViewModel,
                    modifier = Modifier
                        .fillMaxWidth(1f)
                        .wrapContentHeight()
                        .padding(
                            vertical = UefaTheme.sizes.spacing.xs
                        ),
                    team = team,
                    onTeamClick = onTeamClick,
                    onFollowButtonClick = onFollowButtonClick
                )
                if (index != lastIndex) {
                    Divider(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}

/**
 * Title text for the pot, in the theme's bold large style and primary text colour.
 */
@Composable
internal fun DrawPotText(
    modifier: Modifier,
    text: String,
) {
    Text(
        modifier = modifier,
        text = text,
        style = UefaTheme.typography.l_130_SystemBold,
        color = UefaTheme.colors.neutral.text01
    )
}

/**
 * One team line. It resolves its own permission model and handles the follow tap, so rows do not
 * depend on each other.
 */
@Composable
internal fun TeamRow(
    modifier: Modifier,
    team: DrawBaseTeam,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (teamId: String) -> Unit,
    onFollowButtonClick: (teamId: String) -> Unit
) {

    // Remembered for this row with the team id as the pending action; the result can be null,
    // which the follow handler checks.
    val notificationPermissionModel = rememberNotificationPermissionModel(
        vm = permissionViewModel,
        action = NotificationPermissionTeamChangeData(team.id)
    )
    Row(
        modifier = modifier.clickable { onTeamClick.invoke(team.id) },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ConstraintLayout(modifier = Modifier.fillMaxWidth(1f), constraintSet = DrawPotRowConstraint()) {
            // Only a DrawTeam carries a logo; any other team type gets the empty logo data.
            ClubLogoComponent(
                modifier = Modifier.layoutId(DrawPotRowConstraint.LayoutId.LOGO).size(40.dp),
                clubLogoData = if (team is DrawTeam) team.logo else ClubLogoData.EMPTY,
                clubLogoSize = ClubLogoSize.M
            )

            // DrawTeam and DrawFakeTeam show their own names. Any other DrawBaseTeam shows a
            // generic team string from resources.
            AutoDownscaleText(
                modifier = Modifier
                    .layoutId(DrawPotRowConstraint.LayoutId.TEXT)
                    .wrapContentHeight()
                    .fillMaxWidth(1f)
                    .padding(start = UefaTheme.sizes.spacing.xs),
                text = when (team) {
                    is DrawTeam -> team.name
                    is DrawFakeTeam -> team.name
                    else -> LocalContext.current.resources.getString(R.string.core_lib_team_club)
                },
                style = UefaTheme.typography.m_130_SystemSemi,
                maxLines = 2,
                color = UefaTheme.colors.neutral.text01,
                minTextSize = UefaTheme.sizes.font.xs,
            )
            // Keyed on the following status, so a status change rebuilds the button and drops any
            // state it kept for the old status.
            key(team.followingStatus) {
                FollowTeamButton(
                    modifier = Modifier.layoutId(DrawPotRowConstraint.LayoutId.BUTTON),
                    followingStatus = team.followingStatus,
                    onActionPerformed = {

                        if (!permissionViewModel.isPromptShown && team.followingStatus == DrawTeamFollowingStatus.NONE) {
                            // Reached only when the permission prompt has not been shown and the
                            // team is not followed (status NONE). Otherwise the tap goes straight
                            // to the follow callback. A null model or a granted permission also
                            // lets the follow through.
                            if (notificationPermissionModel != null && !notificationPermissionModel.permissionGranted.value) {
                                // Neither permission branch calls onFollowButtonClick, so the team
                                // is not followed by this tap.
                                if (notificationPermissionModel.shouldRequestPermission()) {
                                    notificationPermissionModel.permissionRequest.invoke()
                                } else {
                                    // Called when the model says it should no longer request
                                    // permission, so the row reports the repeated denial instead
                                    // of asking again.
                                    notificationPermissionModel.onAndroidNotificationPermissionDeniedTwice.invoke()
                                }
                            } else {
                                onFollowButtonClick(team.id)
                            }
                        } else {
                            onFollowButtonClick(team.id)
                        }
                    }
                )
            }
        }
    }
}
