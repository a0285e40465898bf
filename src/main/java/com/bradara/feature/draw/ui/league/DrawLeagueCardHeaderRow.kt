/*
 * Builds the header row of a draw league card with ConstraintLayout: a clickable club logo on the
 * left, the team name with an optional live badge in the middle, and a follow button on the right.
 * Logo taps and follow taps both report only the team id string to the caller. Before it forwards
 * a follow tap, the follow button can route the tap through a notification permission model.
 */
package com.bradara.feature.draw.ui.league

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.android.core.component.ui.compose.misc.LiveNowBadge
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.button.FollowTeamButton
import com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot.BaseDrawLeagueResultCardData
import com.bradara.feature.draw.ui.models.DrawTeamFollowingStatus
import com.bradara.feature.permissions.compose.rememberNotificationPermissionModel
import com.bradara.feature.permissions.compose.NotificationPermissionTeamChangeData
import com.bradara.feature.permissions.viewModel.INotificationPermissionViewModel

@Composable
internal fun DrawLeagueCardHeaderRow(
    teamData: BaseDrawLeagueResultCardData.MainTeamData,
    showLiveNow: Boolean,
    permissionViewModel: INotificationPermissionViewModel,
    modifier: Modifier,
    onTeamClick: (String) -> Unit,
    onFollowButtonClick: (String) -> Unit
) {
    // The model is created from the shared permission view model and tied to this team's id; it
    // can be null, and the click handler below treats null the same as an already granted
    // permission.
    val permissionModel = rememberNotificationPermissionModel(
        vm = permissionViewModel,
        action = NotificationPermissionTeamChangeData(
            teamId = teamData.teamId,
        )
    )

    ConstraintLayout(modifier = modifier) {
        val (logo, header, follow) = createRefs()
        ClickableClubLogo(
            modifier = Modifier.constrainAs(logo) {
                centerVerticallyTo(parent)
                start.linkTo(parent.start)
            },
            data = teamData.teamLogo,
            teamId = teamData.teamId,
            onClick = onTeamClick,
        )

        Column(
            modifier = Modifier
                .constrainAs(header) {
                    centerVerticallyTo(parent)
                    start.linkTo(logo.end)
                    end.linkTo(follow.start)
                    // fillToConstraints stretches the column across the gap between the logo's end
                    // and the button's start, so a long team name stays out from under the follow
                    // button.
                    width = Dimension.fillToConstraints
                }
                .fillMaxWidth()
                .padding(horizontal = UefaTheme.sizes.spacing.s),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeaderText(text = teamData.teamName)
            // The badge is added only when the caller asks for it, and it is always shown in its
            // live state.
            if (showLiveNow) {
                LiveNowBadge(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(top = UefaTheme.sizes.spacing.xs),
                    live = true,
                    count = R.string.core_lib_draw_league_drawing_opponents
                )
            }
        }

        // Keying on followingStatus throws away any state remembered inside the button when the
        // status changes, so the button and its click lambda are rebuilt for the new status.
        key(teamData.followingStatus) {
            FollowTeamButton(
                Modifier.constrainAs(follow) {
                    centerVerticallyTo(parent)
                    end.linkTo(parent.end)
                },
                teamData.followingStatus
            ) {
                // The permission flow runs only when the prompt has not been shown yet and the
                // team is not followed; in every other case, such as a tap on an already followed
                // team, the tap goes straight to onFollowButtonClick.
                if (!permissionViewModel.isPromptShown && teamData.followingStatus == DrawTeamFollowingStatus.NONE) {
                    // A tap on this path that leads to a permission request or to the denied-twice
                    // handler does not call onFollowButtonClick from this lambda.
                    if (permissionModel != null && !permissionModel.permissionGranted.value) {
                        if (permissionModel.shouldRequestPermission()) {
                            permissionModel.permissionRequest()
                        } else {
                            permissionModel.onAndroidNotificationPermissionDeniedTwice()
                        }
                    } else {
                        onFollowButtonClick(teamData.teamId)
                    }
                } else {
                    onFollowButtonClick(teamData.teamId)
                }
            }
        }
    }
}

@Composable
internal fun ClickableClubLogo(
    modifier: Modifier,
    data: ClubLogoData,
    teamId: String,
    onClick: (String) -> Unit
) {
    // The 32dp size comes before clickable, so the tap area is exactly the 32dp logo square.
    ClubLogoComponent(
        modifier = modifier
            .size(32.dp)
            .clickable {
                onClick(teamId)
            },
        clubLogoData = data,
        clubLogoSize = ClubLogoSize.M,
    )
}

@Composable
internal fun HeaderText(text: String) {
    // The name is start-aligned, with its color and style taken from UefaTheme.
    Text(
        text = text,
        modifier = Modifier,
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.m_130_System,
        textAlign = TextAlign.Start
    )
}
