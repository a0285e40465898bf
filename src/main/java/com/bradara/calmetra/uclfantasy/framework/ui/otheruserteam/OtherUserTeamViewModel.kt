/*
 * Drives the screen that shows the bundle's team. At creation it loads that team's gamedays and
 * the cached fixtures into match-day UI models. When a match day is selected, it fetches the team
 * for that day and derives the two booster chip states. The fetched team is combined with live
 * player points from preferences and with the game play state of the first live match day. While
 * the selected day is live, the starters' live points are summed and fed back to rebuild the
 * match-day models. Chip clicks turn the current chip state into a translated message, which is
 * sent once through a channel.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.LimitlessBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeam
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.WildCardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.GamePlayState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getBoosterStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.getWildcardStatus
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGamePlayState
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentGamedays
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.GetOpponentTeam
import com.bradara.calmetra.uclfantasy.framework.datasource.model.PlayingPlayerTotPoints
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.FixtureToMatchDayUiModelMapper
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.injectLivePlayerScores
import com.bradara.calmetra.uclfantasy.framework.ui.home.myteam.model.MatchDayUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * This is the saved-state key for the bundle. The lookup below repeats the same literal, so the
 * two must change together.
 */
const val EXTRA_OTHER_USER_TEAM_DATA = "opponent_guid"

