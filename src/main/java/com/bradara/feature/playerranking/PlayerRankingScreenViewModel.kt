/*
 * Loads the ranking once, in viewModelScope, as soon as it is created, and publishes Loading, then
 * either Success with a PlayerRankingScreenState or Error. The competition is worked out lazily
 * from the assisted id through remote settings or the app configuration. The ranking group then
 * comes from that competition's player ranking content. Later calls (tab selection, team and
 * position toggles, clearing) change only a Success state, through updateLoaded. Each filter
 * change rebuilds filteredPlayers from allPlayers. A tab chosen before loading ends is remembered
 * in requestedTab and applied when the Success state is built.
 */
package com.bradara.feature.playerranking

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.android.core.component.ui.compose.sponsorbar.SponsorBarComponentData
import com.bradara.feature.common.api.competition.repository.CompetitionStructureRepository
import com.bradara.feature.common.datamodels.clublogo.ClubLogoData
import com.bradara.feature.common.datamodels.competition.Competition
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.general.PositionData
import com.bradara.feature.common.datamodels.general.TeamData
import com.bradara.feature.core.ads.models.Sponsor
import com.bradara.feature.core.ads.service.SponsorsService
import com.bradara.feature.core.configuration.ICompetitionFallbacks
import com.bradara.feature.core.configuration.IUefaCoreConfiguration
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.playerranking.api.repository.PlayerRankingRepository
import com.bradara.feature.playerranking.models.PlayerCard
import com.bradara.feature.playerranking.models.PlayerRankingFilterScreenState
import com.bradara.feature.playerranking.models.PlayerRankingMapper
import com.bradara.feature.playerranking.models.PlayerRankingSubscreen
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The player ranking (Performance Zone) screen: the competition's ranking group and season, its
 * sponsor, the ranked players with their team and position filters, and the tabs the remote
 * settings give for the competition.
 */
