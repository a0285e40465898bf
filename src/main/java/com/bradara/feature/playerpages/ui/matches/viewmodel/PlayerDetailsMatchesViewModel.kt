/*
 * Builds and keeps current the list of a team's matches shown on a player's page, published
 * through uiStateFlow as a UIState. loadMatchesForTeam reads remote settings to find the allowed
 * competitions and checks whether the player is in any of their squads. It then takes a date
 * window from the active seasons, loads the team's matches in that window and sorts them into
 * past, live and upcoming sections, each with a header item from createHeaderItem. A subscription
 * started in init swaps updated matches into whatever list is already published. refresh only
 * works once a Success state exists: it sets the refreshing flag and runs the load again.
 */
package com.bradara.feature.playerpages.ui.matches.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.euro2016.R
import com.bradara.feature.common.api.competition.models.SquadListTypeModel
import com.bradara.feature.common.datamodels.general.CompetitionPhaseModel
import com.bradara.feature.common.datamodels.general.CoreContent.Type
import com.bradara.feature.core.configuration.CompetitionGetterHelper
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.panenka.compose.ThemeProvider
import com.bradara.feature.core.panenka.compose.getThemeForCompetitionAndPhase
import com.bradara.feature.common.api.competition.models.FieldPositionGroupDataModel
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.match.ui.data.legacy.MatchStatusModel
import com.bradara.feature.match.ui.match.data.HeaderItem
import com.bradara.feature.match.ui.match.data.MatchItem
import com.bradara.feature.playerpages.api.model.SquadListType
import com.bradara.feature.playerpages.api.repository.PlayerMatchesRepositoryImpl
import com.bradara.feature.playerpages.ui.matches.config.IPlayerDetailMatchConfig
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesListUiModel
import com.bradara.feature.playerpages.ui.matches.model.PlayerDetailsMatchesScreenItem
import com.bradara.feature.playerpages.utils.shouldShowCompetitionBadge
import com.bradara.feature.playerpages.viewModel.PlayerDetailsOpenersService
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * playerDetailMatchConfig is a dagger.Lazy, so its instance is only created on the first get(), in
 * init or while loading.
 */
