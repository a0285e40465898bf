/*
 * Drives the team tab's standings screen. Its state starts as Loading and holds no data until
 * updateState supplies one, normally a Success. Picking a competition swaps the displayed group
 * table by matching competition ids. Taps on links, teams and rows go to the navigation openers
 * and the tracker. onTeamClicked reads the chosen competition from the current state, so a tap
 * made before a Success state arrives opens the team with an empty competition id.
 */
package com.bradara.feature.teamdetail.presentation.subscreens.standings

import androidx.lifecycle.ViewModel
import com.bradara.feature.common.datamodels.competition.CompetitionSwitcherItem
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.android.core.component.ui.compose.competition.FilterModel
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.StandingsOpener
import com.bradara.feature.core.navigation.TeamDetailOpener
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.eidos.tracking.SelritiaPostsTracking
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class StandingsViewModel @Inject constructor(
    private val inAppBrowserOpener: InAppBrowserOpener,
    private val teamDetailOpener: TeamDetailOpener,
    private val matchDetailOpener: MatchDetailOpener,
    private val standingsOpener: StandingsOpener,
    private val selritiaPostsTracking: SelritiaPostsTracking,
    private val adBannerProvider: AdBannerProvider
) : ViewModel() {

    /**
     * Only updateState and onCompetitionSelected write this. Readers cast it to Success and treat
     * any other state as holding no data.
     */
    private val mutableState = MutableStateFlow<UIState<StandingsState>>(UIState.Loading)
    val state: StateFlow<UIState<StandingsState>> = mutableState

    /** Seeds the screen with the team tab's data. */
    fun updateState(newState: UIState<StandingsState>) {
        mutableState.value = newState
    }

    /** The banner under a league-format table. */
    fun getAdBanner(): IAdBannerModel? =
        adBannerProvider.buildBannerModel(CoreContent.Type.STANDINGS, AdUnitPosition.BOTTOM)

    /** A competition picked in the selector: the team's group of that competition is shown. */
    fun onCompetitionSelected(competition: CompetitionSwitcherItem) {
        // A selection made before a Success state arrives is dropped, because there is no group
        // list to pick from yet.
        val data = (mutableState.value as? UIState.Success)?.data ?: return
        // Takes the first group whose groupCompetitionId equals the picked competition's id. For
        // example, with groups for ids A and B, choosing B shows B's table. If no group matches,
        // selectedGroupStandings becomes null and the CTA does nothing.
        mutableState.value = UIState.Success(
            data.copy(
                selectedCompetition = competition,
                selectedGroupStandings = data.teamGroupStandings
                    .firstOrNull { it.groupCompetitionId == competition.competitionId },
            )
        )
    }

    /** The table's link opens the group's standings or all standings, as the table's config says. */
    fun onCTAClicked(group: GroupStandingUIModel?) {
        // A null group, such as when no table matched the selected competition, opens nothing.
        group ?: return
        // Any link action other than these two is ignored.
        when (group.config.linkAction) {
            StandingsLinkAction.GROUP_DETAILS -> standingsOpener.openStandings(
                groupId = group.groupId,
                groupInternationalName = group.groupInternationalName,
                competitionId = group.groupCompetitionId,
                phaseName = group.competitionPhase,
            )

            StandingsLinkAction.ALL_STANDINGS -> {
                // Only the all-standings path is tracked, and its flags are fixed to describe a
                // full, non-group-stage view. The group-details path navigates without tracking.
                selritiaPostsTracking.trackStandingsOpen(
                    itemId = group.roundId,
                    groupInternationalName = group.groupInternationalName,
                    isTwoTeams = false,
                    isFullStandings = true,
                    isGroupStage = false,
                    competitionId = group.groupCompetitionId,
                )
                standingsOpener.openDefaultStandings()
            }

            else -> Unit
        }
    }

    /** A team of the table opens its team page in the selected competition. */
    fun onTeamClicked(teamId: String?) {
        // A row or team without an id opens nothing.
        teamId ?: return
        val data = (mutableState.value as? UIState.Success)?.data
        // Uses the selected competition's id first, then the displayed group's competition id, and
        // finally an empty string. For example, with no selection but a displayed group for
        // competition X, the result is X.
        val competitionId = data?.selectedCompetition?.competitionId
            ?: data?.selectedGroupStandings?.groupCompetitionId.orEmpty()
        teamDetailOpener.openTeamDetail(teamId = teamId, competitionId = competitionId)
    }

    /** A row of the table opens its team, as a team tap does. */
    fun onStandingClicked(teamId: String?, position: Int, roundId: String?, filter: FilterModel?) {
        // position, roundId and filter are unused, so a row tap behaves exactly like a team tap.
        onTeamClicked(teamId)
    }

    /** The legend's read-full-procedure link opens in the in-app browser. */
    fun onReadFullProcedureClicked(url: String?) {
        // A null url is ignored.
        url?.let { inAppBrowserOpener.openInAppBrowser(it, false) }
    }
}
