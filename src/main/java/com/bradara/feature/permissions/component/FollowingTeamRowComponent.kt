/*
 * Renders a team row with a club logo, a single-line name and a follow button, and ties following
 * to the notification permission flow. Tapping the row passes the team to onTeamClick. Tapping the
 * button passes it to onFollowButtonClick, then runs a permission check. When the row's team id
 * equals lastTeamIdAddedToFollowedList, the button is wrapped in a tooltip balloon. The balloon
 * appears shortly after composition and sets the shared seen flag to true.
 */
package com.bradara.feature.permissions.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.compose.rememberBalloonBuilder
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.base.ToolTipBalloon
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.row.team.following.FollowTeamButton
import com.bradara.feature.common.components.row.team.following.TeamAndFollowingStatus
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

import com.bradara.feature.common.datamodels.team.TeamFollowingStatus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

@Composable
fun FollowingTeamRowComponent(
    lastTeamIdAddedToFollowedList: String?,
    hasSeenTeamFollowedTooltipFlow: MutableStateFlow<Boolean>?,
    modifier: Modifier,
    teamAndFollowingStatus: TeamAndFollowingStatus,
    teamLogoData: ClubLogoData,
    permissionViewModel: INotificationPermissionViewModel,
    onTeamClick: (TeamAndFollowingStatus) -> Unit,
    onFollowButtonClick: (TeamAndFollowingStatus) -> Unit,
) {
    val team = teamAndFollowingStatus.team

    // The model is keyed to this team's id. It may be null, and the click handler then does
    // nothing.
    val notificationPermissionModel = rememberNotificationPermissionModel(
        vm = permissionViewModel,
        action = NotificationPermissionTeamChangeData(teamId = team.id)
    )
    // A click that follows the team asks for the notification permission while it is missing.
    val onFollowTeamClick = {
        val model = notificationPermissionModel
        if (teamAndFollowingStatus.followingStatus == TeamFollowingStatus.NONE && model != null && !model.permissionGranted.value) {
            // followingStatus is the value captured at this composition, before the follow
            // callback takes effect, so NONE means this click is a follow. The model decides the
            // branch: permissionRequest while shouldRequestPermission is true, otherwise the
            // denied-twice handler.
            if (model.shouldRequestPermission()) model.permissionRequest() else model.onAndroidNotificationPermissionDeniedTwice()
        }
    }

    Row(
        modifier = modifier
            .clickable(
                enabled = true,
                onClick = {
                    onTeamClick.invoke(teamAndFollowingStatus)
                }
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        ClubLogoComponent(
            modifier = Modifier.size(40.dp),
            clubLogoData = teamLogoData,
            clubLogoSize = ClubLogoSize.M,
        )

        // weight(1f) gives the name all the width left after the 40 dp logo and the button,
        // keeping the button at the row's end. The start padding separates the name from the logo.
        AutoDownscaleText(
            modifier = Modifier
                .weight(1f)
                .padding(start = UefaTheme.sizes.spacing.s),
            text = team.displayName,
            style = UefaTheme.typography.m_130_SystemSemi,
            maxLines = 1,
            color = UefaTheme.colors.neutral.text01
        )

        // The most recently followed team gets its follow button wrapped in a tooltip
        if (lastTeamIdAddedToFollowedList == team.id) {
            // The state lives inside this branch, so it is created fresh when this row becomes the
            // last-followed team and dropped when it stops being that team.
            val showTooltipForFirstFollowedTeam = remember { mutableStateOf(false) } // Start as invisible tooltip
            // Launch a coroutine to handle the delay and visibility
            LaunchedEffect(lastTeamIdAddedToFollowedList) {
                // Start the tooltip as invisible, then show after the specified delay
                delay(100)
                // Showing the balloon and setting the shared flow happen together in the same
                // effect run. The seen flag is therefore recorded when the tooltip first appears,
                // not when it is dismissed.
                showTooltipForFirstFollowedTeam.value = true
                // After displaying the tooltip for the first time, mark it as seen
                hasSeenTeamFollowedTooltipFlow?.value = true
            }

            val textValue = stringResource(id = R.string.first_followed_team_tooltip)
            // Remembered once, this callback captures the same state object the balloon reads, so
            // any dismissal hides it through that shared state.
            val onTooltipDismiss: () -> Unit = remember { { showTooltipForFirstFollowedTeam.value = false } }
            val sizes = UefaTheme.sizes
            val colors = UefaTheme.colors
            // 30.dp.value is the raw float 30, so arrowSize is the integer 30 whatever the screen
            // density.
            val arrowSize = 30.dp.value.toInt()

            ToolTipBalloon(
                title = textValue,
                align = BalloonAlign.TOP,
                isToolTipBaloonShownState = showTooltipForFirstFollowedTeam,
                builder = rememberBalloonBuilder {
                    setArrowSize(arrowSize)
                    // The corner radius is the theme's s spacing, passed as its raw dp float.
                    setCornerRadius(sizes.spacing.s.value)
                    setTextColor(colors.neutral.text01.toArgb())
                    // Dismissing the balloon by any means resets the visibility state, so the
                    // balloon is not shown again on the next recomposition.
                    setOnBalloonDismissListener { onTooltipDismiss() }
                },
            ) {
                // The tooltip is hidden first, then the follow callback runs, then the permission
                // check.
                FollowTeamButton(
                    followingStatus = teamAndFollowingStatus.followingStatus,
                    onActionPerformed = {
                        showTooltipForFirstFollowedTeam.value = false
                        onFollowButtonClick.invoke(teamAndFollowingStatus)

                        // Show permission dialog if following criteria met
                        onFollowTeamClick()
                    }
                )
            }
        } else {
            // This branch performs the same actions as the tooltip branch, without hiding a
            // tooltip.
            FollowTeamButton(
                followingStatus = teamAndFollowingStatus.followingStatus,
                onActionPerformed = {
                    onFollowButtonClick.invoke(teamAndFollowingStatus)

                    // Show permission dialog if following criteria met
                    onFollowTeamClick()
                }
            )
        }
    }
}