@HiltViewModel
class PlayerDetailsMatchesViewModel @Inject constructor(
    private val playerMatchesRepository: PlayerMatchesRepositoryImpl,
    private val rsRepository: RSRepository,
    private val competitionGetterHelper: CompetitionGetterHelper,
    private val playerDetailMatchConfig: dagger.Lazy<IPlayerDetailMatchConfig>,
    private val themeProvider: ThemeProvider,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    val playerDetailsOpenersService: PlayerDetailsOpenersService,
) : ViewModel() {

    /**
     * Starts as Loading and is written from three places: the init collector, loadMatchesForTeam
     * and refresh.
     */
    internal val uiStateFlow = MutableStateFlow<UIState<PlayerDetailsMatchesListUiModel>>(UIState.Loading)
    /**
     * Read-only view of the same flow, for observers outside the ViewModel.
     */
    val uiState: StateFlow<UIState<PlayerDetailsMatchesListUiModel>> = uiStateFlow

    // Replaces a match in the current list whenever an updated version of it is emitted.
    init {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier match when a newer one arrives.
            // Matches emitted while the state is not yet a Success are dropped, not queued.
            playerDetailMatchConfig.get().subscribeAllMatches().collectLatest { match ->
                val currentState = uiStateFlow.value as? UIState.Success<*> ?: return@collectLatest
                val state = currentState.data as? PlayerDetailsMatchesListUiModel ?: return@collectLatest
                // A published model with null items is left untouched.
                val mutableItems = state.items?.toMutableList() ?: return@collectLatest
                val index = mutableItems.indexOfFirst {
                    it is PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem &&
                        it.matchItem.id == match.id
                }
                // Matches that are not in the list, and section group items, are ignored.
                if (index == -1) return@collectLatest
                val existing = mutableItems[index]
                // Only the match item is replaced. The header item and round-name flag built on
                // the first load are kept.
                mutableItems[index] = PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem(
                    matchItem = match,
                    headerItem = (existing as PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem).headerItem,
                    shouldDisplayRoundName = existing.shouldDisplayRoundName
                )
                // copy keeps every other field. upcomingHeaderIndex stays valid because no item is
                // added, removed or moved.
                uiStateFlow.value = UIState.Success(
                    state.copy(items = mutableItems.toList())
                )
            }
        }
    }

    private fun createHeaderItem(
        match: MatchItem,
        secondCompetitionId: String?,
    ): HeaderItem {
        val competitionId = match.competitionId
        val round = ThemeCompetitionPhase.fromName(match.round?.phase?.name)
        // The theme comes from the match's own competition and the phase mapped from its round,
        // with no season.
        val competitionIdTheme = themeProvider.getThemeForCompetitionAndPhase(
            competitionId = competitionId,
            seasonId = null,
            competitionPhase = round,
        )
        val playerDetailsContent = rsRepository.getContent2(Type.PLAYER_DETAIL, competitionId)
        val code = playerDetailsContent?.allowedTheme?.lowercase(Locale.ROOT).orEmpty()
        val competitionTheme = rsRepository.getCompetitionByCode(code)
        // Badge visibility below is checked against this theme instance's context competition, not
        // the match's own competitionId.
        val competitionThemeInstance = competitionThemeFactory.create(competitionTheme.competitionId.orEmpty())
        // Positional, in the built HeaderItem's order (date, pageIndex, subtitle, competitionId,
        // competitionLabel, displayCompetitionHeaders, seasonYear, themePhase, theme).
        return HeaderItem(
            match.date,
            0,
            match.roundCompositionName,
            match.competitionId,
            match.venueName.orEmpty(),
            rsRepository.shouldShowCompetitionBadge(
                competitionId = competitionThemeInstance.themeContextCompetitionId,
                type = Type.MATCHES_DRAWS
            ),
            match.matchLabel,
            round,
            competitionIdTheme,
        )
    }


    /**
     * Follows the same steps as createHeaderItem: PLAYER_DETAIL content for the competition gives
     * an allowed theme code, lowercased with Locale.ROOT, and that code gives the competition
     * whose id is returned.
     */
    fun resolveCompetitionId(competitionId: String): String {
        val playerDetailsContent =
            rsRepository.getContent2(Type.PLAYER_DETAIL, competitionId)
        val code = playerDetailsContent?.allowedTheme?.lowercase(Locale.ROOT).orEmpty()
        val competition = rsRepository.getCompetitionByCode(code)
        return competition.competitionId.orEmpty()
    }

    fun loadMatchesForTeam(
        competitionId: String,
        teamId: String,
        secondCompetitionId: String?,
        playerId: String,
    ) {
        viewModelScope.launch {
            val items = ArrayList<PlayerDetailsMatchesScreenItem>()
            // Stays null unless the upcoming section is added.
            var upcomingHeaderIndex: Int? = null

            val playerDetailsContent =
                rsRepository.getContent2(Type.PLAYER_DETAIL, competitionId)
            // Without content, or with a null allowedCompetitions, only the given competition is
            // checked. An empty allowedCompetitions list leaves nothing to check, so
            // isPlayerInSquad ends up false.
            val allowedIds = playerDetailsContent?.allowedCompetitions
                ?.map { competitionGetterHelper.getCompetitionById(it).competitionId }
                ?: listOf(competitionId)

            // Check if player is in squad across all allowed competitions
            val squads = allowedIds.map { compId ->
                val listTypes = listOf(SquadListType.A_LIST, SquadListType.B_LIST).map { listType ->
                    when (listType) {
                        SquadListType.A_LIST -> SquadListTypeModel.A_LIST
                        SquadListType.B_LIST -> SquadListTypeModel.B_LIST
                    }
                }
                // One suspending request per competition, made in order, for the "current" season
                // and all phases.
                playerMatchesRepository.teamServiceCoroutine.teamService.loadSquad(
                    compId.orEmpty(), "current", teamId, CompetitionPhaseModel.ALL, listTypes
                )
            }
            // True when any squad has a FieldPositionGroupDataModel group holding a player with
            // this id. Null squads and other group types count as not found.
            val isPlayerInSquad = squads.any { squad ->
                squad?.squad?.any { group -> (group as? FieldPositionGroupDataModel)?.players?.any { it.id == playerId } == true } == true
            }

            // SimpleDateFormat built from a pattern alone uses the device's default locale and
            // time zone.
            val simpleDateFormat = SimpleDateFormat("yyyy-MM-d")
            // The theme competition picks which competitions, and so which active seasons, bound
            // the date window.
            val themeCompetitionId = resolveCompetitionId(competitionId)
            val competitions = rsRepository.getCompetitionsByType(
                Type.PLAYER_DETAIL,
                themeCompetitionId
            )
            val seasons = playerMatchesRepository.getActiveSeasonsForCompetitions(competitions)
            // The window runs from the earliest season start to the latest season end. Seasons
            // with no end date still count toward the start but not the end.
            val startDate = seasons.map { simpleDateFormat.parse(it.startDate) }.minOrNull()
            val endDate = seasons.mapNotNull { it.endDate?.let(simpleDateFormat::parse) }.maxOrNull()
            // With no seasons, or seasons whose dates are all missing, no new list is published. The
            // state stays Loading on a first load, or keeps the previous list on a refresh, whose
            // indicator is then cleared.
            if (startDate == null || endDate == null) {
                val current = uiStateFlow.value
                if (current is UIState.Success && current.data.isRefreshing) {
                    uiStateFlow.value = UIState.Success(current.data.copy(isRefreshing = false))
                }
                return@launch
            }
            val config = playerDetailMatchConfig.get()
            // Ids are made distinct so a competition listed twice is requested only once.
            val loadedMatches = config.loadMatches(
                teamId,
                startDate,
                endDate,
                competitions.mapNotNull { it.competitionId }.distinct()
            )

            // A live match never lands here, even if it started earlier. The live and upcoming
            // filters below also check the status.
            val postMatches = loadedMatches.filter { it.date.before(Date()) && it.status != MatchStatusModel.LIVE }
            if (postMatches.isNotEmpty()) {
                items.add(
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem(
                        sectionHeaderResId = R.string.core_team_matches_section_past_matches
                    )
                )
                // Each item gets its own header and a round-name flag from remote settings for
                // that match's competition.
                items.addAll(postMatches.map { m ->
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem(
                        matchItem = m,
                        headerItem = createHeaderItem(m, secondCompetitionId),
                        shouldDisplayRoundName = rsRepository.shouldDisplayRoundsName(m.competitionId),
                    )
                })
            }

            val liveMatches = loadedMatches.filter { it.status == MatchStatusModel.LIVE }
            if (liveMatches.isNotEmpty()) {
                items.add(
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem(
                        sectionHeaderResId = R.string.core_team_matches_section_live_matches
                    )
                )
                // The live section always comes between past and upcoming, whatever the match
                // dates.
                items.addAll(liveMatches.map { m ->
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem(
                        matchItem = m,
                        headerItem = createHeaderItem(m, secondCompetitionId),
                        shouldDisplayRoundName = rsRepository.shouldDisplayRoundsName(m.competitionId),
                    )
                })
            }

            // Only add upcoming section when player is in squad
            val upcomingMatches = loadedMatches.filter { it.date.after(Date()) && it.status != MatchStatusModel.LIVE }
            // With upcoming matches but no squad membership, those matches are left out of the
            // list entirely.
            if (isPlayerInSquad && upcomingMatches.isNotEmpty()) {
                items.add(
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchGroupItem(
                        sectionHeaderResId = R.string.core_team_matches_section_upcoming_matches
                    )
                )
                // Example: three past matches and one live match fill indices 0–5 (past header,
                // three matches, live header, live match), so the upcoming header sits at index 6.
                upcomingHeaderIndex = items.size - 1
                items.addAll(upcomingMatches.map { m ->
                    PlayerDetailsMatchesScreenItem.PlayerDetailsMatchItem(
                        matchItem = m,
                        headerItem = createHeaderItem(m, secondCompetitionId),
                        shouldDisplayRoundName = rsRepository.shouldDisplayRoundsName(m.competitionId),
                    )
                })
            }

            // The whole state is replaced, so any earlier list and its patches are discarded. If
            // no section applies, an empty list is still published as Success.
            uiStateFlow.value = UIState.Success(
                PlayerDetailsMatchesListUiModel(false, items, upcomingHeaderIndex, false)
            )
        }
    }

    /**
     * From Loading, or from any state that is not a Success, this returns without loading
     * anything.
     */
    fun refresh(
        competitionId: String,
        teamId: String,
        secondCompetitionId: String?,
        playerId: String,
    ) {
        viewModelScope.launch {
            val currentState = uiStateFlow.value as? UIState.Success<*> ?: return@launch
            val currentModel = currentState.data as? PlayerDetailsMatchesListUiModel ?: return@launch
            // The flag is set before reloading. The next published list replaces it, and the
            // no-season branch clears it.
            uiStateFlow.value = UIState.Success(currentModel.copy(isRefreshing = true))
            // loadMatchesForTeam starts its own coroutine, so this call returns right away and
            // does not wait for the reload.
            loadMatchesForTeam(competitionId, teamId, secondCompetitionId, playerId)
        }
    }
}
