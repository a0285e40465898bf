/*
 * Renders a head-to-head card that compares two teams: a title, a tappable row of both teams, then
 * wins and draws, then goals, with dividers between the sections. The top-level composable stacks
 * the sections in a fixed order and passes each helper only the values it shows. Names, logos,
 * wins and goals come from homeTeamData and awayTeamData, while draws comes from the shared data.
 * A tap on either team's half reports that team's TeamData through the single onTeamClick
 * callback.
 */
package com.bradara.android.core.component.ui.compose.headtohead

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.base.AutoDownscaleText
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme

/**
 * The caller's modifier is extended with the card background and horizontal padding, so the size
 * and placement supplied by the caller still apply to the whole card.
 */
@Composable
fun HeadToHeadComponent(
    modifier: Modifier,
    data: HeadToHeadComponentData,
    onTeamClick: (teamData: HeadToHeadComponentData.TeamData) -> Unit,
) {
    Column(
        modifier = modifier
            .background(UefaTheme.colors.elevation.elevation01)
            .padding(horizontal = UefaTheme.sizes.spacing.l)
    ) {
        HeadToHeadTitle()
        // Both team halves share the one onTeamClick, and the TeamData passed back tells the
        // caller which side was tapped.
        TeamsRow(Modifier.fillMaxWidth().wrapContentHeight(), data.homeTeamData, data.awayTeamData, onTeamClick)
        HeadToHeadDivider()
        // The counts are passed in the order home, away, draws, but StatsRow shows draws in the
        // middle column. The modifier is named because it is the last parameter.
        StatsRow(
            data.homeTeamData.wins, data.awayTeamData.wins, data.draws,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        )
        HeadToHeadDivider()
        GoalsRow(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            data.homeTeamData.goals,
            data.awayTeamData.goals
        )
        // The spacer has no size of its own, so its top padding alone gives a gap of spacing.l
        // below the goals row.
        Spacer(
            Modifier
                .padding(top = UefaTheme.sizes.spacing.l)
        )
    }
}

/**
 * Three equal weight(1f) slots put the label between the two counts. Because StatsRow uses the
 * same three-slot layout, the goal counts line up under the wins columns.
 */
@Composable
fun GoalsRow(modifier: Modifier, homeGoals: Int, awayGoals: Int) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = homeGoals.toString(),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
            textAlign = TextAlign.Center
        )
        Text(
            text = stringResource(R.string.core_lib_head_to_head_goals),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xs_130_System,
            textAlign = TextAlign.Center
        )
        Text(
            text = awayGoals.toString(),
            modifier = Modifier.weight(1f),
            color = UefaTheme.colors.neutral.text01,
            style = UefaTheme.typography.xl_130_SystemBold,
            textAlign = TextAlign.Center
        )

    }
}

/**
 * The home half takes exactly half of the outer row's width, and the away half is laid out in what
 * is left.
 */
@Composable
fun TeamsRow(
    modifier: Modifier,
    homeTeam: HeadToHeadComponentData.TeamData,
    awayTeam: HeadToHeadComponentData.TeamData,
    onTeamClick: (teamData: HeadToHeadComponentData.TeamData) -> Unit,
) {
    Row(
        modifier = modifier
    ) {
        // The clickable modifier covers the whole half, so tapping the logo, the name or the space
        // between them selects the home team.
        Row(
            Modifier
                .wrapContentHeight()
                .fillMaxWidth(0.5f)
                .clickable(
                    onClick = {
                        onTeamClick(homeTeam)
                    }
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ClubLogoComponent(
                modifier = Modifier.size(32.dp),
                clubLogoData = homeTeam.logoData,
                clubLogoSize = ClubLogoSize.M
            )
            // The name is limited to two lines and padded away from the logo.
            AutoDownscaleText(
                Modifier
                    .padding(horizontal = UefaTheme.sizes.spacing.m), homeTeam.name,
                style = UefaTheme.typography.xs_130_SystemSemi,
                maxLines = 2,
                color = UefaTheme.colors.neutral.text01
            )
        }
        // Inside this row the weighted name takes whatever width the 32dp logo leaves. Combined
        // with End arrangement, this keeps the away logo at the trailing edge, mirroring the home
        // side.
        Row(
            Modifier
                .wrapContentHeight()
                .wrapContentSize()
                .clickable(
                    onClick = {
                        onTeamClick(awayTeam)
                    }
                ),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            AutoDownscaleText(
                Modifier
                    .weight(1f)
                    .padding(horizontal = UefaTheme.sizes.spacing.m),
                awayTeam.name,
                textAlign = TextAlign.End,
                style = UefaTheme.typography.xs_130_SystemSemi,
                maxLines = 2,
                color = UefaTheme.colors.neutral.text01
            )
            ClubLogoComponent(
                modifier = Modifier.size(32.dp),
                clubLogoData = awayTeam.logoData,
                clubLogoSize = ClubLogoSize.M
            )
        }
    }
}

/**
 * Shows a row of numbers above a row of plural labels, with columns for home wins, draws and away
 * wins. The modifier passed in applies only to the numbers row, and the labels row always fills
 * the width.
 */
@Composable
fun StatsRow(homeWins: Int, awayWins: Int, draws: Int, modifier: Modifier) {

    Column {
        Row(modifier = modifier) {
            Text(
                text = homeWins.toString(),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = draws.toString(),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
                textAlign = TextAlign.Center
            )
            Text(
                text = awayWins.toString(),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xl_130_SystemBold,
                textAlign = TextAlign.Center
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each label's count selects its plural form, so a count of 1 and a count of 3 can
            // produce different words under the same column.
            Text(
                text = pluralStringResource(
                    id = R.plurals.core_lib_club_stats_wins,
                    count = homeWins
                ),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_System,
                textAlign = TextAlign.Center
            )
            Text(
                text = pluralStringResource(
                    id = R.plurals.core_lib_club_stats_draws,
                    count = draws
                ),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_System,
                textAlign = TextAlign.Center
            )
            // The away label uses the same wins plural as the home label, but its form is chosen
            // by awayWins.
            Text(
                text = pluralStringResource(
                    id = R.plurals.core_lib_club_stats_wins,
                    count = awayWins
                ),
                modifier = Modifier.weight(1f),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.xs_130_System,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * The title wraps its own width, and the parent Column aligns children to the start. Centre
 * alignment therefore only affects lines within the title text itself.
 */
@Composable
fun HeadToHeadTitle() {
    Text(
        stringResource(R.string.core_lib_head_to_head_card_title),
        Modifier
            .wrapContentSize()
            .padding(vertical = UefaTheme.sizes.spacing.l),
        color = UefaTheme.colors.neutral.text01,
        style = UefaTheme.typography.l_130_SystemBold,
        textAlign = TextAlign.Center
    )
}

/**
 * Padding is applied before height and background, so the box is 1dp plus twice spacing.l tall,
 * but the colour is drawn only on the 1dp line in the middle.
 */
@Composable
fun HeadToHeadDivider() {
    Box(
        Modifier
            .fillMaxWidth()
            .padding(vertical = UefaTheme.sizes.spacing.l)
            .height(1.dp)
            .background(UefaTheme.colors.neutral.ui03)
    )
}
