/*
 * Backs a player profile sheet: it reads navigation arguments from SavedStateHandle, loads the
 * player and the player's detail stats, and exposes LiveData for the status chip, action buttons,
 * overall stats, per-match stats, points graph and domestic form. playerDetailStats is the shared
 * hub. init fills it from GetPlayerInformation, or from a fallback built from GetPlayer, the
 * live-score poll rewrites it, and most derived LiveData map from it. selectedMatchDayId, set by
 * the UI, picks which fixture the per-match stats show and which graph item is selected. Starting
 * the poll again cancels the running one, and stopLivePlayerScoringPoll ends it.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.Mode
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.di.DefaultDispatcher
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.toPointType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.DomesticFormUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.toDomesticFormUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.GraphUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsType
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Argument keys for the sheet. The ViewModel reads its arguments back with the same literal
 * strings rather than through these constants, so a changed value here must also be changed in
 * those reads.
 */
const val EXTRA_MODE = "mode"

const val EXTRA_PLAYER_ID = "player_id"

const val EXTRA_BUTTON_VISIBILITY = "button_visibility"

const val EXTRA_SHOW_LINE_UP_STATUS = "show_line_up_status"

const val EXTRA_PLAYER_STATUS = "line_up_status"

const val EXTRA_MD_ID = "md_id"

const val EXTRA_IS_PLAYER_LATE_ONBOARDED = "is_player_late_onboarded"

const val EXTRA_FIRST_GAME_DAY_ID = "ft_gd"

const val EXTRA_PT_CAL_MD_ID = "pt_cal_md_id"

const val EXTRA_FIRST_MATCH_GAME_DAY_ID = "ft_md_gd_id"

/**
 * Hilt supplies every dependency. savedStateHandle and getPlayer are used only in property
 * initializers and init, and are not kept as fields.
 */