internal class PlayerRankingScreenViewModel @AssistedInject constructor(
    @Assisted val playerRankingScreenCompetitionId: String?,
    private val playerRankingSubscreenMapper: IPlayerRankingSubscreenMapper,
    private val playerRankingRepository: PlayerRankingRepository,
    private val sponsorsService: SponsorsService,
    private val rsRepository: RSRepository,
    private val competitionStructureRepository: CompetitionStructureRepository,
    private val uefaCoreConfiguration: IUefaCoreConfiguration,
    val competitionFallbacks: ICompetitionFallbacks,
) : ViewModel(), IPlayerRankingScreenViewModel {

    /**
     * The competition id comes from the caller, while everything else is injected. A null id means
     * the configured competition.
     */
    @AssistedFactory
    interface Factory {
        fun create(competitionId: String?): PlayerRankingScreenViewModel
    }

    /**
     * Starts in Loading, so the screen shows the loading content until load sets Success or Error.
     */
    override val state: MutableStateFlow<UIState<PlayerRankingScreenState>> =
        MutableStateFlow(UIState.Loading)

    /** The given competition (a link's code), else the configured one. */
    private val competition: Competition by lazy {
        // If the id is null, or remote settings return no competition for it, the configured
        // competition is used. The lookup runs once, on first use inside load.
        playerRankingScreenCompetitionId?.let { rsRepository.getCompetition(it) }
            ?: uefaCoreConfiguration.competition
    }

    /** The ranking group of the competition's player ranking content, else its code. */
    private val competitionGroup: String by lazy {
        // Falls back to the competition code when there is no player ranking content or it has no
        // group, and to an empty string when there is no code either.
        rsRepository.getContent(CoreContent.Type.PLAYER_RANKING, competition.competitionId)
            ?.competitionGroup ?: competition.competitionCode.orEmpty()
    }

    /** The tab to show, kept while loading (a link's tab) and applied to the loaded screen. */
    private var requestedTab = 0

    /**
     * The init block sits after state and requestedTab, so both already hold their initial values
     * when load starts.
     */
    init {
        load()
    }

    fun competitionId(): String = competition.competitionId.orEmpty()

    fun sponsor(): Sponsor? = sponsorsService.getSponsor(Sponsor.Tag.PERFORMANCE_ZONE, competition)

    private fun load() {
        viewModelScope.launch {
            state.value = try {
                // Any exception from the structure, ranking or sponsor calls ends in the catch
                // below, so one failed call turns the whole screen into Error.
                val season = competitionStructureRepository.getStructureModel(competitionId()).seasonYear
                // Fetches at most RANKING_PAGE_SIZE players for the group and season, in ranking
                // order, and maps each to its UI item.
                val players = playerRankingRepository
                    .loadRankingForGroup(competitionGroup, season, RANKING_PAGE_SIZE)
                    .map { PlayerRankingMapper.toUiAlt(it, null) }
                val sponsor = sponsor()
                // The filter sheet offers the teams of the ranked players, in ranking order.
                val teams = players.map { it.data }.distinctBy { it.teamId }.filter { it.teamId.isNotEmpty() }
                    .map { RankedTeam(it.teamId, it.teamName, it.playerClubLogoData) }
                // An empty mapping becomes just the Ranking tab, so subscreens is never empty,
                // which MainContent's indexing depends on.
                val subscreens = playerRankingSubscreenMapper.mapSubscreens(competitionId())
                    .ifEmpty { listOf(PlayerRankingSubscreen.Ranking) }
                // The filters start with nothing selected and filteredPlayers equals allPlayers. A
                // remembered tab outside the list falls back to 0: for example, requestedTab 3
                // with two subscreens gives selectedTab 0.
                UIState.Success(
                    PlayerRankingScreenState(
                        allPlayers = players,
                        filteredPlayers = players,
                        sponsorName = sponsor?.name,
                        sponsorBarComponentData = sponsor?.config?.let {
                            // A sponsor without a config still gives the header title its name but
                            // gets no sponsor bar.
                            SponsorBarComponentData(it.logoUrl, it.darkLogoUrl, it.backgroundColor, it.darkBackgroundColor)
                        },
                        competitionId = competitionId(),
                        subscreens = subscreens,
                        filters = PlayerRankingFilterScreenState(emptyList(), teams, emptyList()),
                        selectedTab = requestedTab.takeIf { it in subscreens.indices } ?: 0,
                        uefaCoreConfiguration = uefaCoreConfiguration,
                        teamsDisclaimerText = null,
                    ),
                )
            } catch (e: Exception) {
                // The caught exception is kept in the Error state.
                UIState.Error(e)
            }
        }
    }

    /**
     * The index is kept even while loading, when updateLoaded changes nothing, so load applies it
     * later. Once loaded, an index outside subscreens is ignored: for example, selectTab(2) with
     * [Ranking, Videos] keeps the current tab.
     */
    override fun selectTab(index: Int) {
        requestedTab = index
        updateLoaded { if (index in it.subscreens.indices) it.copy(selectedTab = index) else it }
    }

    override fun onFiltersCleared() {
        // Empty team and position lists let every PlayerCard pass, so filteredPlayers becomes all
        // the ranked PlayerCards.
        updateLoaded { filtered(it, emptyList(), emptyList()) }
    }

    override fun onTeamSelected(teamData: TeamData) {
        // Tapping a team that is already selected removes it, and tapping any other team adds it.
        // Matching uses the equals of the given TeamData.
        updateLoaded { filtered(it, it.filters.selectedTeams.toggled(teamData), it.filters.selectedPositions) }
    }

    override fun onPositionSelected(position: PositionData) {
        updateLoaded { filtered(it, it.filters.selectedTeams, it.filters.selectedPositions.toggled(position)) }
    }

    /**
     * MutableStateFlow.update retries on a concurrent change, so change may run more than once; it
     * must only build a new state from its input, as every caller's lambda does.
     */
    private fun updateLoaded(change: (PlayerRankingScreenState) -> PlayerRankingScreenState) {
        state.update { current ->
            if (current is UIState.Success) UIState.Success(change(current.data)) else current
        }
    }

    /**
     * For example, [a, b].toggled(b) gives [a] and [a].toggled(c) gives [a, c]. The minus removes
     * only the first equal item.
     */
    private fun <T> List<T>.toggled(item: T): List<T> = if (item in this) this - item else this + item

    /** A player stays when his team and his position are selected, an empty selection letting all pass. */
    private fun filtered(
        screen: PlayerRankingScreenState,
        teams: List<TeamData>,
        positions: List<PositionData>,
    ): PlayerRankingScreenState {
        // Teams are matched by id and positions by value, so only those fields of the selections
        // matter.
        val teamIds = teams.map { it.teamId }
        val positionValues = positions.map { it.position }
        // For example, with teams {T1} and no positions, the result is every T1 player in any
        // position; with T1 and a position P, only T1 players whose primary position is P. Items
        // in allPlayers that are not PlayerCard never pass.
        val players = screen.allPlayers.filterIsInstance<PlayerCard>().filter { player ->
            (teamIds.isEmpty() || player.data.teamId in teamIds) &&
                (positionValues.isEmpty() || player.data.primaryPosition in positionValues)
        }
        // The selected teams are copied into a new mutable list, so later changes to the caller's
        // list don't reach the state.
        return screen.copy(
            filteredPlayers = players,
            filters = screen.filters.copy(selectedTeams = teams.toMutableList(), selectedPositions = positions),
        )
    }

    /**
     * Built from the first ranked player of each team for the filter sheet. As a data class it is
     * equal to another only when id, name and logo all match, which is what toggled uses.
     */
    private data class RankedTeam(
        override val teamId: String,
        override val name: String,
        override val logoData: ClubLogoData,
    ) : TeamData

    private companion object {
        /** Enough for the whole ranking on one page, as the stats comparison loads it. */
        const val RANKING_PAGE_SIZE = 500
    }
}
