package com.bradara.feature.standings.compose.all

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.bradara.euro2016.R
import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.features.datacard.components.formguide.FormGuideIconColumn
import com.bradara.features.datacard.components.formguide.FormGuideIconComponentSize

/**
 * Shows the team's form guide entries sorted by date as small icons, at most [index] of them.
 */
@Composable
fun StandingsRowItemFormGudeMini(
    modifier: Modifier,
    dataModel: StandingsTeamRowDataModel,
    index: Int = 3,
) {
    // sortedBy puts null dates first. take keeps all entries when index exceeds the size and throws
    // when index is negative. The spoken text and the icons below both read this list.
    val shownMatches = dataModel.lastMatches.sortedBy { it?.date }.take(index)
    // Empty when there are no matches. Otherwise team name, a label, then one "outcome title"
    // entry per match, joined by "." with no space.
    val description = buildList {
        if (dataModel.lastMatches.isNotEmpty()) {
            add(dataModel.teamInfo.teamNameLocalized)
            add(stringResource(R.string.accessibility_standings_last_matches))
            // Reads the same entries, in the same date order, as the icons below. Null
            // entries are left out of the spoken text.
            shownMatches.filterNotNull().forEach { result ->
                add(buildString {
                    // Used as an expression without else, so any new MatchOutcome value needs a
                    // branch here.
                    val outcome = when (result.toMatchOutcome()) {
                        MatchOutcome.WIN -> stringResource(R.string.core_lib_formguide_won_long)
                        MatchOutcome.LOSS -> stringResource(R.string.core_lib_formguide_lost_long)
                        MatchOutcome.DRAW -> stringResource(R.string.core_lib_formguide_drawn_long)
                    }
                    append(outcome).append(" ").append(result.title)
                })
            }
        }
    }.joinToString(".")
    Row(
        modifier = modifier
            .semantics(mergeDescendants = false) { contentDescription = description }
            .fillMaxWidth(1f),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Null entries stay as icons with a null outcome. The marker bar compares against the first
        // entry of the unsorted list using equals, so any equal entry is marked too.
        shownMatches
            .forEach { data ->
                FormGuideIconColumn(
                    modifier = Modifier
                        .padding(end = UefaTheme.sizes.spacing.s)
                        .size(
                            UefaTheme.sizes.spacing.m
                        ),
                    outcome = data?.toMatchOutcome(),
                    size = FormGuideIconComponentSize.SMALL,
                    showSpacer = dataModel.lastMatches.first() == data
                )
            }

    }
}
