/*
 * Draws one team slot of a league draw result card: a placeholder image before a team is drawn,
 * and the club logo once it is. drawTeamSlot stacks two AnimatedVisibility blocks in one centred
 * Box, one visible for a PlaceholderTeam and one for a LeagueDrawTeam. When the caller swaps the
 * team, the placeholder fades out and the logo slides and fades in, both held back by the same
 * delayMillis so slots can reveal in sequence. Either state can carry a home or away badge from
 * playingFieldIcon. The two name composables share one text setup, and only teamNameText adds the
 * selection alpha.
 */
package com.bradara.feature.draw.ui.league.resultHomeAwayCombinationForPot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FlightTakeoff
import androidx.compose.material.icons.filled.Home
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.selectModifier
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * Also serves as the slide distance of the logo's enter animation in drawTeamSlot.
 */
val teamLogoSize = 32.dp
val playingFieldIconSize = 12.dp

@Composable
internal fun drawTeamSlot(
    modifier: Modifier,
    team: BaseTeamDrawLeage,
    playingField: PlayingField?,
    delayMillis: Int,
    isSelected: Boolean,
    onTeamClick: (club: LeagueDrawTeam) -> Unit
){
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Read here because the slide offset lambda below runs outside composition and needs dp
        // converted to pixels.
        val density = LocalDensity.current

        // Enter is None, so a placeholder shows at once; exit fades over 500 ms after delayMillis.
        AnimatedVisibility(
            visible = team is PlaceholderTeam,
            enter = EnterTransition.None,
            exit = fadeOut(animationSpec = tween(
                durationMillis = 500,
                delayMillis = delayMillis
            )),
        ) {
            // The type is checked again inside the block so team can be smart-cast here.
            when(team){
                is PlaceholderTeam -> {
                    playingField?.let {playingField->
                        playingFieldIcon(playingField = playingField)
                    }
                    teamPlaceholder(isSelected = isSelected)
                }
                else -> Unit
            }
        }

        // The logo starts one logo height above its place and slides down while fading in, over
        // 1000 ms after delayMillis. At density 2.0, 32.dp is 64 px, so it starts at y = -64.
        AnimatedVisibility(
            visible = team is LeagueDrawTeam,
            enter = slideInVertically(animationSpec = tween(
                durationMillis = 1000,
                delayMillis = delayMillis
            )) { with(density) { -teamLogoSize.roundToPx() } } + fadeIn(animationSpec = tween(
                durationMillis = 1000,
                delayMillis = delayMillis
            )),
            exit = ExitTransition.None,
        ) {
            when(team){
                is LeagueDrawTeam -> {
                    playingField?.let {playingField->
                        playingFieldIcon(playingField = playingField)
                    }
                    clubLogoButton(team = team, onTeamClick = onTeamClick)
                }
                else -> Unit
            }
        }
    }
}

@Composable
internal fun playingFieldIcon(
    playingField: PlayingField
){

    // HOME takes data01, and any other value takes data02.
    val playingFieldTeamLogoBgColor = if(playingField == PlayingField.HOME)
        UefaTheme.colors.data.data01
    else
        UefaTheme.colors.data.data02

    Box(
        modifier = Modifier
            .width(playingFieldIconSize)
            .height(playingFieldIconSize)
            .clip(shape = CircleShape)
            .background(color = playingFieldTeamLogoBgColor),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            imageVector = when(playingField){
                PlayingField.HOME -> {
                    Icons.Filled.Home
                }
                PlayingField.AWAY -> {
                    Icons.Filled.FlightTakeoff
                }
            },
            contentDescription = "",
            modifier = Modifier
                .size(UefaTheme.sizes.spacing.l),
            tint = UefaTheme.colors.neutral.text01
        )
    }
}

@Composable
internal fun teamPlaceholder(
    modifier: Modifier = Modifier,
    isSelected: Boolean
) {
    // selectModifier picks between alpha 0.5 and 1.0 from isSelected, matching teamNameText.
    Image(
        painter = painterResource(id = R.drawable.draw_league_team_placeholder),
        contentDescription = "",
        modifier = modifier
            .width(teamLogoSize)
            .height(teamLogoSize)
            .selectModifier(
                isSelected,
                { alpha(0.5f) },
                { alpha(1.0f) }
            )
    )
}

@Composable
internal fun teamNameText(
    modifier: Modifier,
    teamName: String,
    isSelected: Boolean
){
    // The name is split on single spaces, so "Real Madrid" gives 2 parts and may wrap to 2 lines,
    // while "Juventus" stays on 1.
    AutoDownscaleText(
        modifier = modifier
            .height(26.dp)
            .selectModifier(
                isSelected,
                { alpha(0.5f) },
                { alpha(1.0f) }
            ),
        text = teamName,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.xs_130_SystemSemi,
        // a single-word name stays on one line
        maxLines = if(teamName.split(" ").size == 1) 1 else 2,
        color = UefaTheme.colors.neutral.text01,
        minTextSize = UefaTheme.sizes.font.xs,
    )
}

/**
 * The click hands the same team back to the caller. The placeholder drawable matches
 * teamPlaceholder, so a logo still loading looks like an undrawn slot.
 */
@Composable
internal fun clubLogoButton(
    modifier: Modifier = Modifier,
    team: LeagueDrawTeam,
    onTeamClick: (club: LeagueDrawTeam) -> Unit
){
    ClubLogoComponent(
        clubLogoData = team.teamLogo,
        clubLogoSize = ClubLogoSize.M,
        placeholder = R.drawable.draw_league_team_placeholder,
        modifier = modifier
            .width(teamLogoSize)
            .height(teamLogoSize)
            .clickable { onTeamClick(team) }
    )
}

/**
 * Same text setup as teamNameText, but with no selection alpha.
 */
@Composable
internal fun teamNameLabel(
    modifier: Modifier,
    teamName: String
){
    AutoDownscaleText(
        modifier = modifier
            .height(26.dp),
        text = teamName,
        textAlign = TextAlign.Center,
        style = UefaTheme.typography.xs_130_SystemSemi,
        // a single-word name stays on one line
        maxLines = if(teamName.split(" ").size == 1) 1 else 2,
        color = UefaTheme.colors.neutral.text01,
        minTextSize = UefaTheme.sizes.font.xs,
    )
}
