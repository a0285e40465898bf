/*
 * Backs a player profile popup sheet: it reads the player id, match day, status and button
 * visibility from saved state, then starts coroutines that load the player and their action
 * buttons, request profile stats and domestic form, build the fixture carousel, and keep per-match
 * stats in step with the selected carousel item. These coroutines share data only through the UI
 * state. A state change to the selected match item or the player stats re-runs the carousel
 * builder and the per-match picker, and UI events change the selection or emit effects. A live
 * scoring poll, when started, patches the stored stats in place. Only one poll runs at a time, and
 * it is cancelled when the view model is cleared.
 */
package com.bradara.calmetra.weurofantasy.framework.ui.profile.sheet

import android.text.SpannableString
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.weurofantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.weurofantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.weurofantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.weurofantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.weurofantasy.business.domain.player.profile.getStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.SpannableTooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.toLinkSpannable
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import com.bradara.calmetra.uclfantasy.framework.ui.profile.toMatchStatus
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.toPointType
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

@HiltViewModel
class MVIPlayerProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPlayer: GetPlayer,
    private val getPlayerInformation: GetPlayerInformation,
    private val preferenceManager: PreferenceManager,
    private val store: Store,
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    private val getPlayerDomesticFormDetails: GetPlayerDomesticFormDetails,
    private val gameState: GameState,
    @param:ApplicationContext private val context: android.content.Context
) : BaseViewModel<PlayerPopupUiEvent, PlayerPopupUiState, PlayerPopupUiEffect>() {

    /**
     * Read by the score strip, the fixture-detail check and the carousel builder. While it is
     * false, locked matches show a plain "Live" label instead of scores or points.
     */
    private var isLiveScoringAvailable = false;

    /**
     * Holds the running live scoring poll so that a new poll or onCleared can cancel it first.
     */
    private var livePlayerScoringPoll: Job? = null

    /**
     * Launch arguments read from saved state under fixed keys. A missing player id stays null
     * here, and the later toString calls turn it into the text "null". A missing button visibility
     * falls back to a default ButtonVisibility.
     */
    private val extraPlayerId = savedStateHandle.get<String?>("player_id")
    private val extraMdId = savedStateHandle.get<Int?>("md_id")
    private val extraPlayerStatus =
        savedStateHandle.get<PlayerStatusEnum?>("player_status")
    private val extraButtonVisibility = savedStateHandle.get<ButtonVisibility>("button_visibility") ?: ButtonVisibility()

    /**
     * Each call launches its own coroutine in viewModelScope, except the hidden-domestic-form
     * branch, which sets state directly. The coroutines therefore run side by side and meet only
     * through the UI state, so the carousel and per-match collectors must cope with the player or
     * stats arriving in any order.
     */
    init {
        initPlayerPopup()
        fetchPlayerPopupStats()
        initMatchItemsForCarousel()
        fetchDomesticForm()
        updateStatsPerMatchBasedOnSelectedMatchItem()
    }

    override fun createInitialState(): PlayerPopupUiState = PlayerPopupUiState()

    /**
     * Click on a match item only stores the new selection. The carousel and per-match collectors
     * observe uiState and rebuild their parts from it, so no further work is needed here.
     */
    override fun handleEvent(event: PlayerPopupUiEvent) {
        when (event) {
            is PlayerPopupUiEvent.MatchItemClick ->
                setState {
                    copy(
                        selectedMatchItem = SelectedPhaseAndMdId(
                            phaseId = event.phaseId,
                            mdId = event.mdId
                        )
                    )
                }

            is PlayerPopupUiEvent.ActionButtonClick ->
                setEffect { PlayerPopupUiEffect.ActionButtonEffect(event.buttonId) }

            is PlayerPopupUiEvent.DomesticFormInfoClick -> {
                // Both translations carry an English fallback, so the tooltip still has text when
                // the keys are missing from the store.
                val infoText = store.getTranslation("domestic_form_tooltip") { "Form is based on each player’s key stats within their domestic competitions.\n\nFind out more in this article." }
                val linkText = store.getTranslation("domestic_form_tooltip_this_article") { "this article" }
                // The link portion is located by the translated link text inside the info text.
                // Clicking it emits a navigation effect only when the config and its article URL
                // exist, with "{lang}" replaced by the current language code. Otherwise the click
                // does nothing.
                val infoSpannable: SpannableString = infoText.toLinkSpannable(
                    link = linkText,
                    includeUnderline = false,
                    color = context.getContextCompactColor(R.color.weurofantasy_secondary01),
                    onLinkClick = {
                        store.getConfig()?.domesticArticleUrl?.let { path ->
                            setEffect {
                                PlayerPopupUiEffect.NavigateToDomesticFormWebPage(
                                    "",
                                    path.replace("{lang}", FantasyCalmeTraConstant.languageCode)
                                )
                            }
                        }
                    }
                )
                // The tooltip is anchored to the tapped view and limited to 5 lines.
                setEffect {
                    PlayerPopupUiEffect.ShowDomesticFormTipMessage(
                        anchorView = event.view,
                        tooltipContent = SpannableTooltipContent(
                            text = infoSpannable,
                            maxLines = 5
                        )
                    )
                }
            }

            PlayerPopupUiEvent.SeeHowToScoreLinkClick -> {}

            // Navigation happens only when the current state has an article id; a null id makes
            // the click a no-op.
            PlayerPopupUiEvent.NewFormatRedirectionLinkClick ->
                getCurrentState().newFormatArticleId?.let { id ->
                    setEffect { PlayerPopupUiEffect.NavigateToEditorialArticlePage(id) }
                }
        }
    }

    /**
     * When the config flag is not exactly true, which includes a missing config, the form section
     * is hidden and its data cleared. Otherwise the use case is started with viewModelScope, and
     * its result does not pass through this method.
     */
    private fun fetchDomesticForm() {
        if (store.getConfig()?.showDomesticFormInPlayer == true){
            viewModelScope.launch {
                getPlayerDomesticFormDetails.invoke(viewModelScope)
            }
        }else setState {
            copy(
                domesticFormDataVisibility = DomesticFormDataVisibility.HIDE_ALL,
                domesticFormData = emptyList()
            )
        }
    }

    fun getContext() = context
    /**
     * Returns md + 1 or md. The first branch checks both day keys in the game-state mdDetails map,
     * keyed by strings. The second checks both days in the constraints matchdayList. The third
     * needs only the next key in mdDetails. Example: md = 3 with mdDetails keys "3" and "4" gives
     * 4. With no mdDetails and matchdayList [3, 4] it gives 4. With neither it gives 3. Taken
     * together, the result is md + 1 when mdDetails has the next key or matchdayList lists both
     * days.
     */
    fun getNextMD(md: Int): Int {
        val matchDays = gameState.gameDays.value?.mdDetails
        val matchDayDetail = store.getConstraints()?.matchdayList
        return if (matchDays?.containsKey(md.toString()) == true &&
            matchDays.containsKey(md.plus(1).toString())
        ) md.plus(1)
        else if (!matchDayDetail.isNullOrEmpty() && matchDayDetail.contains(md) && matchDayDetail.contains(
                md.plus(1)
            )
        ) md.plus(1)
        else if (matchDays?.containsKey(md.plus(1).toString()) == true) {
            md.plus(1)
        } else md
    }

    /**
     * Starts the profile stats request for the launch player id in viewModelScope; nothing in this
     * method writes the result to state.
     */
    private fun fetchPlayerPopupStats() {
        viewModelScope.launch {
            getPlayerInformation(viewModelScope, extraPlayerId.toString())
        }
    }


    /**
     * Cancels the poll job before the base class finishes clearing.
     */
    override fun onCleared() {
        stopLivePlayerScoringPoll()
        super.onCleared()
    }

    /**
     * For each state that has both a selection and stats, picks the first point and stat entries
     * whose mdId equals the selected mdId. Example: selection mdId 3 with points for mdIds 1, 3, 3
     * stores the first mdId-3 entry. When nothing matches, the field becomes null. States that
     * lack either input are skipped, so the previous per-match values stay.
     */
    private fun updateStatsPerMatchBasedOnSelectedMatchItem() {
        viewModelScope.launch {
            uiState
                .map { state ->
                    if (state.selectedMatchItem != null && state.playerDetailStats != null) {
                        Triple(
                            state.playerDetailStats.stats,
                            state.playerDetailStats.points,
                            state.selectedMatchItem.mdId
                        )
                    } else {
                        null
                    }
                }
                .collect { triple ->
                    if (triple == null) return@collect
                    val selectedStatList = triple.first
                    val selectedPointList = triple.second
                    val selectedMdId = triple.third
                    setState {
                        copy(
                            mdIdWisePoint = selectedPointList?.firstOrNull {
                                it.mdId == selectedMdId
                            },
                            mdIdWiseStats = selectedStatList?.firstOrNull {
                                it.mdId == selectedMdId
                            }
                        )
                    }

                }
        }
    }

    /**
     * Cancels any earlier poll so at most one job polls at a time. Only Success emissions reach
     * updatePlayerDetails, and failures and loading states are dropped. The match id is passed on
     * as the key that identifies the fixture, point and stat entries to replace.
     */
    private fun startLivePlayerScoringPoll(matchId: String) {
        livePlayerScoringPoll?.cancel()
        livePlayerScoringPoll = viewModelScope.launch {
            pollLivePlayerScoring.invoke(matchId, true)
                .filter { it is Resource.Success }
                .collect {
                    updatePlayerDetails(
                        matchId,
                        it.data
                    )
                }
        }
    }

    /**
     * Nulling the field after cancelling lets a later start see that no poll is held.
     */
    private fun stopLivePlayerScoringPoll() {
        livePlayerScoringPoll?.cancel()
        livePlayerScoringPoll = null
    }

    /**
     * Builds all 14 action buttons in a fixed order, each pairing an id, icon, translated label
     * and the matching availability from the launch visibility. The four "view skill" labels fill
     * the "{skill}" placeholder with each skill's short name. Only the remove label has a
     * fallback. The filter keeps list order, so the visible buttons appear in this declared order.
     */
    private fun getButtonList(visibility: ButtonVisibility): List<ButtonData> =
        listOf(
            ButtonData(
                ButtonDataId.MAKE_CAPTAIN,
                R.drawable.weurofantasy_ic_captain,
                store.getTranslation("captainIconLabel"),
                visibility.isMakeCaptainButtonVisible
            ),
            ButtonData(
                ButtonDataId.TRANSFER_OUT,
                R.drawable.weurofantasy_ic_fantasy_transfer_1,
                store.getTranslation("transferOut"),
                visibility.isTransferOutButtonVisible
            ),
            ButtonData(
                ButtonDataId.SUB_IN,
                R.drawable.weurofantasy_ic_fantasy_sub_in_1,
                store.getTranslation("subIn"),
                visibility.isSubstituteInButtonVisible
            ),
            ButtonData(
                ButtonDataId.SUB_OUT,
                R.drawable.weurofantasy_ic_fantasy_sub_out_1,
                store.getTranslation("subOut"),
                visibility.isSubstituteOutButtonVisible
            ),
            ButtonData(
                ButtonDataId.CANCEL_SUB,
                R.drawable.weurofantasy_ic_fantasy_remove_1,
                store.getTranslation("cancelSubs"),
                visibility.isCancelSubsButtonVisible
            ),
            ButtonData(
                ButtonDataId.ADD_PLAYER,
                R.drawable.weurofantasy_ic_fantasy_transfer_in_1,
                store.getTranslation("pp_action_add_player"),
                visibility.isAddButtonVisible
            ),
            ButtonData(
                ButtonDataId.REMOVE_PLAYER,
                R.drawable.weurofantasy_ic_fantasy_remove_1,
                store.getTranslation("pp_action_remove_player") { "Remove" },
                visibility.isRemoveButtonVisible
            ),
            ButtonData(
                ButtonDataId.TRANSFER_IN,
                R.drawable.weurofantasy_ic_fantasy_transfer_1,
                store.getTranslation("pp_action_trans_in"),
                visibility.isTransferInButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_FORWARD,
                R.drawable.weurofantasy_ic_player_popup_forwards_1,
                store.getTranslation("viewSkill").replace("{skill}", Skill.FORWARD.short),
                visibility.isShowForwardButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_MIDFIELDER,
                R.drawable.weurofantasy_ic_player_popup_midfielders_1,
                store.getTranslation("viewSkill").replace("{skill}", Skill.MIDFIELDER.short),
                visibility.isShowMidFielderButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_DEFENDER,
                R.drawable.weurofantasy_ic_player_popup_defenders_1,
                store.getTranslation("viewSkill").replace("{skill}", Skill.DEFENDER.short),
                visibility.isShowDefenderButtonVisible
            ),
            ButtonData(
                ButtonDataId.SHOW_GOALKEEPER,
                R.drawable.weurofantasy_ic_player_popup_goalkeepers_1,
                store.getTranslation("viewSkill").replace("{skill}", Skill.GOALKEEPER.short),
                visibility.isShowGoalKeeperButtonVisible
            ),
            ButtonData(
                ButtonDataId.RECOVER,
                R.drawable.weurofantasy_ic_player_popup_recover_1,
                store.getTranslation("pp_action_recover_player"),
                visibility.isRecoverButtonVisible
            ),
            ButtonData(
                ButtonDataId.SWITCH_ORDER,
                R.drawable.weurofantasy_ic_player_popup_switch_1,
                store.getTranslation("pp_action_switch_order"),
                visibility.isSwitchButtonVisible
            )
        ).filter {
            // Only actions that are available or shown as disabled get a button
            it.actionAvailability == ActionAvailability.YES ||
                    it.actionAvailability == ActionAvailability.DISABLED
        }

    /**
     * A non-null cancel status always wins. Otherwise the status text is parsed to an int and
     * mapped. Null or unparseable text counts as upcoming. Minutes show only when the raw status
     * equals the lock value and the live state id is LIVE. The label is the translated phase when
     * one is set, else the live minute with an apostrophe, for example 67 becomes "67'". Finished
     * matches, and locked ones not live, show no status.
     */
    private fun getMatchStatus(fixture: Fixture): PlayerPopupMatchStatus {
        fixture.matchCancelStatus?.let {
            return PlayerPopupMatchStatus.MatchCancelledStatus(it)
        }
        return when (fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING) {
            MatchStatusEnum.IS_UPCOMING -> PlayerPopupMatchStatus.NoMatchStatus
            MatchStatusEnum.IS_LOCK, MatchStatusEnum.IS_FINISHED ->
                if (fixture.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() &&
                    fixture.status == LiveScoringStateEnum.LIVE.id
                ) {
                    PlayerPopupMatchStatus.MatchMinutes(
                        if (!fixture.phase.isNullOrEmpty())
                            store.getTranslation(fixture.phase) { fixture.phase }
                        else
                            "${fixture.liveMinutes}'"
                    )
                } else PlayerPopupMatchStatus.NoMatchStatus
        }
    }

    /**
     * Returns null when the config is missing or the season card is turned off. The title depends
     * on whether the stats are last-season stats.
     */
    private fun getOverallStats(stats: PlayerDetailStats): OverallStatsUiModel? {
        val config = store.getConfig()
        return if (config != null && config.showThisSeasonCardInPlayerPopup) {
            val lastSeasonStats = stats.isLastSeasonStats()
            val seasonTitle = if (lastSeasonStats)
                store.getTranslation("seasonOld") { "Qualifiers" }
            else
                store.getTranslation("seasonNew") { "This tournament" }
            val overallPoints = stats.overallPoints
            val overallStats = stats.overallStats
            // Stat keys the player has a positive count for
            val playedStatsKeys = config.statsKeys.filter { key ->
                overallStats != null && (overallStats.getStats(key)?.toInt() ?: 0) > 0
            }
            if (playedStatsKeys.isEmpty()) {
                OverallStatsUiModel(
                    seasonTitle,
                    StatsUiModel.DidNotPlay(
                        store.getTranslation("lastSeasonNotPlayed") { "Did not play" },
                        false
                    )
                )
            } else {
                // Keys lacking either a count or a points value are dropped. Clean sheets are
                // dropped for last-season stats through isAddCleanSheet. Points stay hidden for
                // last-season stats.
                val totalPoints = overallPoints?.tPoints ?: 0
                val statsItems = playedStatsKeys.mapNotNull { key ->
                    val count = overallStats?.getStats(key)
                    val points = overallPoints?.getPoints(key)
                    if (count != null && points != null) {
                        val pointsValue = points.toInt()
                        val countValue = count.toInt()
                        if (isAddCleanSheet(key, lastSeasonStats)) {
                            // For the "mOM" key, a count of 1 omits the number, so the label
                            // starts with a space before the translation. A count of 2 gives "2
                            // <translation>". This item is also built with the extra true flag
                            // that other keys do not set.
                            if (key == "mOM")
                                StatsItem(
                                    "${if (countValue == 1) "" else countValue.toString()} ${
                                        store.getTranslation(getStatsTransKey(countValue, key))
                                    }",
                                    pointsValue.toString(),
                                    true,
                                    !lastSeasonStats
                                )
                            else
                                StatsItem(
                                    "$countValue ${store.getTranslation(getStatsTransKey(countValue, key))}",
                                    pointsValue.toString(),
                                    isPointsVisible = !lastSeasonStats
                                )
                        } else null
                    } else null
                }
                // Total points default to 0 when overallPoints is missing. For example, 12 gives
                // "12 " followed by the translation of the key derived from 12. In this branch
                // playedStatsKeys is never empty, so the card's flag follows !lastSeasonStats.
                val totalLabel = "$totalPoints ${store.getTranslation(totalPoints.getPtsTransKey())}"
                OverallStatsUiModel(
                    seasonTitle,
                    StatsUiModel.Stat(
                        totalLabel,
                        statsItems,
                        playedStatsKeys.isNotEmpty() && !lastSeasonStats
                    )
                )
            }
        } else null
    }

    /**
     * Status text parsing matches getMatchStatus: null or unparseable text counts as upcoming.
     */
    private fun getScoreStrip(fixture: Fixture): PlayerPopupScoreStrip =
        when (fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING) {
            MatchStatusEnum.IS_UPCOMING -> {
                // Date and time come from the same local date string parsed with "MM/dd/yyyy
                // HH:mm:ss", formatted as "d MMM" and "HH:mm", and joined by a newline. A missing
                // date string is passed as empty text.
                val date = CalendarUtils.convertDateStringToSpecifiedDateString(
                    date = fixture.dateTimeLocalWithOffset ?: "",
                    inputFormat = "MM/dd/yyyy HH:mm:ss",
                    outputFormat = "d MMM"
                )
                val time = CalendarUtils.convertDateStringToSpecifiedDateString(
                    date = fixture.dateTimeLocalWithOffset ?: "",
                    inputFormat = "MM/dd/yyyy HH:mm:ss",
                    outputFormat = "HH:mm"
                )
                PlayerPopupScoreStrip.UpComing(String.format("%s\n%s", date, time))
            }

            MatchStatusEnum.IS_LOCK, MatchStatusEnum.IS_FINISHED -> {
                val lockValue = MatchStatusEnum.IS_LOCK.value.toString()
                // Score text, in order: a locked match without live scoring shows the translated
                // "Live". A match neither cancelled nor postponed shows home and away scores, for
                // example "2 - 1". Anything else shows " - ".
                val score = if (fixture.matchStatus == lockValue && !isLiveScoringAvailable)
                    store.getTranslation("live") { "Live" }
                else if (fixture.matchCancelStatus != MatchCancelState.CANCELLED &&
                    fixture.matchCancelStatus != MatchCancelState.POSTPONED
                )
                    "${fixture.htScore} - ${fixture.atScore}"
                else
                    " - "
                // The live strip needs the raw lock status and either a LIVE state or no live
                // scoring. An abandoned match still gets the post strip. Finished matches, and
                // locked ones that fail the check, also get the post strip.
                if (fixture.matchStatus == lockValue &&
                    (fixture.status == LiveScoringStateEnum.LIVE.id || !isLiveScoringAvailable)
                ) {
                    if (fixture.matchCancelStatus == MatchCancelState.ABANDONED)
                        PlayerPopupScoreStrip.Post(score)
                    else
                        PlayerPopupScoreStrip.Live(score)
                } else PlayerPopupScoreStrip.Post(score)
            }
        }

    /**
     * False only when the last-season flag is exactly true and the key is "cS". A null flag counts
     * as not last season.
     */
    private fun isAddCleanSheet(key: String, isLastSeasonStats: Boolean?): Boolean =
        isLastSeasonStats != true || key != "cS"

    /**
     * The `when` has no else branch and still compiles, so MatchStatusEnum has exactly these three
     * values. Details open for finished matches, for locked ones only while live scoring is
     * available, and never for upcoming ones.
     */
    private fun isFixtureDetailAvailableToView(fixture: Fixture): Boolean =
        when (fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING) {
            MatchStatusEnum.IS_UPCOMING -> false
            MatchStatusEnum.IS_LOCK -> isLiveScoringAvailable
            MatchStatusEnum.IS_FINISHED -> true
        }

    private fun initMatchItemsForCarousel() {
        // Captured by the collector below, so the default selection is tried only on the first
        // emission whose carousel list is non-null. It is not retried later, even if no fixture
        // matched the launch match day.
        var isDefaultFixtureSelected = false
        viewModelScope.launch {
            // Both inputs are mapped from uiState, so each uiState emission re-runs
            // getPhaseMatchItems, including the emission caused by the setState below.
            combine(
                uiState.map { it.playerDetailStats },
                uiState.map { it.selectedMatchItem }
            ) { playerDetailStats, selectedMatchItem ->
                MatchItemInitContext(
                    playerDetailStats = playerDetailStats,
                    selectedMatchItem = selectedMatchItem
                )

            }.collect { matchItemInitContext ->
                val phaseMatchItems = getPhaseMatchItems(
                    stats = matchItemInitContext.playerDetailStats,
                    id = matchItemInitContext.selectedMatchItem
                )
                // Preselect the match day the popup was opened with, once fixtures are known
                val defaultMatchItem = if (!isDefaultFixtureSelected && phaseMatchItems != null) {
                    isDefaultFixtureSelected = true
                    // Example: launch mdId 5 and a fixture with mdId 5 in phase P give selection
                    // (P, 5). A null launch mdId, no matching fixture, or a null phase id leaves
                    // the current selection unchanged.
                    extraMdId?.let { mdId ->
                        matchItemInitContext.playerDetailStats?.fixtures
                            ?.firstOrNull { it.mdId == mdId }
                            ?.fixPhId
                            ?.let { phaseId -> SelectedPhaseAndMdId(phaseId = phaseId, mdId = mdId) }
                    }
                } else null
                // A null carousel list is stored as an empty list.
                setState {
                    copy(
                        uiPhaseAndMatchItems = UiPhaseAndMatchItem(phaseMatchItems = phaseMatchItems.orEmpty()),
                        selectedMatchItem = defaultMatchItem ?: selectedMatchItem
                    )
                }

            }
        }
    }

    /**
     * Null player emissions are skipped. The button list is built off the main thread through
     * flowOn, which affects only the upstream, while the state update runs in the launching
     * context.
     */
    private fun initPlayerPopup() {
        viewModelScope.launch {
            getPlayer.invoke(extraPlayerId.toString())
                .mapNotNull { it }
                .map { player -> player to getButtonList(extraButtonVisibility) }
                .flowOn(Dispatchers.Default)
                .collect { (player, buttons) ->
                    setState { copy(player = player, buttonList = buttons) }
                }
        }
    }

    /**
     * Returns null when the config is missing or no fixtures exist, and that null keeps the
     * default selection in initMatchItemsForCarousel waiting. Fixtures are grouped by phase id in
     * first-appearance order, and groups with a null phase are dropped. The player is read from
     * the current state at call time, not from the flow inputs.
     */
    private fun getPhaseMatchItems(
        stats: PlayerDetailStats?,
        id: SelectedPhaseAndMdId?
    ): List<PhaseFixture>? {
        val player = getCurrentState().player
        val fixtureInfoMap = gameState.allFixtureInfo.value
        val config = store.getConfig() ?: return null
        return stats?.fixtures?.groupBy { it.fixPhId }
            ?.mapNotNull { (phase, fixtures) ->
                phase?.let {
                    PhaseFixture(
                        id = it,
                        name = store.getTranslation(it.phaseKey) { "-" },
                        fixtures = when {
                            // A phase whose first fixture is a qualified match collapses into one
                            // item that covers every mdId in the group. It counts as selected when
                            // the selected mdId is among those ids.
                            fixtures.firstOrNull()?.isQualifiedMatch() == true ->
                                listOf(
                                    FixtureItem.Qualified(
                                        name = store.getTranslation("po_phase_qualified") { "Qualified\nfor R16" },
                                        ids = fixtures.mapNotNull { it.mdId },
                                        phaseId = phase,
                                        mdId = fixtures.firstOrNull()?.mdId ?: 0,
                                        isSelected = fixtures.mapNotNull { it.mdId }
                                            .contains(id?.mdId)
                                    )
                                )
                            // A first fixture with match id -1 turns the whole group into TBC
                            // items, one per fixture, each selected by its own mdId.
                            fixtures.firstOrNull()?.mId.let { it != null && it == -1 } ->
                                fixtures.map {
                                    FixtureItem.TBC(
                                        name = store.getTranslation("tbc") { "TBC" },
                                        phaseId = phase,
                                        mdId = it.mdId ?: 0,
                                        isSelected = id?.mdId == it.mdId
                                    )
                                }
                            else -> fixtures.map { fixture ->
                                val playerPoint =
                                    stats.points?.firstOrNull { it.mId == fixture.mId }
                                val point = playerPoint?.tPoints ?: 0
                                val mdId = playerPoint?.mdId ?: 0
                                val fixtureInfo = fixture.mdId?.let { fixtureInfoMap?.get(it) }
                                val isPlayedMinutes = (playerPoint?.oF ?: 0) > 0
                                // Team the player plays for in this fixture
                                val selectedTeam = when (player.tId) {
                                    fixture.atId.toString() -> {
                                        fixture.atId
                                    }

                                    fixture.htId.toString() -> {
                                        fixture.htId
                                    }

                                    else -> {
                                        if (fixture.selfTeamId?.toInt() == fixture.atId)
                                            fixture.atId
                                        else
                                            fixture.htId
                                    }

                                }
                                val teamCCode =
                                    if (fixture.atId == selectedTeam) fixture.htCCode else fixture.atCCode
                                val isHome = fixture.htId == selectedTeam
                                val homeAwayText = if (isHome) "(H)" else "(A)"
                                val opponentTeamLogo =
                                    if (fixture.atId == selectedTeam)
                                        fixture.hTeamFlagUrl
                                    else fixture.aTeamFlagUrl
                                val opponentTeamName = if (fixture.atId == selectedTeam)
                                    store.getTranslation(
                                        label = fixture.htPtResName.orEmpty(),
                                        fallback = { "-" }
                                    )
                                else
                                    store.getTranslation(
                                        label = fixture.atPtResName.orEmpty(),
                                        fallback = { "-" }
                                    )
                                // The bar color comes from the config pot colors keyed by the
                                // opponent's pot resource name, with "#F1F3F8" when the name has
                                // no entry.
                                val playerSelectedTeamBarColor =
                                    if (fixture.atId == selectedTeam)
                                        config.potsColor[fixture.htPtResName.orEmpty()]
                                            ?: "#F1F3F8"
                                    else
                                        config.potsColor[fixture.atPtResName.orEmpty()]
                                            ?: "#F1F3F8"

                                // Only raw status ints equal to the lock or finished values get
                                // point items. Null, unparseable or any other status gets the
                                // upcoming item.
                                when (fixture.matchStatus?.toIntOrNull()) {
                                    MatchStatusEnum.IS_LOCK.value -> {
                                        val mdIdPoint =
                                            playerViewTextFormatter.formatMdString(
                                                (playerPoint?.mdId ?: 0)
                                            )
                                        val isSelected = id?.mdId == playerPoint?.mdId
                                        // A played match with 0 points is still colored positive;
                                        // otherwise the color follows the points value.
                                        val pointsType = if (isPlayedMinutes && point == 0)
                                            PointsType.POSITIVE else point.toPointType()
                                        val uiPoint = withPointsLabel(
                                            points = point,
                                            store = store
                                        )
                                        // The plain "Live" label in the zero color is shown when
                                        // the popup was opened on this fixture's match day for a
                                        // late-onboarded player, or when live scoring is
                                        // unavailable. Otherwise a fixture whose game-play state
                                        // reports point calculation in progress gets the
                                        // calculation item, and all others get the live item with
                                        // the points label.
                                        val graphUiPoint = if ((extraMdId == fixture.mdId &&
                                                    player.isLateOnBoarded) || !isLiveScoringAvailable
                                        ) FixtureItem.Point.GraphUiPoint.Live(
                                            label = store.getTranslation("live") { "Live" },
                                            color = PointsType.ZERO
                                        )
                                        else if (fixtureInfo?.gamePlayState?.isPointCalculationInProgress() == true) {
                                            FixtureItem.Point.GraphUiPoint.PointCalculation(
                                                label = uiPoint,
                                                color = pointsType
                                            )
                                        } else
                                            FixtureItem.Point.GraphUiPoint.Live(
                                                label = uiPoint,
                                                color = pointsType
                                            )
                                        FixtureItem.Point(
                                            matchPoint = mdIdPoint,
                                            point = graphUiPoint,
                                            oppTeamLogo = opponentTeamLogo,
                                            oppTeamCCode = teamCCode,
                                            homeAway = homeAwayText,
                                            pitchColor = playerSelectedTeamBarColor,
                                            oppTeamName = opponentTeamName,
                                            phaseId = phase,
                                            mdId = mdId,
                                            isSelected = isSelected
                                        )
                                    }

                                    // Finished matches use the same points label and color rule as
                                    // locked ones, wrapped as a post value.
                                    MatchStatusEnum.IS_FINISHED.value -> {
                                        FixtureItem.Point(
                                            matchPoint = playerViewTextFormatter.formatMdString(
                                                playerPoint?.mdId ?: 0
                                            ),
                                            point = FixtureItem.Point.GraphUiPoint.Post(
                                                label = withPointsLabel(
                                                    points = point, store = store
                                                ),
                                                color = if (isPlayedMinutes && point == 0)
                                                    PointsType.POSITIVE
                                                else point.toPointType()
                                            ),
                                            oppTeamLogo = opponentTeamLogo,
                                            oppTeamCCode = teamCCode,
                                            homeAway = homeAwayText,
                                            pitchColor = playerSelectedTeamBarColor,
                                            oppTeamName = opponentTeamName,
                                            phaseId = phase,
                                            mdId = mdId,
                                            isSelected = id?.mdId == playerPoint?.mdId
                                        )
                                    }

                                    else -> // Any other match state
                                        FixtureItem.UpComingMatchItem(
                                            mdId = playerViewTextFormatter.formatMdString(
                                                fixture.mdId ?: 0
                                            ),
                                            oppTeamFlagCCode = teamCCode,
                                            homeAwayText = if (store.getConfig()?.isHomeAwayTeamEnable == true) homeAwayText else "",
                                            oppTeamFlag = opponentTeamLogo,
                                            playerSelectedTeamBarColor = playerSelectedTeamBarColor,
                                            oppTeamName = opponentTeamName,
                                            phase = phase,
                                            fixtureMd = fixture.mdId ?: 0,
                                            isSelected = id != null && id.mdId == fixture.mdId
                                        )
                                }
                            }
                        }
                    )
                }
            }
    }

    /**
     * The dayId is compared with match ids, not match days. The player's live stat and point
     * entries are chosen by matching the launch player id as text. Null live data leaves every
     * entry unchanged except the fields set from it on the matching fixture.
     */
    private fun updatePlayerDetails(dayId: String, liveScore: LiveScore?) {
        val currentState = getCurrentState()
        val statsVm = currentState.playerDetailStats
        val updatedStats = liveScore?.pStats?.firstOrNull {
            it.pId.toString() == extraPlayerId
        }
        val updatedPoints = liveScore?.pPoints?.firstOrNull {
            it.pId.toString() == extraPlayerId
        }
        val updatedFixtures = statsVm?.fixtures?.map { sf ->
            if (sf.mId.toString() == dayId)
                // Each side's score comes from the last score-line entry with that team id and
                // keeps the old score when none exists. The status text, stat flag, point, stat,
                // minute, phase and live state are overwritten from the live data.
                sf.copy(
                    atScore = liveScore?.scoreLine?.lastOrNull { fixture -> fixture.tID == sf.atId }?.gS?.toString() ?: sf.atScore,
                    htScore = liveScore?.scoreLine?.lastOrNull { fixture -> fixture.tID == sf.htId }?.gS?.toString() ?: sf.htScore,
                    matchStatus = "1",
                    hasStat = true,
                    point = updatedPoints,
                    stat = updatedStats,
                    minuteString = liveScore?.minuteString.orEmpty(),
                    phase = liveScore?.phase,
                    status = liveScore?.status
                )
            else
                sf
        }
        // The live entry replaces the stored one at the same index but keeps the stored mdId,
        // because the per-match picker and carousel selection look entries up by mdId. With no
        // matching entry or no live entry, the list is kept as is.
        val updatedMatchWisePoints = statsVm?.points?.indexOfFirst { point ->
            point.mId.toString() == dayId
        }.let { statsIndex ->
            if (statsIndex == null || statsIndex == -1 || updatedPoints == null) statsVm?.points
            else {
                val selectedPhaseAndMdId = statsVm?.points?.getOrNull(statsIndex)?.mdId
                (statsVm?.points ?: emptyList()).toMutableList().apply {
                    set(statsIndex, updatedPoints.copy(mdId = selectedPhaseAndMdId))
                }
            }
        }
        // Follows the same replace-by-index rule as the points list, keeping the stored mdId.
        val updatedMatchWiseStats = statsVm?.stats?.indexOfFirst { points ->
            points.mId.toString() == dayId
        }.let { statsIndex ->
            if (statsIndex == null || statsIndex == -1 || updatedStats == null) statsVm?.stats
            else {
                val selectedPhaseAndMdId = statsVm?.stats?.getOrNull(statsIndex)?.mdId
                (statsVm?.stats ?: emptyList()).toMutableList().apply {
                    set(statsIndex, updatedStats.copy(mdId = selectedPhaseAndMdId))
                }
            }
        }
        // When no stats are stored yet, newStats is null and the state keeps a null value.
        val newStats = statsVm?.copy(
            fixtures = updatedFixtures,
            points = updatedMatchWisePoints,
            stats = updatedMatchWiseStats
        )
        // Writing playerDetailStats re-triggers both collectors, so the carousel and the per-match
        // values reflect the live update.
        setState {
            copy(
                playerDetailStats = newStats
            )
        }
    }

    /**
     * Pairs the two combined inputs so the carousel collector receives both in a single value.
     */
    private data class MatchItemInitContext(
        val playerDetailStats: PlayerDetailStats?,
        val selectedMatchItem: SelectedPhaseAndMdId?
    )

    companion object {
        private const val TAG = "PlayerProfileViewModel"
    }
}
