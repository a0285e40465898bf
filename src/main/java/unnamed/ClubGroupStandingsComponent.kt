package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import com.bradara.android.core.component.ui.compose.competitiondropdownselector.CompetitionDropdownSelector
import com.bradara.android.core.ui.club.ClubDetailState
import com.bradara.android.core.ui.club.group.ClubGroupViewModel
import com.bradara.android.core.ui.club.group.model.ClubGroupState
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.core.panenka.compose.UefaTheme
import com.bradara.feature.standings.compose.all.model.StandingsNavigation
import com.bradara.feature.standings.compose.league.GroupStandingsItem

/**
 * The club's group tab: a competition dropdown, then the club's group standings in the selected
 * competition. Picking another competition shows the club's group in it, taken from the club's
 * standings; nothing is shown under the dropdown when the club has no group there.
 */
@Composable
fun ClubGroupStandingsComponent(
    viewModel: ClubGroupViewModel,
    state: ClubGroupState,
    clubState: ClubDetailState,
    navigation: StandingsNavigation,
) {
    val competitions = state.availableCompetitions.filterIsInstance<CompetitionSwitcherItem>()

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The dropdown shows for several competitions, or for a single one that should still be
        // shown, and only once a competition is selected.
        state.selectedCompetition?.let { selectedCompetition ->
            if (competitions.size > 1 || (competitions.size == 1 && state.showDropdownForSingleItem)) {
                Box(
                    modifier = Modifier
                        .padding(UefaTheme.sizes.spacing.m)
                        .clip(RoundedCornerShape(UefaTheme.sizes.roundCorners.m))
                        .background(UefaTheme.colors.elevation.elevation01.copy(alpha = 0.1F))
                        .padding(UefaTheme.sizes.spacing.s),
                ) {
                    CompetitionDropdownSelector(
                        modifier = Modifier.fillMaxWidth(),
                        availableCompetitons = competitions,
                        selectedCompetition = selectedCompetition,
                        enabled = true,
                        onCompetitionSelected = { competition ->
                            viewModel.mutableState.value = state.copy(
                                selectedCompetition = competition,
                                selectedGroupStandings = clubState.teamGroupStandings
                                    .find { it.groupCompetitionId == competition.competitionId },
                            )
                        },
                    )
                }
            }
        }

        state.selectedGroupStandings?.let { GroupStandingsItem(it, navigation) }
    }
}