@HiltViewModel
class PlayerProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getPlayer: GetPlayer,
    private val getPlayerInformation: GetPlayerInformation,
    @DefaultDispatcher val dispatcher: CoroutineDispatcher,
    internal val preferenceManager: PreferenceManager,
    val store: Store,
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val getPlayerDomesticFormDetails: GetPlayerDomesticFormDetails
) : ViewModel() {

    companion object {
        private const val TAG = "PlayerProfileViewModel"
    }

    /**
     * Navigation arguments are read once at construction, and each one is null when the argument
     * is absent.
     */
    internal val playerId = savedStateHandle.get<String>("player_id")
    internal val mdId = savedStateHandle.get<Int>("md_id")
    internal val firstMatchGameDayId = savedStateHandle.get<Int>("ft_md_gd_id")
    internal val firstGameDayId = savedStateHandle.get<Int>("ft_gd")
    internal val isPlayerLateOnBoarded = savedStateHandle.get<Boolean>("is_player_late_onboarded")
    /**
     * Read each time the player flow maps a new value, so a change applies only to later
     * emissions.
     */
    var isLive = false

    /**
     * A missing argument means line-up status is not shown.
     */
    internal val showLineupStatus = savedStateHandle.get<Boolean>("show_line_up_status") ?: false
    internal val lineUpStatusCode = savedStateHandle.get<PlayerStatusEnum?>("line_up_status")
    internal val mode = savedStateHandle.get<Mode>("mode")


    /**
     * Job of the running live-score poll, or null when none is running; it is kept so a restart or
     * stop can cancel it.
     */
    private var livePlayerScoringPoll: Job? = null

    /**
     * Streams the player from GetPlayer, drops null emissions and turns each one into the UI
     * Player model.
     */
    val player: LiveData<Player> = getPlayer(playerId.toString())
        .mapNotNull { it }
        .map {
            // Status style choice: when showLineupStatus is set the passed status is used as is;
            // in OPTIMISE mode it comes from the store; otherwise it is null.
            val lineUpStatusStyle =
                when {
                    showLineupStatus -> lineUpStatusCode
                    // The store's PlayerStatusStyles are looked up under INJURED or ACTIVE
                    // according to it.isInjured; a missing stats object or entry yields null.
                    mode == Mode.OPTIMISE ->
                        store.getStats<PlayerStatusStyles>()?.playerStatusStyles
                            ?.get(if (it.isInjured) PlayerStatusEnum.INJURED else PlayerStatusEnum.ACTIVE)?.statusCode
                    else -> null
                }
            // toPlayer's result is force-unwrapped, so a null return throws inside the flow. The
            // copy then overrides two fields: live scoring is enabled exactly when line-up status
            // is not shown, replacing the config-based value, and lineUpStatusCode becomes the
            // style chosen above.
            it.toPlayer(
                mdId = mdId ?: 0,
                isLiveScoringEnabled = store.config?.liveScore == true,
                isLive = isLive, lineUpStatus = lineUpStatusCode,
                playerViewTextFormatter = playerViewTextFormatter
            )!!.copy(isLiveScoringEnabled = showLineupStatus.not(), lineUpStatusCode = lineUpStatusStyle)
        }
        .asLiveData()

    // Mapping player status style
    val playerStatus: LiveData<PlayerStatusStyle> = player.asFlow().map {
        // Rebuilds the chip from the player's short status text and its two colours on every
        // player emission.
        it.let {
            PlayerStatusStyle(
                status = it.shortTransStatus,
                color = it.playerTransStatusColor,
                statusTxtColor = it.playerTransStatusTxtColor
            )
        }
    }.asLiveData()

    /**
     * getLiveData ties this value to the saved-state key, so a value stored under the key feeds
     * buttons.
     */
    private val buttonVisibility: MutableLiveData<ButtonVisibility> =
        savedStateHandle.getLiveData<ButtonVisibility>("button_visibility")

    // Mapping default button data for sheet actions
    val buttons: LiveData<List<ButtonData>> = buttonVisibility.asFlow().map { defaultPlayerButtonsVisibility ->
        listOf(
            ButtonData(
                ActionType.TRANSFER,
                transKey = R.string.transfer_in,
                drawableRes = R.drawable.ic_transfer_in
            ).takeIf {
                // Each takeIf yields null for a hidden button, and mapNotNull removes those nulls,
                // so the list holds only visible buttons in this fixed order.
                defaultPlayerButtonsVisibility.showTransferIn
            },
            ButtonData(
                ActionType.TRANSFER,
                transKey = R.string.transfer_out,
                drawableRes = R.drawable.ic_transfer_out
            ).takeIf {
                // Transfer out ignores the visibility flags. It shows unless isRestrictionOn()
                // returns true, and a null result also shows it.
                store.config.isRestrictionOn()?.not() ?: true
            },
            ButtonData(
                ActionType.CAPTAIN,
                transKey = R.string.captain_b_s,
                drawableRes = R.drawable.ic_cc
            ).takeIf {
                defaultPlayerButtonsVisibility.showCaptain
            },
            ButtonData(
                ActionType.VIEW_PLAYER,
                transKey = R.string.view_player_b_s,
                drawableRes = R.drawable.vector_player
            ).takeIf {
                defaultPlayerButtonsVisibility.viewPlayerButton
            },
            ButtonData(
                ActionType.NOTIFY_ME,
                transKey = R.string.pn_notify_me,
                drawableRes = R.drawable.vector_notification
            ).takeIf {
                defaultPlayerButtonsVisibility.notifyMeButton
            }
        ).mapNotNull { it }
    }.asLiveData(context = dispatcher)

    // Holds player detail stats, also updated from the live score poll
    val playerDetailStats = MutableLiveData<PlayerDetailStats>()
    /**
     * Private mutable holders are paired with read-only public views, and only fetchDomesticForm
     * writes them.
     */
    private val _domesticFormDetails = MutableLiveData<List<DomesticFormUiModel>>()
    val domesticFormDetails: LiveData<List<DomesticFormUiModel>>
        get() = _domesticFormDetails

    private val _domesticViewVisibility = MutableLiveData<DomesticFormDataVisibility>()
    val domesticViewVisibility: LiveData<DomesticFormDataVisibility>
        get() = _domesticViewVisibility

    /**
     * True while GetPlayerInformation is emitting Loading and false after any other result; the
     * fallback path also clears it.
     */
    internal val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    // Selected match day
    private val _selectedMatchDayId = MutableLiveData<Int>()
    val selectedMatchDayId: LiveData<Int> get() = _selectedMatchDayId

    // Mapping over all player stats against selected match day
    val overAllStats: LiveData<OverallStatsUiModel>
        get() = playerDetailStats.asFlow().map {
            // overAllStats is a getter, so each access builds a new LiveData and should be
            // observed once. The player id is parsed to Int, and 0 is used when it is missing or
            // not numeric; without overall data the prices default to 0 and the other fields to
            // null.
            val overAll = it?.getOverallStats(store = store, playerId = playerId?.toIntOrNull() ?: 0)
            // The arguments are positional, so their order must match OverallStatsUiModel's
            // constructor.
            return@map OverallStatsUiModel(
                overAll?.cPrice ?: 0.0,
                overAll?.initialPrice ?: 0,
                overAll?.trPrice ?: 0.0,
                store.modalBoxImages.teamPlayerCriticalInjuryImage,
                store.modalBoxImages.teamPlayerInjuredImage,
                playerViewTextFormatter.sofa(overAll?.sofaScore),
                playerViewTextFormatter.xG(overAll?.xG),
                overAll?.status,
                overAll?.ccode,
                overAll?.isLineUpAvail,
                overAll?.playerFitnessStatusStyle,
                overAll?.team,
                overAll?.posId,
                overAll?.injuryreason,
                overAll?.inHomeTeam,
                overAll?.teamBgColor,
                overAll?.teamTextColor,
                overAll?.playerTransStatusColor,
                overAll?.playerTransStatusTxtColor
            )
        }.asLiveData(context = dispatcher)

    // Mapping over live score poll and match day id to return selected match
    val selectedFixture: LiveData<Fixture?>
        get() = selectedMatchDayId.switchMap { matchDayId ->
            playerDetailStats.map { playerDetailStats ->
                playerDetailStats?.fixtures?.firstOrNull { it?.mdId == matchDayId }
            }
        }

    // Mapping over selected fixture and player detail stats to return stats of player for this day match
    val statsPerMatch: LiveData<StatsUiModel?>
        get() = selectedFixture.map { fixture ->
            val statsForMatch =
                playerDetailStats.value?.stats?.firstOrNull { it.mId == fixture?.mId }
            // Stats and points for the selected fixture are matched by mId and read from
            // playerDetailStats' current value, so they refresh whenever selectedFixture emits.
            val pointForMatch =
                playerDetailStats.value?.points?.firstOrNull { it.mId == fixture?.mId }
            // Branches on matchStatus parsed as Int; a missing or non-numeric status falls to the
            // else branch.
            when (fixture?.matchStatus?.toIntOrNull()) {
                // An upcoming match shows the player's trained text as next-game contention, or
                // nothing when that text is null or empty.
                MatchStatusEnum.IS_UPCOMING.value -> {
                    // Case: Upcoming match
                    return@map if (player.value?.trained.isNullOrEmpty().not()) {
                        StatsUiModel.NextGameContention(nextGameContention = player.value?.trained.orEmpty())
                    } else null
                }

                // Locked and finished matches share this branch, but only a finished one can
                // become DidNotPlay.
                MatchStatusEnum.IS_LOCK.value, MatchStatusEnum.IS_FINISHED.value -> {
                    // Case: Was available to play and did not play a game
                    if ((statsForMatch?.oF ?: 0) <= 0 &&
                        MatchStatusEnum.IS_FINISHED.value.toString() == fixture?.matchStatus
                    ) {
                        // Chosen when oF is 0, negative or missing and the status string equals
                        // the finished value exactly; the translation falls back to "".
                        return@map StatsUiModel.DidNotPlay(didNotPlayText = store.getTranslation("matchNotPlayed") { "" })
                    }

                    // Keeps the configured stat keys whose value, truncated to Int, is above 0;
                    // for example 0.6 becomes 0 and is dropped. A null config gives an empty list
                    // below.
                    val availableStats = store.config?.statsKeys?.filter {
                        // Filter out stats which user has not scored
                        statsForMatch?.getStats(it)?.toInt()?.let { stat -> stat > 0 } == true
                    }

                    // A row needs both a stat value and a points value for the key; otherwise it
                    // is dropped.
                    val stats = availableStats?.mapNotNull { statsKey ->
                        val statNo = statsForMatch?.getStats(statsKey)
                        val pointsNo = pointForMatch?.getPoints(statsKey)
                        if (statNo != null && pointsNo != null && statNo.toInt() > 0) {
                            // For mOM a count of 1 shows no number. Count 1 gives " <label>",
                            // count 2 gives "2 <label>", and the row is flagged as bonus.
                            if (statsKey == "mOM") {
                                StatsItem(
                                    text = statNo.toInt()
                                        .let { if (it == 1) "" else it.toString() }.plus(
                                            " "
                                        ).plus(store.getTranslation(statNo.toInt().getStatsTransKey(statsKey))),
                                    points = pointsNo.toInt().toString(),
                                    isBonus = true
                                )
                            } else {
                                StatsItem(
                                    text = statNo.toInt().toString().plus(" ")
                                        .plus(store.getTranslation(statNo.toInt().getStatsTransKey(statsKey))),
                                    points = pointsNo.toInt().toString()
                                )
                            }
                        } else null
                    } ?: emptyList()

                    // Builds "<total> N <pts>", with the points word chosen by getPtsTransKey(N);
                    // for example 7 gives "<total> 7 <pts>". With no points entry N is 0.
                    val totalPoints = pointForMatch?.tPoints ?: 0
                    val totalPointText =
                        store.getTranslation("total").plus(" ")
                            .plus("$totalPoints").plus(" ")
                            .plus(store.getTranslation(getPtsTransKey(totalPoints)))

                    // areStatsAvailable is false when no stat row survived the filters, so the UI
                    // can tell an empty breakdown apart.
                    return@map StatsUiModel.Stat(
                        totalText = totalPointText,
                        stats = stats, areStatsAvailable = stats.isNotEmpty()
                    )
                }

                else -> {
                    // Any other status, including an unparsable one, shows no per-match stats.
                    null
                }
            }
        }

    // Mapping over player detail stats and selected match day to return match points against which user is able to filter through graph
    val graphUiModel: LiveData<List<GraphUiModel>> =
        MediatorLiveData<List<GraphUiModel>>().apply {
            // Either source recomputes the graph, pairing its new value with the other source's
            // current value, which may still be null.
            addSource(playerDetailStats) { playerDetailStats ->
                value = graphUiModelPoints(
                    playerDetailStats,
                    selectedMatchDayId.value
                )
            }
            // A new selection changes only which item is marked selected, since the stats are
            // taken unchanged.
            addSource(selectedMatchDayId) { matchDayId ->
                value = graphUiModelPoints(
                    playerDetailStats.value,
                    matchDayId
                )
            }
        }

    /**
     * The graph shows only when a points list exists and is non-empty.
     */
    val isGraphVisible: LiveData<Boolean> = playerDetailStats.map { it?.points?.isNotEmpty() == true }
    /**
     * True only when a fixtures list exists and is empty; null stats or fixtures give false.
     */
    val isLastSeason: LiveData<Boolean> = playerDetailStats.map { it?.fixtures?.isEmpty() == true }

    /**
     * Sets the value directly, so it must be called on the main thread.
     */
    fun setSelectedMatchDayId(mdId: Int) {
        _selectedMatchDayId.value = mdId
    }

    /**
     * fetchDomesticForm starts first and runs on its own; the detail load below is launched
     * separately in viewModelScope.
     */
    init {
        fetchDomesticForm()
        viewModelScope.launch {
            getPlayerInformation(playerId.toString())
                .onEach {
                    // Every emission updates loading before Loading values are filtered out.
                    _loading.value = it is Resource.Loading<*>
                }
                .filter { it !is Resource.Loading<*> }
                .collect { resource ->
                    if (resource is Resource.Success) {
                        // A success stores its data as is, even if that data is null.
                        playerDetailStats.value = resource.data
                    } else {
                        // Any non-success result falls back to stats built from the GetPlayer
                        // stream. This inner collect runs for as long as that flow emits, so each
                        // new player emission overwrites playerDetailStats, including any live
                        // updates.
                        getPlayer(playerId.toString()).collect {
                            _loading.value = false
                            // The empty fixtures and points make isLastSeason true and
                            // isGraphVisible false in this fallback.
                            playerDetailStats.value = PlayerDetailStats(
                                stats = listOf(),
                                fixtures = listOf(),
                                overAll = it?.toOverAll(),
                                points = listOf()
                            )
                        }
                    }
                }
        }
    }

    // Starts polling live scoring for the given match
    fun startLivePlayerScoringPoll(matchId: String) {
        // Cancelling first keeps at most one poll running.
        livePlayerScoringPoll?.cancel()

        livePlayerScoringPoll = viewModelScope.launch {
            // Only Success results with non-null data reach updatePlayerDetails. Other results are
            // skipped, and polling continues for as long as the flow emits.
            pollLivePlayerScoring(matchId, true)
                .filter { it is Resource.Success }
                .collect {
                    if (it.data != null) {
                        updatePlayerDetails(matchId, it.data)
                    }
                }
        }
    }

    // To stop live scoring polls
    fun stopLivePlayerScoringPoll() {
        // Clearing the reference lets a later start begin cleanly.
        livePlayerScoringPoll?.cancel()
        livePlayerScoringPoll = null
    }

    // Updating player detail stats coming from live poll to the respective ui models
    internal fun updatePlayerDetails(matchId: String?, liveScore: LiveScore?) {
        // The player's live stats and points are found by comparing pId as a string with playerId;
        // when the player is absent both are null.
        val updatedPlayerStats =
            liveScore?.pStats?.find { it.pId.toString() == playerId }
        val updatedPlayerPoints =
            liveScore?.pPoints?.find { it.pId.toString() == playerId }

        // Updating playerDetailsStats livedata by reflecting new player stats and points on their respective ui models
        playerDetailStats.value = playerDetailStats.value?.run {
            // With no current value, run is skipped and null is set again. Otherwise the fixtures,
            // points and stats lists are each rebuilt.
            copy(
                fixtures = fixtures?.map {
                    // Only the fixture whose mId string equals matchId changes; every other
                    // fixture is returned untouched.
                    if (it.mId.toString() == matchId) {
                        var homeTeamScore = it.htScore
                        var awayTeamScore = it.atScore
                        // Live score filtering
                        liveScore?.scoreLine?.forEach { score ->
                            if (score.tID == it.htId) {
                                homeTeamScore = score.gS.toString()
                            }
                            if (score.tID == it.atId) {
                                awayTeamScore = score.gS.toString()
                            }
                        }
                        // The matched fixture is forced to matchStatus "1" and isLive. Its point
                        // and stat are replaced even when they are null.
                        it.copy(
                            htScore = homeTeamScore,
                            atScore = awayTeamScore,
                            matchStatus = "1",
                            isLive = true,
                            point = updatedPlayerPoints,
                            stat = updatedPlayerStats,
                            minuteString = liveScore?.minuteString.orEmpty(),
                            phase = liveScore?.phase,
                            status = liveScore?.status,
                        )
                    } else return@map it
                },
                points = points?.run {
                    // The entry for matchId is replaced only when that index exists and the player
                    // has live points. The live entry takes over the old entry's mdId; for
                    // example, index 2 with mdId 5 becomes the live entry with mdId 5. Otherwise
                    // the list is unchanged.
                    val matchIndex = indexOfFirst { it.mId.toString() == matchId }
                    if (matchIndex != -1 && updatedPlayerPoints != null) {
                        val gameDayId = get(matchIndex).mdId
                        toMutableList().also {
                            it[matchIndex] = updatedPlayerPoints.copy(mdId = gameDayId)
                        }
                    } else this
                },
                stats = stats?.run {
                    // Same rule as for points, applied to the stats list with the player's live
                    // stats.
                    val matchIndex = indexOfFirst { it.mId.toString() == matchId }
                    if (matchIndex != -1 && updatedPlayerStats != null) {
                        val gameDayId = get(matchIndex).mdId
                        toMutableList().also {
                            it[matchIndex] = updatedPlayerStats.copy(mdId = gameDayId)
                        }
                    } else this
                }
            )
        }
    }

    // Domestic form functions

    private fun fetchDomesticForm() {
        // When the config is null or the flag is off, nothing is fetched.
        val showDomesticFormInPlayerDetailEnabled =
            store.config?.showDomesticFormInPlayer == true
        if (showDomesticFormInPlayerDetailEnabled) {
            viewModelScope.launch {
                // A single suspend call that returns one Resource; a missing player id is sent as
                // "".
                val resource = getPlayerDomesticFormDetails(
                    store.config?.tOURID.toString(),
                    playerId ?: "",
                    FantasyCalmeTraConstant.languageCode
                )
                if (resource is Resource.Success) {
                    _domesticFormDetails.value =
                        resource.data?.map { it.toDomesticFormUiModel() }.orEmpty()
                    // A successful but empty result hides only the breakdown, not the whole
                    // section.
                    _domesticViewVisibility.value = if (_domesticFormDetails.value.isNullOrEmpty()) {
                        DomesticFormDataVisibility.HIDE_BREAK_DOWN
                    } else {
                        DomesticFormDataVisibility.SHOW_ALL
                    }
                } else {
                    // A failed fetch hides only the breakdown.
                    _domesticViewVisibility.value = DomesticFormDataVisibility.HIDE_BREAK_DOWN
                }
            }
        } else {
            // Set synchronously during init, before any fetch could run.
            _domesticViewVisibility.value = DomesticFormDataVisibility.HIDE_ALL
        }
    }

}