@HiltViewModel
class OtherUserTeamViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    @ManageTeamManager
    val teamManager: TeamManager,
    private val getFixtures: GetFixtures,
    private val getOpponentGamedays: GetOpponentGamedays,
    private val getOpponentTeam: GetOpponentTeam,
    private val fixtureToMatchDayUiModelMapper: FixtureToMatchDayUiModelMapper,
    val preferenceManager: PreferenceManager,
    val store: Store,
    val getGamePlayState: GetGamePlayState,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val boosterChipMapper: BoosterChipMapper,
) : ViewModel() {

    /**
     * This is null when nothing was saved under the key. Every use of it falls back through a safe
     * call.
     */
    val otherUserTeamBundle = savedStateHandle.get<OtherUserTeamBundle>("opponent_guid")

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader
    /**
     * This flow of live player points feeds the combine that builds userTeam.
     */
    private val _livePlayerPoint = preferenceManager.livePlayerPoint
    private val _selectedMatchDay = MutableLiveData<MatchDayUiModel>()
    val selectedMatchDay: LiveData<MatchDayUiModel> get() = _selectedMatchDay
    private val _matchDayUiModels = MutableLiveData<List<MatchDayUiModel>>()
    val matchDayUiModels: MutableLiveData<List<MatchDayUiModel>> get() = _matchDayUiModels

    // Game play state of the first live match day, or null when none is live
    val gamePlayState: LiveData<GamePlayState?> =
        matchDayUiModels.map { models ->
            models?.firstOrNull { it.matchDayDetail?.let { it1 -> isLive(it1) } == true }
        }.distinctUntilChanged()
            .switchMap { model ->
                model?.let {
                    // switchMap drops the previous game play source when the live match day
                    // changes. The distinctUntilChanged above stops an unchanged model from
                    // restarting it.
                    getGamePlayState(it.fixture).asLiveData()
                } ?: liveData {
                    // Emitting null gives the combine below a value to work with, so the team can
                    // still be shown when no match day is live.
                    emit(null)
                }
            }

    private val _userTeam = MutableLiveData<UserTeam>()
    /**
     * The rank falls back to "-". The points are formatted from the overall points as a float, and
     * a null ovPoints shows "-".
     */
    val overallPtsAndRank = _userTeam.map {
        OverallPtsAndRank(
            rank = "${it.ovRank ?: "-"}",
            pts = it.ovPoints?.let { pts ->
                playerViewTextFormatter.formatPtsString(pts.toFloat())
            } ?: "-")
    }
    /**
     * combine first emits only after all three sources have emitted, so this stays empty until a
     * fetch succeeds. After that, a change in any source re-runs the block. asLiveData collects
     * only while the LiveData is observed.
     */
    val userTeam: LiveData<UserTeam> = combine(
        _userTeam.asFlow(),
        _livePlayerPoint.distinctUntilChanged(),
        gamePlayState.asFlow()
    ) { userTeam, livePlayerPoint, gamePlayState ->

        injectLivePlayerScores(
            userTeam,
            livePlayerPoint,
        ) {
            it.isLateOnBoarded
        }.copy(
            gamePlayState = gamePlayState,
        )
    }.onEach { userTeam: UserTeam ->
        _selectedMatchDay.value?.matchDay?.let { md ->
            _selectedMatchDay.value?.matchDayDetail?.let { mdd ->
                if (isLive(mdd)) {
                    // Sums the live points of live starters (benchPosition 0), counting null
                    // points as 0. For example, live starters with 5, 3 and null points give 8.
                    val total =
                        userTeam.players?.filter { it.benchPosition == 0 && it.isPlayerLive }
                            ?.sumOf {
                                it.livePoints ?: 0
                            } ?: 0
                    // _playingPlayerTotPoints is declared below, but it is only written when this
                    // flow emits, which happens after construction. The write triggers the second
                    // collector in fetchMatchDayCarousel.
                    _playingPlayerTotPoints.value = PlayingPlayerTotPoints(md, total)
                }
            }
        }
    }.asLiveData()
    private val _playingPlayerTotPoints = MutableLiveData<PlayingPlayerTotPoints>()
    private val _limitlessChipButtonState = MutableLiveData<BoosterChipState>()
    val limitlessChipButtonState: LiveData<BoosterChipState> get() = _limitlessChipButtonState
    private val _wildCardChipButtonState = MutableLiveData<BoosterChipState>()
    val wildCardChipButtonState: LiveData<BoosterChipState> get() = _wildCardChipButtonState
    /**
     * Channel() has no buffer, so send suspends until the UI collects. receiveAsFlow hands each
     * message to a single collector.
     */
    private val _messageData = Channel<MessageData>()
    val messageData = _messageData.receiveAsFlow()

    private var fetchUserTeamJob: Job? = null
    private var matchDayCarouselJob: Job? = null
    private var mGameDay: GameDay? = null
    private var mFixtures: List<Fixture> = listOf()

    /**
     * Holds the latest live total for the selected match day. It is passed into every rebuild of
     * the match-day models.
     */
    private var mTotLivePoints: Int = 0

    init {
        fetchMatchDayCarousel()
    }

    private fun fetchUserTeam(matchDayUiModel: MatchDayUiModel, isOveralPtsReq: Boolean) {
        // Cancelling the previous fetch stops a late response for an earlier match day from
        // overwriting the team of the day now selected.
        fetchUserTeamJob?.cancel()
        fetchUserTeamJob = viewModelScope.launch {
            _showLoader.value = true
            // When matchDayDetail is null, the phase id argument becomes the string "null",
            // because toString is called on a null receiver.
            val response = getOpponentTeam.invoke(
                preferenceManager.user.first()?.guid ?: "",
                otherUserTeamBundle?.guid ?: "",
                matchDayUiModel.matchDay.toString(),
                matchDayUiModel.matchDayDetail?.phId.toString()
            )

            // A response with null data leaves the previous team and chip states in place, and the
            // loader is hidden either way.
            response.data?.let {
                _userTeam.value = it
                // The chip states depend on the new team, so they are recomputed after it is set.
                refreshWildCardAndLimitlessStates()
            }
            _showLoader.value = false
        }
    }

    /**
     * Nothing changes until both a team and a selected match day exist.
     */
    private fun refreshWildCardAndLimitlessStates() {
        val userTeam = _userTeam.value ?: return
        val currentMatchDay = _selectedMatchDay.value?.matchDay ?: return
        val wildcardStatus = getWildcardStatus(userTeam, currentMatchDay)
        val boosterStatus = getBoosterStatus(userTeam, currentMatchDay)
        val isPlayedInCurrentMDWC =
            wildcardStatus == WildCardStatus.USED_IN_CURRENT || wildcardStatus == WildCardStatus.USED_IN_CURRENT_TEMP
        val isPlayedInCurrentMDLimitless =
            boosterStatus == LimitlessBoosterStatus.USED_IN_CURRENT || boosterStatus == LimitlessBoosterStatus.USED_IN_CURRENT_TEMP
        // Each chip is disabled when the other booster was played in this match day. It shows as
        // active only on the current match day. For example, a wildcard that is
        // USED_IN_CURRENT_TEMP turns an AVAILABLE limitless chip into Disabled.
        _wildCardChipButtonState.value = boosterChipMapper.wildcardToBoosterChip(
            wildcardStatus,
            isPlayedInCurrentMDLimitless,
            _selectedMatchDay.value?.isCurrentMatchDay ?: false
        )
        _limitlessChipButtonState.value = boosterChipMapper.limitlessToBoosterChip(
            boosterStatus,
            isPlayedInCurrentMDWC,
            _selectedMatchDay.value?.isCurrentMatchDay ?: false
        )
    }

    fun fetchMatchDayCarousel() {
        matchDayCarouselJob?.cancel()
        matchDayCarouselJob =
            viewModelScope.launch(Dispatchers.Default + Dispatchers.Main) {
                // Gamedays load before the fixtures are collected, so mGameDay is already set when
                // the first models are built.
                val response = getOpponentGamedays.invoke(
                    preferenceManager.user.first()?.guid ?: "",
                    otherUserTeamBundle?.guid ?: ""
                )
                this@OtherUserTeamViewModel.mGameDay = response.data


                // Fixtures come from the cache. Each emission replaces mFixtures and rebuilds
                // every model. Both collectors run in this job's scope, so cancelling the job
                // stops them too.
                getFixtures.invoke(
                    fetchFromRemote = false,
                    ignoreChaceTimer = false
                ).onEach { response ->
                    this@OtherUserTeamViewModel.mFixtures = response.data ?: listOf()
                    this@OtherUserTeamViewModel._matchDayUiModels.value = mFixtures.map {
                        fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                            store,
                            it,
                            mGameDay,
                            mTotLivePoints,
                            otherUserTeamBundle,
                            playerViewTextFormatter,
                        )
                    }
                }.launchIn(this)

                // Each new live total rebuilds the models from the last fixtures. Before any
                // fixtures arrive, mFixtures is empty and the result is an empty list.
                _playingPlayerTotPoints.asFlow().onEach {
                    mTotLivePoints = it?.totLivePoints ?: 0
                    this@OtherUserTeamViewModel._matchDayUiModels.value = mFixtures.map {
                        fixtureToMatchDayUiModelMapper.toMatchDayUiModel(
                            store,
                            it,
                            mGameDay,
                            mTotLivePoints,
                            otherUserTeamBundle,
                            playerViewTextFormatter
                        )
                    }
                }.launchIn(this)

            }
    }

    /**
     * Does nothing until a chip state exists. PlayedInCurrentMd and Disabled produce no message.
     */
    fun limitlessButtonClick() {
        _limitlessChipButtonState.value?.let {
            val msg = when (it) {
                BoosterChipState.ActiveInCurrentMd -> {
                    store.getTranslation("limitLessisActive")
                }

                BoosterChipState.PlayedInPreviousMd -> {
                    // {MDID} is filled from boosterOneMdID of the combined team. It is left empty
                    // when that team has not been observed or the id is null.
                    store.getTranslation("otherUserPlyedLimitless")
                        .replace("{MDID}", userTeam.value?.boosterOneMdID?.toString() ?: "")
                }

                BoosterChipState.NotPlayed -> {
                    // Whether the viewed team is the user's own decides which translation key is
                    // shown.
                    if(otherUserTeamBundle?.isSelf == true)
                        store.getTranslation("toplyLlimitCardgotoMyTeam")
                    else
                        store.getTranslation("limitlessNotPlayed")
                }

                BoosterChipState.PlayedInCurrentMd,
                BoosterChipState.Disabled -> {
                    null
                }
            }
            // Sending on the unbuffered channel can suspend, so the send runs in a coroutine.
            viewModelScope.launch {
                msg?.let { _messageData.send(MessageData.info(it, R.drawable.uclfantasy_ic_popup_limitless)) }
            }
        }
    }

    /**
     * The selection is stored before the fetch because the chip refresh and the live-total step
     * both read it.
     */
    fun selectMdAndFetchUserData(uiModel: MatchDayUiModel) {
        _selectedMatchDay.value = uiModel
        fetchUserTeam(matchDayUiModel = uiModel, true)
    }

    fun wildCardButtonClick() {
        _wildCardChipButtonState.value?.let {
            val msg = when (it) {

                BoosterChipState.NotPlayed -> {
                    if (otherUserTeamBundle?.isSelf == true)
                        store.getTranslation("toplywildCardgotoMyTeam")
                    else
                        store.getTranslation("wildcardNotPlayed")
                }

                BoosterChipState.PlayedInPreviousMd -> {
                    // Like the limitless message, {MDID} is filled from boosterOneMdID.
                    store.getTranslation("otherUserPlyedWildcard")
                        .replace("{MDID}", userTeam.value?.boosterOneMdID?.toString() ?: "")
                }

                BoosterChipState.ActiveInCurrentMd -> {
                    store.getTranslation("wildcardisActive")
                }

                BoosterChipState.PlayedInCurrentMd,
                BoosterChipState.Disabled -> {
                    null
                }
            }

            // Like the limitless click, the send runs in a coroutine because it may suspend.
            viewModelScope.launch {
                msg?.let { _messageData.send(MessageData.info(it, R.drawable.uclfantasy_ic_popup_wildcard)) }

            }
        }
    }

    /**
     * Display strings for overall rank and points, each "-" when the value is missing.
     */
    data class OverallPtsAndRank(
        val rank: String,
        val pts: String
    )
}
