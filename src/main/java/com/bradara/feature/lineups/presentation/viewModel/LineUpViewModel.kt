/*
 * Holds the lineup screen state for one match and rebuilds it from services whenever it is loaded.
 * The constructor arguments fix the match, teams, competition and season. The init block loads
 * once and then subscribes to match updates. Each later load runs through loadData, which fetches
 * sorted player status, builds a display config from remote settings and asks the match service
 * for the lineup model. The result is published as Loading, Success or Error in uiState. Player
 * events, the theme and player detail navigation all read the latest Success state or the fixed
 * args.
 */
package com.bradara.feature.lineups.presentation.viewModel

import android.icu.text.Collator
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.bradara.android.core.helper.contentprovider.season.SeasonProvider
import com.bradara.feature.common.datamodels.general.CoreContent
import com.bradara.feature.common.datamodels.lineup.CardEventData
import com.bradara.feature.common.datamodels.lineup.GoalEventData
import com.bradara.feature.common.datamodels.lineup.SubstitutionEventData
import com.bradara.feature.core.ads.AdBannerProvider
import com.bradara.feature.core.ads.models.AdUnitPosition
import com.bradara.feature.core.hilt.CompetitionTheme
import com.bradara.feature.core.navigation.PlayerDetailOpener
import com.bradara.feature.core.navigation.PlayerDetailParams
import com.bradara.feature.core.panenka.compose.ThemeCompetitionPhase
import com.bradara.feature.core.remotesettings.api.RSRepository
import com.bradara.feature.core.utils.UIState
import com.bradara.feature.lineups.data.LineupUIConfig
import com.bradara.feature.lineups.data.PlayerEvents
import com.bradara.feature.lineups.data.PlayerGoals
import com.bradara.feature.lineups.presentation.di.IMatchServiceResolver
import com.bradara.feature.lineups.presentation.model.LineUpStatus
import com.bradara.feature.lineups.presentation.model.MatchLineUpFragmentArgs
import com.bradara.feature.match.ui.data.legacy.LineupStatusModel
import com.bradara.features.playerstatus.model.PlayerStatusModel
import com.bradara.features.playerstatus.repository.PlayerStatusDataSource
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * args and lineupStatusModel come from the caller through Factory; the other dependencies are
 * injected. lineupStatusModel is mutable because the match update observer replaces it, and each
 * later load passes the replaced value on.
 */
