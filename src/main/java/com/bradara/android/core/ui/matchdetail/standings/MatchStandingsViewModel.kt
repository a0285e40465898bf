/*
 * Builds the standings table for a match detail screen and keeps it updated while the screen is
 * shown. loadMatchStandings reads remote settings for the competition, builds a config that
 * highlights the two match teams, then launches a coroutine that loads either the active phase's
 * standings or only the match's group, converts the result to a UI model with dividers and
 * publishes it in state. The view model registers as a StandingsProvider listener when it is
 * created and unregisters in onCleared. Each pushed change is merged into the current UI model
 * only when its group and competition ids match. The divider field is shared by the load and
 * update paths, so updates reuse the divider read by the most recent load.
 */
package com.bradara.android.core.ui.matchdetail.standings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.data.standings.IGroupStandingsDataModelImpl
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.api.teams.FollowedTeamsController
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RSDividers
import com.bradara.feature.common.datamodels.general.StandingsDividerItem
import com.bradara.feature.common.datamodels.standings.FootnoteTextWithLink
import com.bradara.feature.common.datamodels.standings.GroupStandingsDataModelConfig
import com.bradara.feature.common.datamodels.standings.StandingsLinkAction
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.ads.models.IAdBannerModel
import com.bradara.feature.core.navigation.InAppBrowserOpener
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.standings.compose.all.model.GroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.StandingsTeamRowDataModel
import com.bradara.feature.standings.compose.all.model.toGroupStandingUIModel
import com.bradara.feature.standings.compose.all.model.withDividers
import com.bradara.feature.standings.data.model.GroupStandingsWithFormGuide
import com.bradara.feature.standings.data.provider.StandingsProvider
import com.bradara.feature.standings.data.repository.StandingsRepository
import com.bradara.feature.standings.data.repository.getStandingsFootnote
import com.bradara.feature.standings.data.repository.getStandingsLegendFootnote
import com.bradara.feature.standings.data.repository.isRankingDisplayed
import com.bradara.feature.standings.data.repository.isStandingsEnabled
import com.bradara.feature.standings.presentation.IMatchStandingsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MatchStandingsViewModel @Inject constructor(
    private val followedTeamsController: FollowedTeamsController,
    private val rsRepository: RSRepository,
    private val standingsProvider: StandingsProvider,
    private val standingsRepository: StandingsRepository,
    private val inAppBrowserOpener: InAppBrowserOpener,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val adBannerProvider: AdBannerProvider,
) : IMatchStandingsViewModel,
    StandingsProvider.Listener,
    ViewModel() {

    /**
     * Starts as null and holds a GroupStandingUIModel once a load produces data;
     * onStandingsChanged leaves any other value untouched.
     */
    override val state: MutableStateFlow<Any?> = MutableStateFlow(null)

    /**
     * Written by each loadMatchStandings call and reapplied by onStandingsChanged after
     * re-sorting, so an update that arrives before any load uses null.
     */
    private var divider: RSDividers<StandingsDividerItem>? = null

    init {
        // Registering in init means pushed updates can arrive from construction onward, even
        // before a load has filled state.
        standingsProvider.addListener(this)
    }

    /**
     * Built again on every read rather than cached, always for the standings content type at the
     * bottom position.
     */
    override val adBannerModel: IAdBannerModel?
        get() = adBannerProvider.buildBannerModel(
            CoreContent.Type.STANDINGS,
            AdUnitPosition.BOTTOM
        )

    override fun loadMatchStandings(
        groupId: String,
        competitionId: String,
        homeTeamId: String,
        awayTeamId: String
    ) {
        // Read before the coroutine starts, so the withDividers call at the end of the load uses
        // this competition's divider.
        divider = rsRepository.getContent(CoreContent.Type.STANDINGS, competitionId)
            ?.standingsLeagueFormat?.divider

        // Selects the loading path below: when enabled, the active phase's standings are loaded;
        // otherwise only the match's own group.
        val shouldDisplayStandings = rsRepository.isStandingsEnabled(competitionId)

        val config = GroupStandingsDataModelConfig(
            favouriteTeamIds = followedTeamsController.getFollowedTeamIds(),
            highlightedTeamIds = listOf(homeTeamId, awayTeamId),
            isRankingEnabled = rsRepository.isRankingDisplayed(competitionId),
            isStandingsEnabled = shouldDisplayStandings,
            linkAction = StandingsLinkAction.ALL_STANDINGS,
            footnoteText = rsRepository.getStandingsFootnote(competitionId),
            footnoteTextWithLink = FootnoteTextWithLink.from(rsRepository.getStandingsLegendFootnote(competitionId)),
        )

        viewModelScope.launch {
            val groupStandings = if (shouldDisplayStandings) {
                val activePhase = competitionStructureRepository.getStructureModel(competitionId).phase
                // Only the first loaded entry is used; if there is none the result is null and
                // state keeps its previous value.
                standingsRepository.loadStandings(competitionId, "current", activePhase)
                    .firstOrNull()
            } else {
                standingsRepository.loadStandingsForGroup(groupId, competitionId)
            }

            val data = groupStandings?.let {
                // Built with the form guide and with competitionId passed as null; badge URLs are
                // resolved through the remote settings repository.
                IGroupStandingsDataModelImpl.createFromGroupStandings(
                    groupStandings = it,
                    config = config,
                    competitionId = null,
                    getTeamBadgeUrlFormat = rsRepository::getTeamsBadgeUrl,
                    withFormGuide = true
                )
            }

            // The state is only replaced when standings could be built
            if (data != null) {
                state.value = data.toGroupStandingUIModel().withDividers(divider)
            }
        }
    }

    /**
     * Opens the standings procedure's link in the in-app browser; a missing link opens nothing.
     */
    fun onReadFullProcedureClick(url: String?) {
        url?.let { inAppBrowserOpener.openInAppBrowser(it, false) }
    }

    override fun onCleared() {
        // Unregistering stops the provider from calling back into a view model whose scope has
        // been cancelled.
        standingsProvider.removeListener(this)
        super.onCleared()
    }

    override fun onStandingsChanged(standings: GroupStandingsWithFormGuide) {
        // update reapplies the transform against the current value until it is stored, so changes
        // made between reading and writing state are not lost.
        viewModelScope.launch(Dispatchers.IO) {
            state.update { value ->
            (value as? GroupStandingUIModel)?.let { ui ->
                if (standings.group.id == ui.groupId && standings.group.competitionId == ui.groupCompetitionId) {
                    // Only team rows are kept from the current list; withDividers is applied again
                    // after sorting.
                    val updatedStandings = ui.standings.filterIsInstance<StandingsTeamRowDataModel>()
                        .map { current ->
                            val teamResult = standings.items.firstOrNull { it.standingItem.team.id == current.teamId }
                            if (teamResult?.standingItem != null) {
                                current.updateFrom(
                                    updated = teamResult.standingItem,
                                    newLiveScore = teamResult.liveScore,
                                )
                            } else {
                                current
                            }
                        }.sortedBy { it.teamInfo.rank }

                    ui.copy(
                        standings = updatedStandings
                    ).withDividers(this@MatchStandingsViewModel.divider)
                } else {
                    // A change for another group or competition leaves state as it was, as does
                    // any state that is not a GroupStandingUIModel, such as null before a load.
                    value
                }
            } ?: value
            }
        }
    }
}
