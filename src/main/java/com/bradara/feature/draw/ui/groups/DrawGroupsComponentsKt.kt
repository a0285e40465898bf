/*
 * Lays out draw groups as one vertically scrolling list: each group has an optional title, then
 * its teams split into rows of four equal-width cells. Each cell crossfades over one second
 * whenever the team in its slot changes, so a slot filling from null to a drawn team animates in
 * place. The click callback passes unchanged from DrawGroupsList through section, row and cell
 * down to each item. Only DrawTeam items are clickable.
 */
package com.bradara.feature.draw.ui.groups

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.bradara.android.core.component.ui.compose.clublogo.ClubLogoComponent
import com.bradara.feature.common.components.ComposeStringBuilder
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.clublogo.ClubLogoSize
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.draw.ui.models.DrawBaseTeam
import com.bradara.feature.draw.ui.models.DrawFakeTeam
import com.bradara.feature.draw.ui.models.DrawTeam

@Composable
private fun TeamRow(
    modifier: Modifier,
    first: DrawBaseTeam?,
    second: DrawBaseTeam?,
    third: DrawBaseTeam?,
    fourth: DrawBaseTeam?,
    onTeamClick: (DrawBaseTeam) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each cell has weight 1 with fill, so the four always split the width equally. Null slots
        // still take their quarter, which keeps the columns aligned across rows.
        TeamCell(Modifier.weight(1.0F, true), first, onTeamClick)
        TeamCell(Modifier.weight(1.0F, true), second, onTeamClick)
        TeamCell(Modifier.weight(1.0F, true), third, onTeamClick)
        TeamCell(Modifier.weight(1.0F, true), fourth, onTeamClick)
    }
}

@Composable
fun DrawGroupsList(
    modifier: Modifier,
    data: List<Pair<ComposeStringBuilder?, List<DrawBaseTeam>>>,
    onTeamClick: (DrawBaseTeam) -> Unit,
) {
    // The whole list is one scrolling Column rather than a lazy list, so every group and cell is
    // composed at once.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
    ) {
        // Groups appear in the order of the data list.
        for ((title, teams) in data) {
            DrawGroupSection(title, teams, onTeamClick)
        }
    }
}

@Composable
private fun TeamCell(
    modifier: Modifier,
    team: DrawBaseTeam?,
    onTeamClick: (DrawBaseTeam) -> Unit,
) {
    Column(
        modifier = modifier
            .wrapContentHeight()
            .background(UefaTheme.colors.elevation.elevation01, RectangleShape)
            .padding(horizontal = UefaTheme.sizes.spacing.s),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fade starts whenever the slot's team is unequal to the previous one, for example
        // null to a DrawTeam. During the 1000 ms fade both the old and new items are drawn.
        Crossfade(
            targetState = team,
            animationSpec = tween(durationMillis = 1000),
            label = "",
        ) { shownTeam ->
            DrawGroupTeamItem(team = shownTeam, onClick = onTeamClick)
        }
        // This fixed 20.dp gap under every cell is the only vertical spacing between team rows.
        Spacer(Modifier.height(20.dp))
    }
}

@Composable
private fun DrawGroupSection(
    title: ComposeStringBuilder?,
    teams: List<DrawBaseTeam>,
    onTeamClick: (DrawBaseTeam) -> Unit,
) {
    Column(modifier = Modifier) {
        // A group with a null title shows its teams with no heading.
        if (title != null) {
            Text(
                text = title.resolveComposable(),
                modifier = Modifier.padding(
                    start = UefaTheme.sizes.spacing.xs,
                    top = UefaTheme.sizes.spacing.xs,
                    end = UefaTheme.sizes.spacing.xs,
                    bottom = UefaTheme.sizes.spacing.s,
                ),
                color = UefaTheme.colors.neutral.text01,
                style = UefaTheme.typography.l_130_SystemBold,
            )
        }
        // Teams are laid out four to a row; missing slots stay empty.
        for (row in teams.chunked(4)) {
            // For example, 6 teams chunk into rows of 4 and 2. In the second row, getOrNull(2) and
            // getOrNull(3) give null, so those cells show only an empty logo.
            TeamRow(
                Modifier.fillMaxWidth(),
                row.getOrNull(0),
                row.getOrNull(1),
                row.getOrNull(2),
                row.getOrNull(3),
                onTeamClick,
            )
        }
    }
}

/**
 * One team of a group, by its type (as the knockout slots show them): a drawn team shows its logo
 * and name and is tapped through to [onClick]; a fake team shows its name with an empty logo; a
 * placeholder, or a slot with no team yet, shows only the empty logo.
 */
@Composable
private fun DrawGroupTeamItem(
    team: DrawBaseTeam?,
    onClick: (DrawBaseTeam) -> Unit,
) {
    // Only DrawTeam and DrawFakeTeam supply a name here. A null slot or any other DrawBaseTeam
    // subtype gets no text.
    val name = when (team) {
        is DrawTeam -> team.name
        is DrawFakeTeam -> team.name
        else -> null
    }
    // Clickability depends on the smart cast to DrawTeam, so onClick only ever receives drawn
    // teams. Other slots ignore taps.
    Column(
        modifier = if (team is DrawTeam) Modifier.clickable { onClick(team) } else Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Anything that isn't a DrawTeam falls back to ClubLogoData.EMPTY at the same 40.dp size,
        // so filled and empty slots keep equal height.
        ClubLogoComponent(
            modifier = Modifier.size(40.dp),
            clubLogoData = (team as? DrawTeam)?.logo ?: ClubLogoData.EMPTY,
            clubLogoSize = ClubLogoSize.M,
        )
        // Long names wrap to at most two centred lines.
        name?.let {
            Text(
                text = it,
                style = UefaTheme.typography.xs_130_SystemSemi,
                color = UefaTheme.colors.neutral.text01,
                maxLines = 2,
                textAlign = TextAlign.Center,
            )
        }
    }
}