class LineUpViewModel @AssistedInject constructor(
    @Assisted private val args: MatchLineUpFragmentArgs,
    @Assisted var lineupStatusModel: LineupStatusModel?,
    private val rsRepository: RSRepository,
    private val matchService: IMatchServiceResolver,
    private val playerStatusDataSource: PlayerStatusDataSource,
    private val competitionThemeFactory: CompetitionTheme.Factory,
    private val playerDetailOpener: PlayerDetailOpener,
    private val adBannerProvider: AdBannerProvider,
) : ViewModel() {
    private val seasonProvider = SeasonProvider
    /**
     * Starts as Loading and is only ever replaced by Success or Error at the end of loadData.
     */
    private val mutableUiState: MutableStateFlow<UIState<LineUpStatus>> =
        MutableStateFlow(UIState.Loading)
    /**
     * Only refreshData changes this flag, so it is never true for init loads or match-update
     * loads.
     */
    private val mutableRefreshing: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Exposed read-only so that only this class publishes states.
     */
    val uiState: StateFlow<UIState<LineUpStatus>> = mutableUiState
    val refreshing: StateFlow<Boolean> = mutableRefreshing

    init {
        // The subscription is made only after the first loadData returns, so the first screen
        // never waits on an update.
        viewModelScope.launch {
            loadData()
            // Starts to listen the match updates after the initial loading
            matchService.subscribeToMatchUpdates(
                matchId = args.matchId,
                observer = { status ->
                    // Reload only when the lineup status actually changed; it is stored before
                    // the reload starts, so the reload reads the new status.
                    if (lineupStatusModel != status) {
                        lineupStatusModel = status
                        onMatchUpdated()
                    }
                },
            )
        }
    }

    // Reloads the lineup whenever the observed match changes
    fun onMatchUpdated() {
        // Each call starts its own coroutine and earlier loads are not cancelled, so if loads
        // overlap, whichever finishes last sets uiState.
        viewModelScope.launch {
            loadData()
        }
    }

    /**
     * Player status is fetched before the lineup model. If the model comes back null, that status
     * is dropped and Error is published.
     */
    private suspend fun loadData() {
        val playerStatus = getMatchPlayerStatus()
        // The player detail, team detail and share flags each need both the remote setting for
        // this competition enabled and args.seasonYear equal to the provider's season year. A
        // missing setting counts as disabled, and any other season year turns all three off.
        val config = LineupUIConfig.Builder()
            .setShowAdBanner(args.displayAdBanner)
            .setUseParamsStatisticsEndpoint(true)
            .setUseNewParamsHierarchyStatsEndpoint(true)
            .setShowPlayerClips(false)
            .setShowSocialShare(false)
            .setShowPlayerDetailDestination(
                (rsRepository.getContent(CoreContent.Type.PLAYER_DETAIL, args.competitionId)?.enabled
                    ?: false) && seasonProvider.getSeasonYear(args.competitionId) == args.seasonYear,
            )
            .setShowTeamDetailDestination(
                (rsRepository.getContent(CoreContent.Type.TEAM_DETAIL, args.competitionId)?.enabled
                    ?: false) && seasonProvider.getSeasonYear(args.competitionId) == args.seasonYear,
            )
            .setShowShareButton(
                (rsRepository.getContent(CoreContent.Type.LINEUPS_SHARE, args.competitionId)?.enabled
                    ?: false) && seasonProvider.getSeasonYear(args.competitionId) == args.seasonYear,
            )
            .setDisplayLineupHeaderTitle(args.displayLineupHeaderTitle)
            .build()
        // Reads the current lineupStatusModel, which the update observer may have just replaced.
        val lineupModel = matchService
            .buildMatchLineupModel(
                args.matchId,
                args.competitionId,
                lineupStatusModel,
                config,
                args.seasonYear,
                args.competitionPhase?.name,
            )
        if (lineupModel != null) {
            // The ad banner is keyed on the theme's competition id, not args.competitionId. Each
            // success rebuilds the theme through buildTheme.
            mutableUiState.value = UIState.Success(
                LineUpStatus(
                    lineupModel,
                    playerStatus.first,
                    playerStatus.second,
                    adBannerModel = adBannerProvider.buildBannerModel(
                        forContentType = CoreContent.Type.LINEUPS,
                        position = AdUnitPosition.TOP,
                        competitionCode = buildTheme().themeContextCompetitionId,
                    ),
                    appName = matchService.getAppName(),
                ),
            )
        } else {
            mutableUiState.value = UIState.Error()
        }
    }

    /**
     * A new theme is built from the factory on each call, using args.competitionThemeId and the
     * phase resolved from args.competitionPhase's name.
     */
    fun buildTheme(): CompetitionTheme {
        val competitionPhase = ThemeCompetitionPhase.fromName(args.competitionPhase?.name)
        return competitionThemeFactory.create(
            themeContextCompetitionId = args.competitionThemeId,
            phase = competitionPhase,
        )
    }

    /**
     * Returns home status first and away status second. A side stays null when the response has no
     * list for that team.
     */
    private suspend fun getMatchPlayerStatus(): Pair<List<PlayerStatusModel>?, List<PlayerStatusModel>?> {
        val playerStatusResponse = playerStatusDataSource.loadMatchPlayerStatus(
            matchId = args.matchId,
            teamId = args.homeTeamId,
            awayTeamId = args.awayTeamId,
            includeAllPlayers = false,
        )

        // With secondary strength, letters that differ only in case compare equal, while accents
        // still count. Canonical decomposition makes precomposed and decomposed accented letters
        // compare the same. The collator uses the default locale.
        val comparator = PlayerStatusComparator(Collator.getInstance().apply {
            decomposition = Collator.CANONICAL_DECOMPOSITION
            strength = Collator.SECONDARY
        })

        // filterIsInstance drops null entries and any entries that are not PlayerStatusModel
        // before sorting.
        return Pair(
            playerStatusResponse.homeTeam?.filterIsInstance<PlayerStatusModel>()?.sortedWith(comparator),
            playerStatusResponse.awayTeam?.filterIsInstance<PlayerStatusModel>()?.sortedWith(comparator),
        )
    }

    /**
     * Works only on a Success state. Loading or Error gives an empty events list, so it returns
     * empty substitutions and cards and null goals.
     */
    fun getPlayerEvents(playerId: String): PlayerEvents {
        val events = uiState.value
            ?.let {
                (it as? UIState.Success<LineUpStatus>)?.data?.lineupModel?.events()
            }
            ?.filter { event ->
                return@filter if (event is SubstitutionEventData) {
                    // A substitution matches the player whether they are the primary player or the
                    // one coming on, so both players in a swap see it.
                    event.primaryPlayer.id == playerId || event.playerIn.id == playerId
                } else {
                    event.primaryPlayer.id == playerId
                }
            }?.toList() ?: emptyList()

        val substitutions = arrayListOf<SubstitutionEventData>()
        val cards = arrayListOf<CardEventData>()
        val goals = arrayListOf<GoalEventData>()

        // Events of any other type are ignored.
        for (event in events) {
            when (event) {
                is CardEventData -> cards.add(event)
                is GoalEventData -> goals.add(event)
                is SubstitutionEventData -> substitutions.add(event)
            }
        }

        // Goals are null, not empty, when the player has none. Goals whose type is neither GOAL
        // nor OWN_GOAL stay in goals but in neither sublist. For example, two goals and one own
        // goal give goals 3, scoredGoals 2 and ownGoals 1.
        val playerGoals = if (goals.isNotEmpty()) {
            val ownGoals = arrayListOf<GoalEventData>()
            val regularGoals = arrayListOf<GoalEventData>()
            goals.forEach { goal ->
                if (goal.goalType == GoalEventData.Type.GOAL) {
                    regularGoals.add(goal)
                } else if (goal.goalType == GoalEventData.Type.OWN_GOAL) {
                    ownGoals.add(goal)
                }
            }
            PlayerGoals(
                goals = goals,
                ownGoals = ownGoals,
                scoredGoals = regularGoals,
            )
        } else {
            null
        }

        return PlayerEvents(
            substitutions = substitutions,
            cards = cards,
            goals = playerGoals,
        )
    }

    fun openPlayerDetail(
        teamId: String,
        playerId: String,
        playerName: String?,
    ) {
        val currentTheme = buildTheme()
        // Carries the current theme's competition id and phase name as the only entry.
        val themeParams = arrayListOf(
            PlayerDetailParams(
                competitionId = currentTheme.themeContextCompetitionId,
                phase = currentTheme.phase?.name,
            )
        )
        // The opener takes the match, not the player's name, beside the player and team.
        playerDetailOpener.openPlayerDetail(
            playerId,
            args.matchId,
            teamId,
            themeParams
        )
    }

    /**
     * The flag stays true for the whole load plus a fixed 2000 ms afterwards. A load that takes
     * 500 ms keeps the indicator up for about 2.5 s.
     */
    fun refreshData() {
        viewModelScope.launch {
            mutableRefreshing.value = true
            loadData()
            delay(2000)
            mutableRefreshing.value = false
        }
    }

    // Assisted factory for creating ViewModels
    @AssistedFactory
    interface Factory {
        /**
         * Takes the two assisted arguments in the same order as the constructor.
         */
        fun create(args: MatchLineUpFragmentArgs, lineupStatusModel: LineupStatusModel?): LineUpViewModel
    }

    companion object {
        /**
         * Provides a type-safe `ViewModelProvider.Factory` for creating instances of `LineUpViewModel`
         * using assisted injection.
         *
         * This function sets up the initializer for `LineUpViewModel`, delegating the creation
         * process to the provided `Factory`, including any required parameters like `MatchLineUpFragmentArgs`
         * and an optional nullable `LineupStatusModel`.
         *
         * @param assistedFactory The assisted factory used to create instances of [LineUpViewModel].
         * @param matchLineUpFragmentArgs The navigation arguments containing match details required by the ViewModel.
         * @param lineupStatusModel An optional initial lineup status model. Can be null.
         * @return An instance of [ViewModelProvider.Factory] that can be used to obtain a `LineUpViewModel`.
         */
        fun createViewModelFactory(
            assistedFactory: Factory,
            matchLineUpFragmentArgs: MatchLineUpFragmentArgs,
            lineupStatusModel: LineupStatusModel?,
        ) = viewModelFactory {
            // Runs only when the ViewModel provider has no existing instance for this owner and
            // key.
            initializer {
                assistedFactory.create(
                    matchLineUpFragmentArgs,
                    lineupStatusModel,
                )
            }
        }
    }
}
