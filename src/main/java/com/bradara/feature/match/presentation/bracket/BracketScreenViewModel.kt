/*
 * Holds the bracket screen's state as a StateFlow. On creation, a background coroutine works out
 * which competition and season to show, loads that bracket, and subscribes to match and draw
 * updates. All bracket data reaches the state through launchBracketUpdate. Leg-breakdown and
 * match-detail actions change only the bracketDetail part of the state. The draw-polling channels
 * are closed when the view model is cleared.
 */
package com.bradara.feature.match.presentation.bracket

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.feature.common.api.competition.repository.CompetitionRepository
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.RsTab
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.CompetitionSwitcher
import com.bradara.feature.core.navigation.MatchDetailOpener
import com.bradara.feature.core.navigation.MatchDetailOpenerData
import com.bradara.feature.core.navigation.links.LinkNavigationHandler
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.tracking.ClickTrackingDefinition
import com.bradara.feature.core.tracking.global.GlobalTrackerHelper
import com.bradara.feature.match.presentation.bracket.service.BracketService
import com.bradara.feature.match.ui.bracket.data.BracketRoundUiModel
import com.bradara.feature.match.ui.bracket.data.BracketViewUiModel
import com.bradara.feature.match.ui.data.BracketDetailMatchHeaderData
import com.bradara.feature.match.ui.data.BracketMatchUnitUiModel
import com.bradara.feature.match.ui.data.LoadingState
import com.bradara.feature.match.ui.data.MatchUnitTeamData
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.MatchUnitUiModel.Companion.copy
import com.bradara.feature.match.ui.match.data.MatchesTab
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class BracketScreenViewModel @Inject constructor(
    private val competitionSwitcher: CompetitionSwitcher,
    private val sponsorService: SponsorsService,
    private val bracketService: BracketService,
    private val rsRepository: RSRepository,
    private val matchDetailOpener: MatchDetailOpener,
    private val competitionRepository: CompetitionRepository,
    internal val linkNavigationHandler: LinkNavigationHandler,
) : ViewModel() {

    /**
     * The state starts in LOADING with both round indices at 0 and no bracket.
     */
    internal val mutableState = MutableStateFlow(
        BracketScreenState(0, 0, null, null, LoadingState.LOADING, null)
    )
    /**
     * Readers get this read-only view. Callbacks and the swipe handler in this package write
     * through the internal mutableState.
     */
    internal val state: StateFlow<BracketScreenState> = mutableState

    init {
        // Runs on IO because it makes remote-settings and repository calls.
        viewModelScope.launch(Dispatchers.IO) {
            val drawsContent = rsRepository.getContent(
                CoreContent.Type.MATCHES_DRAWS,
                competitionSwitcher.getSelectedCompetition().competitionId
            )
            // The bracket tab of the selected competition's draws content can name a different
            // competition, and that competition is then loaded instead.
            val drawsTab = drawsContent?.tabs?.firstOrNull { it.type == RsTab.BRACKET }
            // If there is no bracket tab, the selected competition is used, and an empty id is
            // used when it has none.
            val competitionId = drawsTab?.competitionId
                ?: competitionSwitcher.getSelectedCompetition().competitionId.orEmpty()
            val competitionRsContent = rsRepository.getContent(
                CoreContent.Type.MATCHES_DRAWS,
                competitionId
            )
            // The season is chosen in this order: the bracket tab's seasonYear, then the first
            // loaded season, then the literal "current".
            val seasonYear = competitionRsContent?.tabs?.firstOrNull { it.type == RsTab.BRACKET }?.seasonYear
                ?: competitionRepository.loadSeasons(competitionId)?.firstOrNull()?.seasonYear
                ?: "current"
            val bracket = bracketService.loadBracketForCompetition(competitionId, seasonYear)
            // Codes 4 and 5 both route pushed updates into launchBracketUpdate.
            bracketService.subscribeToMatchUpdates(BracketScreenCallback(this@BracketScreenViewModel, 4))
            bracketService.subscribeToDrawUpdates(BracketScreenCallback(this@BracketScreenViewModel, 5))
            // The initial load goes through the same path as pushed updates, so a null bracket
            // sets LoadingState.FAILED.
            launchBracketUpdate(bracket)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The channels are closed under the key given by bracketService.toString().
        bracketService.drawPollingService.closeChannels(bracketService.toString())
    }

    fun closeLegBreakdown() {
        val state = mutableState.value
        // The close is tracked only when a breakdown is open, but bracketDetail is cleared in
        // every case.
        if (state.bracketDetail != null) {
            GlobalTrackerHelper.Click.track(
                ClickTrackingDefinition(
                    "bracket_leg_breakdown_close",
                    "Close leg breakdown",
                    "matches",
                    extraMetadata = mapOf("interaction" to "Close leg breakdown")
                )
            )
        }
        mutableState.value = mutableState.value.copy(bracketDetail = null)
    }

    /**
     * Opens the leg breakdown of a two-leg tie: tracked first, then each leg shown with the bracket
     * header's title as its match header.
     */
    fun showBracketMatchBottomSheet(
        roundName: String?,
        firstLeg: BracketMatchUnitUiModel,
        secondLeg: BracketMatchUnitUiModel,
    ) {
        GlobalTrackerHelper.Click.track(
            ClickTrackingDefinition(
                "bracket_leg_breakdown_open",
                "Open leg breakdown",
                "matches",
                extraMetadata = mapOf("interaction" to "Open leg breakdown")
            )
        )
        // Each leg's match gets a BracketDetailMatchHeaderData built from that leg's own header
        // title.
        mutableState.value = mutableState.value.copy(
            bracketDetail = BracketScreenState.BottomSheetBracketDetail(
                roundName,
                firstLeg.copy(
                    match = firstLeg.match.copy(headerData = BracketDetailMatchHeaderData(firstLeg.headerData.headerTitle))
                ),
                secondLeg.copy(
                    match = secondLeg.match.copy(headerData = BracketDetailMatchHeaderData(secondLeg.headerData.headerTitle))
                ),
            )
        )
    }

    /** The round shown after a swipe; the header row highlights it. */
    fun onRoundSelected(roundIndex: Int) {
        mutableState.value = mutableState.value.copy(selectedRoundIndex = roundIndex)
    }

    fun openMatchDetail(match: MatchUnitUiModel) {
        // A team that is null or not a MatchUnitTeamData makes its placeholder check fail, so
        // nothing opens.
        val homeTeam = match.matchTeamData.homeTeam as? MatchUnitTeamData
        val awayTeam = match.matchTeamData.awayTeam as? MatchUnitTeamData
        // Detail opens only when both teams are known, non-placeholder teams.
        if (homeTeam?.isPlaceholder == false && awayTeam?.isPlaceholder == false) {
            // The bottom sheet is closed before navigation, so it is not still showing on return.
            mutableState.value = mutableState.value.copy(bracketDetail = null)
            matchDetailOpener.openMatchDetail(
                MatchDetailOpenerData(
                    matchId = match.matchId,
                    competitionId = match.generalInfo.matchCompetitionId,
                    seasonYear = match.generalInfo.seasonYear,
                    hasBottomNavigation = true,
                    phase = match.generalInfo.phase.toString()
                )
            )
        }
    }

    internal fun launchBracketUpdate(bracketUiModel: BracketViewUiModel?) {
        viewModelScope.launch {
            // While a leg breakdown is open, each incoming update is dropped rather than held for
            // later.
            if (mutableState.value.bracketDetail == null) {
                // For the initial round, every round with no items is counted, not only the
                // leading ones. For example, with item counts [0, 0, 3, 4] and the active round at
                // index 3, the result is max(2, 3) = 3. With no matching active round,
                // indexOfFirst returns -1 and the count of 2 wins.
                mutableState.emit(
                    mutableState.value.copy(
                        // Start after the leading empty rounds, or at the active round if that comes later
                        initialRoundIndex = maxOf(
                            bracketUiModel?.rounds?.count { it.items.isEmpty() } ?: 0,
                            bracketUiModel?.roundsInfo?.indexOfFirst { round ->
                                (round as? BracketRoundUiModel)?.roundType == bracketUiModel?.activeRoundType
                            } ?: 0
                        ),
                        bracketData = bracketUiModel,
                        sponsorConfig = sponsorService.getSponsor(MatchesTab.BRACKET.sponsorTag)?.config,
                        loadingState = bracketUiModel?.let { LoadingState.IDLE } ?: LoadingState.FAILED
                    )
                )
            }
        }
    }
}
