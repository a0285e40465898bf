/*
 * Draws one knockout playoff cell in a bracket: a column with an upper match slot and a lower slot
 * that glides upward when the cell is not the first. KnockOutPlayoffComponent sizes the column
 * from count and passes each slot's teams to PlayoffTeams. PlayoffTeams then draws a two-team row
 * with a centred badge, a single full-width team, or nothing. The only state is the lower slot's
 * animated offset, whose target an effect sets after the first composition. Winner marking and the
 * isLive flag come straight from items and isLast.
 */
package com.bradara.feature.match.ui.bracket.view.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateOffsetAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.bradara.euro2016.R
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.match.ui.bracket.unit.BracketTeamUnitComponent
import com.bradara.feature.match.ui.bracket.view.BracketViewComponentColors
import com.bradara.feature.match.ui.data.BaseMatchUnitTeamData
import com.bradara.feature.match.ui.data.isInternationalNameIn

/**
 * The column is count * 14 dp tall for the first cell and count * 9 dp otherwise, so count 4 gives
 * 56 dp or 36 dp. The lower slot is forced to 48 dp by requiredHeight, whatever room the column
 * leaves. homeTeam and awayTeam default to null, so unless both are passed, the upper slot shows
 * winnerTeam alone or stays empty. The lower slot passes topTeam as its winnerTeam. Without
 * bottomTeam it still shows topTeam alone, and without topTeam it shows nothing.
 */
@Composable
fun KnockOutPlayoffComponent(
    modifier: Modifier,
    homeTeam: BaseMatchUnitTeamData? = null,
    awayTeam: BaseMatchUnitTeamData? = null,
    topTeam: BaseMatchUnitTeamData?,
    bottomTeam: BaseMatchUnitTeamData?,
    winnerTeam: BaseMatchUnitTeamData? = null,
    colors: BracketViewComponentColors,
    count: Int,
    backgroundColor: Color,
    items: List<String>?,
    isFirst: Boolean,
    isLast: Boolean,
) {
    // enter animation
    val position = remember { mutableStateOf(Offset(0f, 0f)) }
    // Non-first items start their lower pair count * 1.5 dp above rest, as pixels scaled by the
    // screen density. For example, count 8 at density 2 gives -24 px, which is -12 dp. The first
    // item stays at zero and never moves.
    val initialPosition =
        if (isFirst) Offset(0f, 0f) else Offset(0f, (count * 1.5).toFloat() * LocalDensity.current.density * -1f)
    // The state starts at zero, so animateOffsetAsState first composes at zero. This effect then
    // moves the target after composition, and the lower slot glides from zero to initialPosition
    // over 500 ms. The effect is keyed on isFirst only, so a later change of count or density
    // alone does not restart it, and the target keeps the value first computed.
    LaunchedEffect(isFirst) {
        position.value = initialPosition
    }
    // newPos is read inside the offset lambda below, so animation frames re-place the lower slot
    // rather than recomposing the column. x is always zero, and toInt truncates toward zero, so
    // -24.6 px becomes -24 px.
    val newPos by animateOffsetAsState(
        targetValue = position.value,
        animationSpec = tween(
            durationMillis = 500,
            delayMillis = 0,
            easing = FastOutSlowInEasing
        ),
        label = "position",
    )
    Column(
        modifier = modifier
            .then(if (isFirst) Modifier.height((count * 14).dp) else Modifier.height((count * 9).dp))
        , verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The upper slot gets no modifier, so it takes its natural size at the top of the column.
        PlayoffTeams(
            homeTeam = homeTeam,
            awayTeam = awayTeam,
            winnerTeam = winnerTeam,
            backgroundColor = backgroundColor,
            colors = colors,
            items = items,
            isLast = isLast
        )
        // Only the first cell puts a count * 2 dp gap between the two slots, for example 8 dp for
        // count 4. Other cells place the lower slot directly below and shift it up through the
        // animated offset.
        if (isFirst) {
            Spacer(modifier = Modifier.height((count * 2).dp))
        }
        // the lower pair slides in by the animated offset
        PlayoffTeams(
            modifier = Modifier
                .requiredHeight(48.dp)
                .offset { IntOffset(newPos.x.toInt(), newPos.y.toInt()) },
            homeTeam = topTeam,
            awayTeam = bottomTeam,
            winnerTeam = topTeam,
            backgroundColor = backgroundColor,
            colors = colors,
            items = items,
            isLast = isLast
        )
    }
}

/**
 * Chooses one layout from which teams are non-null. Non-null home and away give the paired row.
 * Otherwise a non-null winnerTeam gives one full-width unit, and any other case, such as only one
 * of home or away, leaves the box empty. Every unit takes isLive from isLast and isWinner from
 * isInternationalNameIn with items.
 */
@Composable
fun PlayoffTeams(
    modifier: Modifier = Modifier,
    homeTeam: BaseMatchUnitTeamData?,
    awayTeam: BaseMatchUnitTeamData?,
    winnerTeam: BaseMatchUnitTeamData?,
    backgroundColor: Color,
    colors: BracketViewComponentColors,
    items: List<String>?,
    isLast: Boolean,
) {
    // Supplies the screen width used to size the paired row.
    val config = LocalConfiguration.current
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        if (homeTeam != null && awayTeam != null) {
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center
            ) {
                // The width is half the screen width in whole dp because screenWidthDp / 2 is
                // integer division; for example, 411 gives 205 dp.
                Row(
                    modifier = Modifier
                        .height(48.dp)
                        .width((config.screenWidthDp / 2).dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both units take weight 1f, so they split the row width left after the 12 dp
                    // spacer equally.
                    BracketTeamUnitComponent(
                        modifier = Modifier.weight(1f),
                        teamData = homeTeam,
                        primaryColor = backgroundColor,
                        colors = colors,
                        isWinner = homeTeam.isInternationalNameIn(items),
                        isLive = isLast,
                        isHome = true
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    BracketTeamUnitComponent(
                        modifier = Modifier.weight(1f),
                        teamData = awayTeam,
                        primaryColor = backgroundColor,
                        colors = colors,
                        isWinner = awayTeam.isInternationalNameIn(items),
                        isLive = isLast,
                        isHome = false
                    )
                }
                // Drawn after the Row in a centre-aligned Box, so the 23 dp circle sits on top of
                // the middle of the row. It covers the 12 dp gap and overlaps each unit by 5.5 dp.
                Box(
                    modifier = Modifier
                        .size(23.dp)
                        .background(
                            color = colors.bracketSubtitleBackgroundColor,
                            shape = CircleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Shows the bracket_or string resource, centred inside the circle.
                    Text(
                        text = stringResource(id = R.string.bracket_or),
                        color = colors.bracketSubtitleForegroundColor,
                        style = UefaTheme.typography.xs2_110_SystemSemi,
                        textAlign = TextAlign.Center
                    )
                }
            }
        } else if (winnerTeam != null) {
            // Only this single-team branch passes the accent colour.
            BracketTeamUnitComponent(
                modifier = Modifier.fillMaxWidth(),
                teamData = winnerTeam,
                primaryColor = backgroundColor,
                colors = colors,
                secondaryColor = UefaTheme.colors.brand.accent01,
                isWinner = winnerTeam.isInternationalNameIn(items),
                isLive = isLast,
                isHome = false
            )
        }
    }
}
