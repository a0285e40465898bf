/*
 * Draws a list of knockout pairings in Compose: an optional info message, then one row per pair
 * that shows a home and an away team with a versus label. KnockOutList walks the pairs and passes
 * each to KnockOutPairingComponent, which places the label and two TeamSide children by layout id
 * in a ConstraintLayout built from KnockoutConstraintSet. TeamSide sets the layout direction for
 * its side and picks a name and logo from the team's concrete type. TeamHeader then draws a logo,
 * a gap and either the name or a grey bar. The one onTeamClick callback reaches every side and
 * receives the tapped team.
 */
package com.bradara.feature.draw.ui.knockout

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam

@Composable
fun KnockOutList(
    doneInfoMessage: ComposeStringBuilder?,
    listKnockOuts: List<Pair<DrawBaseTeam, DrawBaseTeam>>,
    onTeamClick: (team: DrawBaseTeam) -> Unit?
) {
    Column {
        // When the message is null no text is drawn, but the spacer below still adds the top gap.
        doneInfoMessage?.let {
            Text(
                text = it.resolveComposable(),
                modifier = Modifier.padding(
                    top = UefaTheme.sizes.spacing.l,
                    start = UefaTheme.sizes.spacing.l,
                    end = UefaTheme.sizes.spacing.l,
                ),
                style = UefaTheme.typography.s_150_System,
                color = UefaTheme.colors.neutral.text01
            )
        }
        Spacer(modifier = Modifier.height(UefaTheme.sizes.spacing.l))
        // Pairs are drawn in list order, with first as the home side and second as the away side;
        // an empty list leaves only the optional message and the spacer.
        listKnockOuts.forEach { teamsPair ->

            KnockOutPairingComponent(
                modifier = Modifier.padding(
                    vertical = UefaTheme.sizes.spacing.s,
                ),
                homeTeam = teamsPair.first,
                awayTeam = teamsPair.second,
                onTeamClick = onTeamClick
            )
        }
    }
}

@Composable
private fun KnockOutPairingComponent(
    modifier: Modifier,
    homeTeam: DrawBaseTeam,
    awayTeam: DrawBaseTeam,
    onTeamClick: (team: DrawBaseTeam) -> Unit?
) {

    val modifierView = modifier
        .fillMaxWidth()
        .wrapContentHeight()
    // ConstraintLayout matches its children to this set only through their layoutId values, so the
    // ids set on the label and both sides must be the ones the set constrains.
    val constraintSet = KnockoutConstraintSet()

    ConstraintLayout(
        constraintSet = ConstraintSet(constraintSet),
        modifier = modifierView
    ) {
        VersusLabel()
        TeamSide(
            modifier = Modifier.layoutId(LayoutIds.HOME_TEAM),
            isHome = true,
            team = homeTeam,
            onTeamClick = onTeamClick
        )
        TeamSide(
            modifier = Modifier.layoutId(LayoutIds.AWAY_TEAM),
            isHome = false,
            team = awayTeam,
            onTeamClick = onTeamClick
        )
    }

}

@Composable
private fun VersusLabel() {
    Text(
        modifier = Modifier
            .layoutId(LayoutIds.VS_TEXT)
            .wrapContentSize(),
        text = stringResource(id = R.string.draw_knockout_versus_abbreviation),
        style = UefaTheme.typography.xs_130_SystemSemi,
        color = UefaTheme.colors.neutral.text02
    )
}

@Composable
private fun TeamSide(
    modifier: Modifier,
    isHome: Boolean,
    team: DrawBaseTeam,
    onTeamClick: (team: DrawBaseTeam) -> Unit?
) {
    // The home side is laid out right-to-left so both teams mirror each other around the versus label
    val layoutDirection = if (isHome) LayoutDirection.Rtl else LayoutDirection.Ltr
    val textAlign = if (isHome) TextAlign.End else TextAlign.Start

    // Under RTL the Row's start is its right edge. The home row therefore reads name then logo
    // from left to right, and its start padding of s lands on the right while the end padding of l
    // lands on the left.
    CompositionLocalProvider(value = LocalLayoutDirection provides layoutDirection) {
        TeamHeader(
            modifier = modifier,
            // A drawn or fake team shows its name; the placeholder has none. Only a drawn team has a
            // logo.
            teamName = when (team) {
                is DrawTeam -> team.name
                is DrawFakeTeam -> team.name
                else -> null
            },
            textAlign = textAlign,
            clubLogoData = (team as? DrawTeam)?.logo ?: ClubLogoData.EMPTY,
            clickListener = { onTeamClick(team) }
        )
    }
}

@Composable
private fun TeamHeader(
    modifier: Modifier,
    teamName: String?,
    textAlign: TextAlign,
    clubLogoData: ClubLogoData,
    clickListener: (() -> Unit)?
) {
    Row(
        modifier = (if (clickListener == null) {
            modifier
        } else {
            modifier.clickable { clickListener() }
        })
            .padding(
                start = UefaTheme.sizes.spacing.s,
                end = UefaTheme.sizes.spacing.l
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 25 by 32 dp box keeps rows aligned even when the logo data is EMPTY.
        ClubLogoComponent(
            modifier = Modifier.size(width = 25.dp, height = 32.dp),
            clubLogoData = clubLogoData,
            clubLogoSize = ClubLogoSize.M
        )
        // A Spacer with only padding has no content size, so the gap is twice xs on each axis; if
        // xs were 4 dp the gap would be 8 dp wide.
        Spacer(modifier = Modifier.padding(UefaTheme.sizes.spacing.xs))

        // TeamName returns Unit, so the let yields a non-null value and the elvis branch runs only
        // when teamName is null, which shows the separator instead of a name.
        teamName?.let {
                TeamName(teamName = it, textAlign = textAlign)
            }
            ?: kotlin.run {
                TeamSeparator()
            }
    }
}

@Composable
private fun TeamName(
    modifier: Modifier = Modifier,
    teamName: String,
    textAlign: TextAlign
) {
    AutoDownscaleText(
        modifier = modifier,
        text = teamName,
        textAlign = textAlign,
        style = UefaTheme.typography.xs_130_SystemSemi.copy(),
        maxLines = 2,
        color = UefaTheme.colors.neutral.text01
    )
}

@Composable
private fun TeamSeparator() {
    // A fixed 50 by 5 dp bar in the text03 colour takes the place of the missing name.
    Box(
        modifier = Modifier
            .width(50.dp)
            .height(5.dp)
            .background(UefaTheme.colors.neutral.text03, RectangleShape)
    )
}
