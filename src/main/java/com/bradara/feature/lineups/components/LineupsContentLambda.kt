/*
 * Two small callable classes keep the values given at construction and, when invoked inside a
 * composition, render one composable with them. The first passes the team's standing stats and
 * both flags to TeamNumbersRow. The second reads the selected competition, logo and title from the
 * fragment and the current resources, then renders the competition switcher.
 */
package com.bradara.feature.lineups.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.bradara.feature.standings.compose.all.TeamNumbersRow
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.ucl.ui.homefeed.HomeFeedFragmentV2
import com.bradara.ucl.ui.homefeed.competitionswitcher.ComponentSwitcherDelegate

// Content of a standings row: the team's numbers.
class LineupsContentLambda(
    private val captured: StandingsTeamRowDataModel,
    private val firstFlag: Boolean,
    private val secondFlag: Boolean
) {

    @Composable
    operator fun invoke() {
        TeamNumbersRow(captured.standingStats, firstFlag, secondFlag, 0.dp)
    }
}

// Content of the home feed header: the competition switcher.
class HomeFeedCompetitionSwitcherLambda(
    private val firstFlag: Boolean,
    private val fragment: HomeFeedFragmentV2,
    private val secondFlag: Boolean
) {

    @Composable
    operator fun invoke() {
        val competition = fragment.competitionSwitcher.getSelectedCompetition()
        val logoRes = fragment.uefaUiResourcesProvider.getUiResources().getCompetitionLogo(null)
        // stringResource reads the current composition's resources, which is why invoke must be
        // @Composable.
        val title = stringResource(com.bradara.euro2016.R.string.core_lib_draw_team_home)
        // Keyed on the fragment, so the same click lambda is reused across recompositions. A
        // different fragment creates a new lambda.
        val onClick = remember(fragment) { { fragment.onCompetitionSwitcherClicked() } }
        ComponentSwitcherDelegate.ComponentSwitcher(firstFlag, competition, logoRes, title, secondFlag, onClick)
    }
}