// Creating line stats based on match day selected
private fun PlayerProfileViewModel.graphUiModelPoints(
    stats: PlayerDetailStats?,
    matchDayId: Int?
): List<GraphUiModel>? {
    // The graph scale is the highest tPoints, with null entries compared as -1; for example totals
    // 3, 8 and 5 give 8. A scale of 0 becomes 1 below.
    var highestPoints =
        stats?.points?.maxByOrNull { point -> point?.tPoints ?: -1 }?.tPoints ?: 0
    // if max points are equal to zero then set it to 1 so that graph can split evenly on its basis
    if (highestPoints == 0) highestPoints = 1
    // Makes one graph item per fixture in fixture order, or returns null when stats or fixtures
    // are null.
    return stats?.fixtures?.map {
        // The point is matched by match id. If there is none, points fall back to 0 and mdId to
        // the fixture's own.
        val point = stats.points?.firstOrNull { point -> point?.mId == it.mId }
        val points = point?.tPoints ?: 0
        val mdId = point?.mdId ?: it.mdId ?: 0
        // A finished fixture becomes a Point and a locked one a Live item; any other status
        // returns an upcoming item early.
        val isFinished =
            when (it.matchStatus?.toIntOrNull()) {
                MatchStatusEnum.IS_LOCK.value -> {
                    // A late on-boarded player's current match is still shown as upcoming
                    if (player.value?.isLateOnBoarded == true && player.value?.currentMatchesList?.firstOrNull()?.mdId == it.mdId) return@map GraphUiModel.UpComingMatchItem(
                        "${
                            playerViewTextFormatter.formatMdString(
                                mdId
                            )
                        }",
                        if (it.atCCode == player.value?.cCode) it.hTeamFlagUrl else it.aTeamFlagUrl,
                        isSelected = matchDayId == mdId,
                        mdId = mdId
                    )
                    // A locked match outside the late on-boarded case is drawn as a Live item.
                    false
                }
                MatchStatusEnum.IS_FINISHED.value -> true
                else -> {
                    // The flag shown is the home team's when the player's country code equals the
                    // away team's, and otherwise the away team's.
                    return@map GraphUiModel.UpComingMatchItem(
                        "${
                            playerViewTextFormatter.formatMdString(
                                mdId
                            )
                        }",
                        if (it.atCCode == player.value?.cCode) it.hTeamFlagUrl else it.aTeamFlagUrl,
                        isSelected = matchDayId == mdId,
                        mdId = mdId
                    )
                }
            }
        // True when oF is positive but total points are 0; for example oF 1 and 0 points. Such
        // entries are drawn as POSITIVE instead of the type toPointType gives for 0.
        val isDidNotPlay = (point?.oF ?: 0) > 0 && points == 0
        if (isFinished) {
            if (isDidNotPlay) {
                // isSelected compares the selected match day with this item's mdId, taken from the
                // point when one exists.
                GraphUiModel.Point(
                    points = points,
                    maxPoints = highestPoints,
                    mdText = "${playerViewTextFormatter.formatMdString(mdId)}",
                    pointType = PointsType.POSITIVE,
                    isSelected = matchDayId == mdId,
                    mdId = mdId
                )
            } else {
                GraphUiModel.Point(
                    points = points,
                    maxPoints = highestPoints,
                    mdText = "${playerViewTextFormatter.formatMdString(mdId)}",
                    pointType = toPointType(points),
                    isSelected = matchDayId == mdId,
                    mdId = mdId
                )
            }
        } else {
            // A locked match uses the same point-type rule as a finished one, but is drawn as a
            // Live item.
            GraphUiModel.Live(
                points = points,
                maxPoints = highestPoints,
                mdText = "${playerViewTextFormatter.formatMdString(mdId)}",
                pointType = if (isDidNotPlay) PointsType.POSITIVE else toPointType(points),
                isSelected = matchDayId == mdId,
                mdId = mdId
            )
        }
    }
}
