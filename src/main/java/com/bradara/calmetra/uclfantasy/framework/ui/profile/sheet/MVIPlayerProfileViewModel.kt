/*
 * Runs a player profile popup. Construction launches coroutines that load the player, the detailed
 * stats and the domestic form into the UI state, plus two collectors that react to later state
 * changes. Stats and the selected phase and matchday are combined to rebuild the carousel, pick a
 * default selection, and derive the selected fixture's UI data and per-match stats. A second
 * collector watches the selection and starts or stops a live-scoring poll. The poll merges its
 * results back into the stats, which triggers the carousel rebuild again. UI events become one-off
 * effects or selection changes, and the poll job, its match id and the live-scoring flag are state
 * shared by these paths.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.FixturePhaseIdEnum
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.Skill
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamestate.LiveScoringStateEnum
import com.bradara.calmetra.uclfantasy.business.domain.live.live_scores.LiveScore
import com.bradara.calmetra.uclfantasy.business.domain.player.PlayerStatusEnum
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.PlayerDetailStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getPoints
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStats
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.getStatsTransKey
import com.bradara.calmetra.uclfantasy.business.domain.player.profile.isLastSeasonStats
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.ActionAvailability
import com.bradara.calmetra.uclfantasy.business.domain.player.Player
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraAuthManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.getPlayerStatusStyle
import com.bradara.calmetra.uclfantasy.framework.ui.profile.phaselist.addQualifiedOrTBCPhaseFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayer
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerDomesticFormDetails
import com.bradara.calmetra.uclfantasy.business.interactor.GetPlayerInformation
import com.bradara.calmetra.uclfantasy.business.interactor.PollLivePlayerScoring
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import kotlinx.coroutines.withContext
import com.bradara.calmetra.uclfantasy.framework.ui.profile.domesticform.toDomesticFormUiModel
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.helper.date.CalendarUtils
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.SpannableTooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.getContextCompactColor
import com.bradara.calmetra.uclfantasy.framework.ui.common.getPtsTransKey
import com.bradara.calmetra.uclfantasy.framework.ui.common.toLinkSpannable
import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState
import com.bradara.calmetra.uclfantasy.framework.ui.profile.PhaseFixture
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItem
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.FixtureItemViewType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.toPointType
import com.bradara.calmetra.uclfantasy.framework.ui.profile.toMatchStatus
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import com.bradara.calmetra.uclfantasy.setLateOnBoardOrLineupStatusForPlayer
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Hilt injects the collaborators. The SavedStateHandle supplies the navigation arguments, which
 * are read once into the extra fields below and never re-read.
 */
@HiltViewModel
class MVIPlayerProfileViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val getPlayer: GetPlayer,
    internal val getPlayerInformation: GetPlayerInformation,
    internal val preferenceManager: PreferenceManager,
    internal val store: Store,
    private val pollLivePlayerScoring: PollLivePlayerScoring,
    val playerViewTextFormatter: PlayerViewTextFormatter,
    internal val getPlayerDomesticFormDetails: GetPlayerDomesticFormDetails,
    internal val gameState: GameState,
    @ApplicationContext val context: Context,
) : BaseViewModel<PlayerPopupUiEvent, PlayerPopupUiState, PlayerPopupUiEffect>() {

    /**
     * Set from preferences at the start of fetchPlayerPopupStats, before any stats are stored, and
     * false until then. It decides whether a locked match shows a "Live" placeholder or real
     * points, whether its score strip is live, and whether its detail can be opened.
     */
    internal var isLiveScoringAvailable = false

    /**
     * The single running poll job. Starting a poll cancels the previous one, and stopping sets
     * this to null.
     */
    private var livePlayerScoringPoll: Job? = null

    /**
     * Match id of the last started poll, used to skip restarting a poll for the same match.
     * Stopping does not clear it, so callers check the job for null as well.
     */
    private var livePlayerScoringMatchId: String? = null

    /**
     * Player id from the "player_id" argument, or null when it is absent. It is used both for
     * loading and for finding this player in live score data.
     */
    internal val extraPlayerId: String? = savedStateHandle.get<String>("player_id")

    /**
     * Matchday the popup was opened for. It drives the default carousel selection, the late
     * on-boarding warning, and the forced "Live" point for a late on-boarded player.
     */
    internal val extraMdId: Int? = savedStateHandle.get<Int>("md_id")

    /**
     * When present, this replaces the computed status in withPopupStatus.
     */
    internal val extraPlayerStatus: PlayerStatusEnum? = savedStateHandle.get<PlayerStatusEnum>("player_status")

    /**
     * An absent argument falls back to a default ButtonVisibility, so getButtonList always has
     * flags to filter on.
     */
    internal val extraButtonVisibility: ButtonVisibility =
        savedStateHandle.get<ButtonVisibility>("button_visibility") ?: ButtonVisibility()

    /**
     * Every init call except a disabled domestic form only launches a coroutine in viewModelScope.
     * The two state collectors started here react to the player and stats that the first calls
     * store later.
     */
    init {
        initPlayerPopup()
        // Also reads the live-scoring flag before storing stats, which the carousel collector
        // depends on.
        fetchPlayerPopupStats()
        // Builds carousel items and the default selection once stats arrive.
        initMatchItemsForCarousel()
        fetchDomesticForm()
        // Starts or stops the live poll on every selection change.
        updateStatsPerMatchBasedOnSelectedMatchItem()
    }

    /**
     * Each non-null player emission is turned, on the Default dispatcher, into a status-adjusted
     * player plus the filtered action buttons. The result is then written to state together with
     * the status style and the optional article id.
     */
    private fun initPlayerPopup() {
        viewModelScope.launch {
            // Null emissions are dropped, so the state keeps the last player it received.
            getPlayer(extraPlayerId.toString())
                .mapNotNull { it }
                .map { player ->
                    withPopupStatus(player) to getButtonList(extraButtonVisibility)
                }
                .flowOn(Dispatchers.Default)
                .collect { (player, buttonList) ->
                    setState {
                        // The status style is computed from the adjusted player, so a status
                        // handed in by the opener is reflected in the banner.
                        copy(
                            player = player,
                            playerStatusStyle = getPlayerPopupStatusStyle(player),
                            buttonDataList = buttonList,
                            newFormatArticleId = if (store.config?.newFormatArticleLinkVisible == true) {
                                // The article id is looked up by the current language code. A
                                // language with no entry, or the flag being off, leaves the id
                                // null, and the new-format link click then sends nothing.
                                store.config?.newFormatArticleIds?.get(FantasyCalmeTraConstant.languageCode)
                            } else null,
                        )
                    }
                }
        }
    }

    /**
     * A status handed in by the opener wins; otherwise the player's late on-boarding or lineup
     * status for the matchday the popup was opened for, from the game's fixtures and live points.
     */
    private fun withPopupStatus(player: Player): Player {
        // Both the status code and the enum are set, so the two fields of the copied player agree.
        extraPlayerStatus?.let { status ->
            return player.copy(pStatus = status.statusCode, playerStatus = status)
        }
        // A null extraMdId or a matchday missing from the map gives null fixture info. That passes
        // a null first gameday and treats the lineup as not announced.
        val fixtureInfo = gameState.allFixtureInfo.value[extraMdId]
        return player.setLateOnBoardOrLineupStatusForPlayer(
            fixtureInfo?.fixtureFirstGDId,
            gameState.gameDays.value,
            fixtureInfo?.isLineupAnnounced ?: false,
            gameState.livePlayerPoints.value,
        )
    }

    /**
     * There are three outcomes. With the config flag off or no config, everything is hidden at
     * once. With it on, a background fetch shows everything when forms exist, and otherwise hides
     * only the breakdown.
     */
    private fun fetchDomesticForm() {
        if (store.config?.showDomesticFormInPlayer == true) {
            viewModelScope.launch {
                // As the decompiled fetchDomesticForm piece calls it: tour id, player id, language.
                val resource = withContext(Dispatchers.Default) {
                    // The use case runs on the Default dispatcher, and the state update below runs
                    // back on the scope's dispatcher after withContext returns.
                    getPlayerDomesticFormDetails(
                        store.config?.TOURID.toString(),
                        extraPlayerId ?: "",
                        FantasyCalmeTraConstant.languageCode
                    )
                }
                // A failed or empty result hides only the breakdown.
                val forms = (resource as? Resource.Success)?.data?.map { it.toDomesticFormUiModel() }.orEmpty()
                // Only a Resource.Success with a non-empty mapped list reaches SHOW_ALL; any other
                // resource type ends in HIDE_BREAK_DOWN.
                setState {
                    copy(
                        domesticViewVisibility = if (forms.isNotEmpty()) DomesticFormDataVisibility.SHOW_ALL
                        else DomesticFormDataVisibility.HIDE_BREAK_DOWN,
                        domesticFormDetails = forms
                    )
                }
            }
            // Leaving here keeps the HIDE_ALL update below from overwriting the state while the
            // fetch is pending.
            return
        }
        // Runs synchronously during init when the domestic form is disabled.
        setState {
            copy(
                domesticViewVisibility = DomesticFormDataVisibility.HIDE_ALL,
                domesticFormDetails = emptyList()
            )
        }
    }

    /**
     * Reads the live-scoring flag first, then collects player information. Each emission clears
     * the loading flag, and only successes replace the stored stats and overall stats.
     */
    private fun fetchPlayerPopupStats() {
        viewModelScope.launch {
            // This must come before stats are stored, because carousel items for locked matches
            // read the flag when the stats change.
            isLiveScoringAvailable = preferenceManager.returnLiveScoringAvailabilityStatus()
            getPlayerInformation(extraPlayerId.toString()).collect { response ->
                // The first result ends the loading state, a failure too.
                setState { copy(isLoading = false) }
                // Any other response leaves the previously stored stats in place.
                if (response is ResourceNew.Success) {
                    // The phases that are qualified for or still to be confirmed get their
                    // placeholder fixtures, as the decompiled fetchPlayerPopupStats piece adds them.
                    val stats = response.data?.let { data ->
                        data.copy(fixtures = data.fixtures?.addQualifiedOrTBCPhaseFixtures(store.config, currentState.player))
                    }
                    // Storing stats triggers the carousel collector. Overall stats stay null when
                    // the data is null or the season card is disabled.
                    setState {
                        copy(
                            playerDetailStats = stats,
                            overallStatsUiModel = stats?.let { getOverallStats(it) },
                        )
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "PlayerProfileViewModel"
        /**
         * Fallback HTML for the qualified-phase message when the "po_phase_qualified_message"
         * translation is missing.
         */
        private const val PLAYOFF_NOTE =
            "<p>Teams that finish the league phase in the top 8 <strong>won't play the knockout play-offs</strong>.\nYou get <strong>unlimited free transfers</strong> ahead of the play-offs – and again for the round of 16.</p>"
        /**
         * Fallback text for a phase-TBC message when its phase-specific translation is missing.
         */
        private const val TBC_LABEL = "TBC"
    }

    /**
     * BaseViewModel starts from an empty popup state; the init loads fill it in.
     */
    override fun createInitialState(): PlayerPopupUiState = PlayerPopupUiState()

    /**
     * Action buttons and links become one-off effects, and a match item click only changes the
     * selection. The collectors then react to that change.
     */
    override fun handleEvent(
        event: PlayerPopupUiEvent,
    ) {
        when (event) {
            is PlayerPopupUiEvent.ActionButtonClick -> setEffect {
                // The button id is passed through unchanged, and the receiver of the effect
                // decides the action.
                PlayerPopupUiEffect.ActionButtonEffect(event.buttonId)
            }

            is PlayerPopupUiEvent.DomesticFormInfoClick -> {
                // Builds the tooltip text from a translation with an English fallback. The "this
                // article" phrase is made a link in the secondary colour, and its lambda sends a
                // web page effect with the language placeholder filled in.
                val spannableString = store.getTranslation(key = "domestic_form_tooltip") {
                    "Form is based on each player\u2019s key stats within their domestic competitions.\n\nFind out more in this article."
                }.toLinkSpannable(
                    store.getTranslation(key = "domestic_form_tooltip_this_article") {
                        "this article"
                    },
                    false,
                    context.getContextCompactColor(R.color.uclfantasy_secondary01),
                ) {
                    // With no domestic article URL in the config, the link lambda sends no effect.
                    store.config?.domesticArticleUrl?.let { url ->
                        setEffect {
                            PlayerPopupUiEffect.NavigateToDomesticFormWebPage(
                                "",
                                url.replace("{lang}", FantasyCalmeTraConstant.languageCode),
                            )
                        }
                    }
                }
                // SpannableTooltipContent has no line limit (the old call asked for five lines).
                setEffect {
                    // The tooltip is anchored to the view carried by the event.
                    PlayerPopupUiEffect.ShowDomesticFormTipMessage(
                        event.view,
                        SpannableTooltipContent(spannableString),
                    )
                }
            }

            // Without a stored article id, which happens when the config flag is off or the
            // language has no id, the click does nothing.
            PlayerPopupUiEvent.NewFormatRedirectionLinkClick -> {
                currentState.newFormatArticleId?.let {
                    setEffect {
                        PlayerPopupUiEffect.NavigateToEditorialArticlePage(it)
                    }
                }
            }

            PlayerPopupUiEvent.SeeHowToScoreLinkClick -> {}

            is PlayerPopupUiEvent.MatchItemClick -> setState {
                // A new selection drives both collectors: the carousel rebuilds its selected
                // flags, fixture data and per-match stats, and the live poll is started or
                // stopped.
                copy(
                    selectedPhaseAndMdId = SelectedPhaseAndMdId(
                        event.phaseId,
                        event.mdId,
                    )
                )
            }
        }
    }

    /**
     * A late on-boarded player (already played on another team) shows the warning for the matchday
     * the popup was opened for, while that matchday is not past; otherwise the player's own status.
     * Signed-out users see the current matchday in the warning.
     */
    private fun getPlayerPopupStatusStyle(player: Player): PlayerStatusStyle? {
        // A player who is not late on-boarded always gets the regular status style.
        if (!player.isLateOnBoarded) return getPlayerStatusStyle(player, store)
        // With no matchday handed in, a late on-boarded player shows no banner at all.
        val mdIdToPlay = extraMdId ?: return null
        // Missing constraints count as matchday 0, so any given matchday passes the check below.
        // For example, opened for matchday 3 while the current one is 4 gives null, and matchday 5
        // gives the warning.
        val currentMdId = store.constraints?.matchdayId ?: 0
        if (mdIdToPlay < currentMdId) return null
        // Logged-in users see the matchday the popup was opened for. Others see the current
        // matchday, or an empty value when constraints are missing.
        val messageMdId = if (FantasyCalmeTraAuthManager.isLoggedIn()) {
            mdIdToPlay.toString()
        } else {
            store.constraints?.matchdayId?.toString() ?: ""
        }
        return PlayerStatusStyle(
            icon = R.drawable.uclfantasy_ic_gaming_warning,
            label = store.getTranslation("alreadyPlayedWarning").replace("{MDID}", messageMdId),
            textColorResId = R.color.uclfantasy_text04,
            iconColorResId = R.color.uclfantasy_text04,
            bgColorResId = R.color.uclfantasy_support03,
        )
    }

    /**
     * Builds all fourteen candidate buttons in a fixed display order and keeps the ones whose
     * availability is YES or DISABLED. Disabled buttons are therefore still shown, and any other
     * availability hides the button. The four skill buttons share the "viewSkill" template with
     * its skill placeholder replaced by the skill's short name.
     */
    internal fun getButtonList(visibility: ButtonVisibility) =
        listOf(
            ButtonData(
                id = ButtonDataId.MAKE_CAPTAIN,
                icon = R.drawable.uclfantasy_ic_captain,
                label = store.getTranslation("captainIconLabel"),
                actionAvailability = visibility.isMakeCaptainButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.TRANSFER_OUT,
                icon = R.drawable.uclfantasy_ic_fantasy_transfer_1,
                label = store.getTranslation("transferOut"),
                actionAvailability = visibility.isTransferOutButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SUB_IN,
                icon = R.drawable.uclfantasy_ic_fantasy_sub_in_1,
                label = store.getTranslation("subIn"),
                actionAvailability = visibility.isSubstituteInButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SUB_OUT,
                icon = R.drawable.uclfantasy_ic_fantasy_sub_out_1,
                label = store.getTranslation("subOut"),
                actionAvailability = visibility.isSubstituteOutButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.CANCEL_SUB,
                icon = R.drawable.uclfantasy_ic_fantasy_remove_1,
                label = store.getTranslation("cancelSubs"),
                actionAvailability = visibility.isCancelSubsButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.ADD_PLAYER,
                icon = R.drawable.uclfantasy_ic_fantasy_transfer_in_1,
                label = store.getTranslation("pp_action_add_player"),
                actionAvailability = visibility.isAddButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.REMOVE_PLAYER,
                icon = R.drawable.uclfantasy_ic_fantasy_remove_1,
                label = store.getTranslation("pp_action_remove_player") { "Remove" },
                actionAvailability = visibility.isRemoveButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.TRANSFER_IN,
                icon = R.drawable.uclfantasy_ic_fantasy_transfer_1,
                label = store.getTranslation("pp_action_trans_in"),
                actionAvailability = visibility.isTransferInButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SHOW_FORWARD,
                icon = R.drawable.uclfantasy_ic_player_popup_forwards_1,
                label = store.getTranslation("viewSkill").replace(
                    oldValue = "{skill}",
                    newValue = Skill.FORWARD.short,
                ),
                actionAvailability = visibility.isShowForwardButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SHOW_MIDFIELDER,
                icon = R.drawable.uclfantasy_ic_player_popup_midfielders_1,
                label = store.getTranslation("viewSkill").replace(
                    oldValue = "{skill}",
                    newValue = Skill.MIDFIELDER.short,
                ),
                actionAvailability = visibility.isShowMidFielderButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SHOW_DEFENDER,
                icon = R.drawable.uclfantasy_ic_player_popup_defenders_1,
                label = store.getTranslation("viewSkill").replace("{skill}",
                    Skill.DEFENDER.short),
                actionAvailability = visibility.isShowDefenderButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SHOW_GOALKEEPER,
                icon = R.drawable.uclfantasy_ic_player_popup_goalkeepers_1,
                label = store.getTranslation("viewSkill").replace("{skill}",
                    Skill.GOALKEEPER.short),
                actionAvailability = visibility.isShowGoalKeeperButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.RECOVER,
                icon = R.drawable.uclfantasy_ic_player_popup_recover_1,
                label = store.getTranslation("pp_action_recover_player"),
                actionAvailability = visibility.isRecoverButtonVisible,
            ),
            ButtonData(
                id = ButtonDataId.SWITCH_ORDER,
                icon = R.drawable.uclfantasy_ic_player_popup_switch_1,
                label = store.getTranslation("pp_action_switch_order"),
                actionAvailability = visibility.isSwitchButtonVisible,
            ),
        ).filter {
            // Filtering after building the list keeps the relative order of the buttons that
            // remain.
            it.actionAvailability == ActionAvailability.YES || it.actionAvailability == ActionAvailability.DISABLED
        }

    /**
     * A cancellation state always wins. Otherwise a missing or non-numeric status counts as
     * upcoming. A minute label appears only for a locked match whose live state is LIVE; every
     * other case, including finished matches, shows no status.
     */
    internal fun getMatchStatus(fixture: Fixture): PlayerPopupMatchStatus {
        if (fixture.matchCancelStatus != null) {
            return PlayerPopupMatchStatus.MatchCancelledStatus(matchCancelState = fixture.matchCancelStatus)
        }
        val status =
            fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING
        return when (status) {
            MatchStatusEnum.IS_UPCOMING -> PlayerPopupMatchStatus.NoMatchStatus
            MatchStatusEnum.IS_LOCK,
            MatchStatusEnum.IS_FINISHED,
            -> {
                // Both the raw status string and the numeric live state are compared here, not the
                // parsed enum.
                if (fixture.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() && fixture.status
                        ?.toInt() == LiveScoringStateEnum.LIVE.id
                ) {
                    // A phase label is translated, with the phase string itself as the fallback,
                    // and takes priority over the minutes. Without a phase, liveMinutes "67"
                    // becomes "67'".
                    val minutes = if (!fixture.phase.isNullOrEmpty()) {
                        store.getTranslation(fixture.phase) { fixture.phase }
                    } else "${fixture.liveMinutes}\'"

                    PlayerPopupMatchStatus.MatchMinutes(minutes)
                } else {
                    PlayerPopupMatchStatus.NoMatchStatus
                }
            }
        }
    }

    /**
     * Turns the stats' fixtures into per-phase carousel groups. Phases are ordered by the first
     * appearance of their id, and fixtures without a phase are dropped. The first fixture of a
     * phase decides its kind: one qualified item spanning all its matchdays, one TBC item per
     * fixture, or point and upcoming items. The result is null when there is no config or no
     * fixtures.
     */
    internal fun getPhaseMatchItems(
        stats: PlayerDetailStats?,
        selectedPhaseAndMid: SelectedPhaseAndMdId?,
    ): List<PhaseFixture>? {
        // These are snapshots taken at call time; later changes only show after the collector
        // calls this again.
        val player = currentState.player
        val fixtureInfo = gameState.allFixtureInfo.value
        val config = store.config
        if (config == null) {
            return null
        }

        stats?.fixtures?.let { fixtures ->
            val groupedByPhase = fixtures.groupBy { fixture ->
                fixture.fixPhId
            }

            // mapNotNull drops the null-phase group while keeping the order of the rest.
            return groupedByPhase.mapNotNull { (phaseId, fixtures) ->
                if (phaseId == null) return@mapNotNull null

                val matchItems = when {
                    // Only the first fixture is checked, so the whole phase becomes a single
                    // qualified item.
                    fixtures.firstOrNull()?.isQualifiedMatch() == true -> {
                        // The item uses the first fixture's matchday but counts as selected for
                        // any of the phase's matchdays. For example, with mdIds [7, 8] and
                        // matchday 8 selected, it is selected and carries matchday 7.
                        val qualifiedMdId = fixtures.firstOrNull()?.mdId
                        val mdIds = fixtures.mapNotNull { it.mdId }
                        listOf(
                            FixtureItem.Qualified(
                                qualifiedLabel = store.getTranslation("po_phase_qualified") { "Qualified\nfor R16" },
                                skippedMatchDays = mdIds,
                                phaseId = phaseId,
                                matchDayId = qualifiedMdId ?: 0,
                                isSelected = selectedPhaseAndMid?.mdId in mdIds
                            )
                        )
                    }

                    // A first fixture with mId -1 makes every fixture of the phase a TBC item
                    // keyed by its own matchday.
                    fixtures.firstOrNull()?.mId == -1 -> {
                        fixtures.map { fixture ->
                            FixtureItem.TBC(
                                tbcLabel = store.getTranslation("tbc") { "TBC" },
                                matchDayId = fixture.mdId ?: 0,
                                isSelected = selectedPhaseAndMid?.mdId == fixture.mdId,
                                phaseId = phaseId,
                            )
                        }
                    }

                    else -> {
                        fixtures.map { fixture ->
                            val point = stats.points?.find { it.mId == fixture.mId }
                            // A fixture with no matching point record shows 0 points.
                            val pointValue = point?.tPoints ?: 0
                            // The point's matchday is preferred over the fixture's, and 0 is used
                            // when both are missing. This value drives the label, the selection
                            // check and the item's matchday.
                            val mdId = point?.mdId ?: fixture.mdId ?: 0
                            // Fixture info is keyed by the fixture's own matchday, not the
                            // point's.
                            val matchInfo = fixture.mdId?.let { fixtureInfo[it] }

                            // A player with oF above 0 but 0 points is styled POSITIVE in every
                            // point branch below, instead of using the value's own point type.
                            val hasFailed = (point?.oF ?: 0) > 0
                            // The opponent is the other side from selfTeamId: when the player's
                            // team is away, the home code is shown, otherwise the away code.
                            val opponentCountryCode = if (fixture.atId == fixture.selfTeamId?.toInt())
                                fixture.htCCode else fixture.atCCode
                            // A team that matches neither side is labelled "(A)".
                            val flag = if (fixture.htId == fixture.selfTeamId?.toInt()) "(H)" else "(A)"
                            // The flag follows the same opponent rule as the country code.
                            val clubFlag = if (fixture.atId == fixture.selfTeamId?.toInt()) fixture.hTeamFlagUrl else  fixture.aTeamFlagUrl

                            // The pot label shows only for league-phase fixtures with the config
                            // flag on. It is the opponent's pot name translated, with "-" as the
                            // fallback.
                            val pot =
                                if (config.playerInfoFixturePotsVisible == true && fixture.fixPhId == FixturePhaseIdEnum.LEAGUE_PHASE) {
                                    if (fixture.atId == fixture.selfTeamId?.toInt()) {
                                        store.getTranslation(fixture.htPtResName.orEmpty()) { "-" }
                                    } else {
                                        store.getTranslation(fixture.atPtResName.orEmpty()) { "-" }
                                    }
                                } else {
                                    "-"
                                }
                            // The colour is looked up by the opponent's pot name even when the pot
                            // label is hidden, and a fixed hex colour is used when the map has no
                            // entry.
                            val potColor =
                                (if (fixture.atId == fixture.selfTeamId?.toInt()) config.potsColor[fixture.htPtResName.orEmpty()]
                                else config.potsColor[fixture.atPtResName.orEmpty()]) ?: "#F1F3F8"

                            val matchItem = when {
                                // For a locked match the point is chosen in order. A late
                                // on-boarded player on the opened matchday, or no live scoring,
                                // gives a zero "Live" label. A calculation in progress gives
                                // PointCalculation, and anything else gives live points.
                                fixture.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_LOCK.value -> {
                                    val text = playerViewTextFormatter.formatMdString(mdId)
                                    val isSelected = selectedPhaseAndMid?.mdId == mdId

                                    FixtureItem.Point(
                                        matchDayText = text,
                                        point = when {
                                            extraMdId == fixture.mdId && (player?.isLateOnBoarded == true) -> FixtureItem.Point.GraphUiPoint.Live(
                                                pointText = store.getTranslation(key = "live") { "Live" },
                                                pointType = PointsType.ZERO
                                            )

                                            !isLiveScoringAvailable -> FixtureItem.Point.GraphUiPoint.Live(
                                                pointText = store.getTranslation(key = "live") { "Live" },
                                                pointType = PointsType.ZERO
                                            )

                                            matchInfo?.gamePlayState?.isPointCalculationInProgress == true -> FixtureItem.Point.GraphUiPoint.PointCalculation(
                                                pointText = pointValue.withPointsLabel(store),
                                                pointType =
                                                if (hasFailed && pointValue == 0) PointsType.POSITIVE
                                                else pointValue.toPointType(),
                                            )

                                            else -> FixtureItem.Point.GraphUiPoint.Live(
                                                pointText = pointValue.withPointsLabel(store),
                                                pointType =
                                                if (hasFailed && pointValue == 0) PointsType.POSITIVE
                                                else pointValue.toPointType(),
                                            )
                                        },
                                        aTeamUrl = clubFlag,
                                        teamName = opponentCountryCode,
                                        teamLoc = flag,
                                        colorCode = potColor,
                                        potName = pot,
                                        isSelected = isSelected,
                                        phaseId = phaseId,
                                        matchDayId = mdId,
                                    )
                                }

                                // A finished match shows its final points as a Post point.
                                fixture.matchStatus?.toIntOrNull() == MatchStatusEnum.IS_FINISHED.value -> {
                                    val text = playerViewTextFormatter.formatMdString(mdId)
                                    val isSelected = selectedPhaseAndMid?.mdId == mdId

                                    FixtureItem.Point(
                                        matchDayText = text,
                                        point = FixtureItem.Point.GraphUiPoint.Post(
                                            pointText = pointValue.withPointsLabel(store),
                                            pointType =
                                            if (hasFailed && pointValue == 0) PointsType.POSITIVE
                                            else pointValue.toPointType(),
                                        ),
                                        aTeamUrl = clubFlag,
                                        teamName = opponentCountryCode,
                                        teamLoc = flag,
                                        colorCode = potColor,
                                        potName = pot,
                                        isSelected = isSelected,
                                        phaseId = phaseId,
                                        matchDayId = mdId,
                                    )
                                }

                                else -> {
                                    // Any other status, including one that is missing or not a
                                    // number, becomes an upcoming item without points.
                                    val text = playerViewTextFormatter.formatMdString(mdId)
                                    val isSelected = selectedPhaseAndMid?.mdId == mdId

                                    FixtureItem.UpComingMatchItem(
                                        matchDayText = text,
                                        teamLoc = flag,
                                        aTeamUrl = clubFlag,
                                        teamName = opponentCountryCode,
                                        colorCode = potColor,
                                        potName = pot,
                                        phaseId = phaseId,
                                        matchDayId = mdId,
                                        isSelected = isSelected,
                                    )
                                }
                            }
                            matchItem
                        }
                    }
                }

                // The phase name is translated from the phase key, with "-" as the fallback.
                PhaseFixture(
                    phaseId = phaseId,
                    phaseName = store.getTranslation(phaseId.phaseKey) { "-" },
                    phaseFixtures = matchItems
                )
            }
        }

        // Reached when the stats or their fixtures are null.
        return null
    }

    /**
     * Cancellation is not checked for upcoming matches here, so they show the kickoff day and time
     * on two lines. Both parts are parsed from the fixture's local date-time string in the given
     * pattern.
     */
    internal fun getScoreStrip(fixture: Fixture): PlayerPopupScoreStrip {
        val status =
            fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING
        return when (status) {
            MatchStatusEnum.IS_UPCOMING -> {
                PlayerPopupScoreStrip.UpComing(
                    formattedMatchTime = "%s\n%s".format(
                        CalendarUtils.convertDateStringToSpecifiedDateString(
                            dateTime = fixture.dateTimeLocalWithOffset.orEmpty(),
                            dateFormat = "MM/dd/yyyy HH:mm:ss",
                            requiredDateFormat = "d MMM",
                        ),
                        CalendarUtils.convertDateStringToSpecifiedDateString(
                            dateTime = fixture.dateTimeLocalWithOffset.orEmpty(),
                            dateFormat = "MM/dd/yyyy HH:mm:ss",
                            requiredDateFormat = "HH:mm",
                        ),
                    )
                )
            }

            MatchStatusEnum.IS_LOCK,
            MatchStatusEnum.IS_FINISHED,
            -> {
                // A locked match without live scoring shows "Live". Cancelled or postponed matches
                // show a dash, and all others show the home and away scores.
                val score = when {
                    fixture.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() && !isLiveScoringAvailable -> store.getTranslation(
                        "live"
                    ) { "Live" }

                    fixture.matchCancelStatus == MatchCancelState.CANCELLED || fixture.matchCancelStatus == MatchCancelState.POSTPONED -> " - "
                    else -> "${fixture.htScore} - ${fixture.atScore}"
                }

                // The strip is live only for a locked match that is either LIVE or lacks live
                // scoring. For example, a locked match with live scoring off and no cancellation
                // gives a Live strip reading "Live".
                if (fixture.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() && (fixture.status
                        ?.toInt() == LiveScoringStateEnum.LIVE.id || !isLiveScoringAvailable)
                ) {
                    // Abandoned or cancelled matches fall back to a Post strip even while locked.
                    if (fixture.matchCancelStatus ==  MatchCancelState.ABANDONED || fixture.matchCancelStatus == MatchCancelState.CANCELLED) {
                        PlayerPopupScoreStrip.Post(scoreStrip = score)
                    } else {
                        PlayerPopupScoreStrip.Live(scoreStrip = score)
                    }
                } else {
                    // Finished matches, and locked ones that are neither live nor missing live
                    // scoring, show a Post strip.
                    PlayerPopupScoreStrip.Post(scoreStrip = score)
                }
            }
        }
    }

    /**
     * Returns null without a config or when the season card is disabled. Otherwise the title
     * depends on whether the stats are from last season. When no configured stat key has a
     * positive value, a not-played card is shown; otherwise each such key that also has a point
     * value gets a row.
     */
    private fun getOverallStats(stats: PlayerDetailStats): OverallStatsUiModel? {
        val config = store.config
        if (config == null || !config.showThisSeasonCardInPlayerPopup) {
            return null
        }
        val seasonText =
            if (stats.isLastSeasonStats()) {
                store.getTranslation(key = "seasonOld") { "Season 20/21" }
            } else {
                store.getTranslation(key = "seasonNew") { "This season" }
            }
        val points = stats.overallPoints
        val statsMap = stats.overallStats
        val configPointsAvailable: MutableList<String> = mutableListOf()
        // Keys are kept in config order, and a missing or zero stat drops its key.
        config.statsKeys.forEach { key ->
            if ((statsMap?.getStats(key)?.toInt() ?: 0) > 0) {
                configPointsAvailable.add(key)
            }
        }

        // This catches a player with no positive stat even if overall points exist.
        if (configPointsAvailable.isEmpty()) {
            return OverallStatsUiModel(
                title = seasonText,
                statsUiModel = StatsUiModel.DidNotPlay(
                    text = store.getTranslation(key = "lastSeasonNotPlayed") {
                        "Did not play"
                    },
                    isCenterLabel = false,
                )
            )
        }

        // Missing overall points read as 0 in the total, for example "0" plus the translated
        // points label.
        val pointValue = points?.tPoints ?: 0
        // This shadows the stats parameter; from here on, stats means the row list.
        val stats = configPointsAvailable.mapNotNull { key ->
            val statValue = statsMap?.getStats(key)?.toInt()
            val statPointsValue = points?.getPoints(key)?.toInt()

            // A key with a stat value but no point value is silently dropped.
            if (statValue != null && statPointsValue != null) {
                // For example, mOM 2 gives "2 <label>", while mOM 1 gives the label alone, and the
                // row is flagged.
                if (key == "mOM") {
                    // A single award is shown without its count
                    StatsItem(
                        "${if (statValue == 1) "" else statValue.toString()} ${
                            store.getTranslation(getStatsTransKey(statValue, key))
                        }",
                        statPointsValue.toString(),
                        true,
                    )
                } else StatsItem(
                    "$statValue ${store.getTranslation(getStatsTransKey(statValue, key))}",
                    statPointsValue.toString(),
                )
            } else {
                null
            }
        }

        return OverallStatsUiModel(
            title = seasonText,
            statsUiModel = StatsUiModel.Stat(
                totalPointString = "$pointValue ${
                    store.getTranslation(
                        getPtsTransKey(pointValue)
                    )
                }",
                statsItems = stats
            )
        )
    }

    /**
     * The when is exhaustive over the three statuses. Locked matches open only with live scoring,
     * and a missing or non-numeric status counts as upcoming, which cannot open.
     */
    internal fun isFixtureDetailAvailableToView(fixture: Fixture): Boolean {
        val status =
            fixture.matchStatus?.toIntOrNull()?.toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING
        return when (status) {
            MatchStatusEnum.IS_UPCOMING -> false
            MatchStatusEnum.IS_LOCK -> isLiveScoringAvailable
            MatchStatusEnum.IS_FINISHED -> true
        }
    }

    /**
     * Cancels any current poll, records the match id, and collects only successful results. Each
     * result is merged into the stored stats.
     */
    internal fun startLivePlayerScoringPoll(matchId: String) {
        livePlayerScoringPoll?.cancel()
        livePlayerScoringMatchId = matchId
        livePlayerScoringPoll = viewModelScope.launch {
            pollLivePlayerScoring(matchId = matchId, shouldPoll = true)
                .filter { it is Resource.Success }
                .collect { response ->
                    if (response is Resource.Success) {
                        updatePlayerDetails(matchId, response.data)
                    }
                }
        }
    }

    /**
     * Clearing the job lets the selection collector start a new poll even for the same match id.
     */
    private fun stopLivePlayerScoringPoll() {
        livePlayerScoringPoll?.cancel()
        livePlayerScoringPoll = null
    }

    /**
     * Merges one live-score result into the stored stats for the given match. The player's live
     * stat and point are found by comparing ids as strings. The match's fixture gets the new
     * scores and live fields, and the match's point and stat entries are replaced.
     */
    private fun updatePlayerDetails(matchId: String, data: LiveScore?) {
        val playerDetailStats = currentState.playerDetailStats
        val playerLivePlayerStat = data?.pStats?.find { stats ->
            stats.pId.toString() == extraPlayerId
        }
        val playerLivePlayerPoint = data?.pPoints?.find { point ->
            point.pId.toString() == extraPlayerId
        }

        // With no stored stats the result is null, and null is written back.
        val state = playerDetailStats?.copy(
            fixtures = playerDetailStats.fixtures?.map { fixture ->
                if (fixture.mId.toString() == matchId) {
                    // Scores start from the stored values. Score lines for other teams are
                    // ignored, and later lines override earlier ones; for example, home 2 and away
                    // 1 lines give "2" and "1".
                    var homeScore = fixture.htScore
                    var awayScore = fixture.atScore

                    (data?.scoreLine ?: emptyList()).forEach { line ->
                        if (line.tID == fixture.htId) homeScore = line.gS.toString()

                        if (line.tID == fixture.atId) awayScore = line.gS.toString()
                    }
                    // The fixture's point and stat are replaced even when the player is absent
                    // from the live data, which leaves them null.
                    fixture.copy(
                        htScore = homeScore,
                        atScore = awayScore,
                        matchStatus = "1",
                        isPlayerLive = true,
                        matchDayPoints = playerLivePlayerPoint,
                        matchDayStat = playerLivePlayerStat,
                        liveMinutes = data?.minuteString ?: "",
                        phase = data?.phase,
                        status = data?.status,
                    )
                } else {
                    fixture
                }
            },
            points = playerDetailStats.points?.let { points ->
                val pointIndex = points.indexOfFirst {
                    it.mId.toString() == matchId
                }
                // The list is unchanged when the match has no point entry or the live data lacks
                // this player.
                if (pointIndex != -1 && playerLivePlayerPoint != null) {
                    // The live point replaces the entry but keeps the stored entry's matchday.
                    val newMdId = points.getOrNull(pointIndex)?.mdId
                    points.toMutableList().apply {
                        set(
                            pointIndex, playerLivePlayerPoint.copy(mdId = newMdId)
                        )
                    }
                } else points
            },
            stats = playerDetailStats.stats?.let { stats ->
                val statsIndex = stats.indexOfFirst {
                    it.mId.toString() == matchId
                }
                // This follows the same rule as points: a replacement only when both the entry and
                // the live stat exist, keeping the stored matchday.
                if (statsIndex != -1 && playerLivePlayerStat != null) {
                    val newMdId = stats.getOrNull(statsIndex)?.mdId
                    stats.toMutableList().apply {
                        set(
                            statsIndex, playerLivePlayerStat.copy(mdId = newMdId)
                        )
                    }
                } else stats
            },
        )

        // Writing the stats makes the carousel collector rebuild its items and the selected
        // fixture data.
        setState {
            copy(
                playerDetailStats = state,
            )
        }
    }

    private fun updateStatsPerMatchBasedOnSelectedMatchItem() {
        viewModelScope.launch {
            // The selection is mapped out of every state emission, including null when nothing is
            // selected.
            uiState.map { state ->
                state.selectedPhaseAndMdId
            }.collect { selectedPhaseAndMdId ->
                val fixture = currentState.playerDetailStats?.fixtures?.firstOrNull {
                    it.mdId == selectedPhaseAndMdId?.mdId
                }
                // Live scores are only polled while a live match is selected
                if (fixture != null &&
                    fixture.matchStatus == MatchStatusEnum.IS_LOCK.value.toString() &&
                    isFixtureDetailAvailableToView(fixture)
                ) {
                    // An existing poll for the same match is kept rather than restarted, so repeated
                    // emissions of the same selection do not reset it.
                    if (livePlayerScoringPoll == null || livePlayerScoringMatchId != fixture.mId.toString()) {
                        startLivePlayerScoringPoll(fixture.mId.toString())
                    }
                } else {
                    // Also runs when the selected match is upcoming, finished, or locked without
                    // live scoring.
                    stopLivePlayerScoringPoll()
                }
            }
        }
    }

    /**
     * The flag is captured by the collector, so the default selection happens at most once per
     * ViewModel, once stats have arrived. Later user selections are not overridden.
     */
    private fun initMatchItemsForCarousel() {
        var isDefaultFixtureSelected = false
        viewModelScope.launch {
            // combine waits for both mapped flows to emit, then runs again on any later change to
            // either one.
            combine(
                uiState.map { state -> state.playerDetailStats },
                uiState.map { state -> state.selectedPhaseAndMdId },
            ) { stats, selectedPhaseAndMdId ->
                stats to selectedPhaseAndMdId
            }.collect { (stats, selectedPhaseAndMdId) ->
                // Every change to stats or selection rebuilds all carousel items, because each
                // item carries its own selected flag. A null result becomes an empty list.
                val phaseFixtures = getPhaseMatchItems(stats, selectedPhaseAndMdId) ?: emptyList()
                // The flag is set first, so an empty list still counts as picked and leaves the
                // selection null. Setting the selection re-triggers this collector, which then
                // marks that item as selected.
                val newSelectedPhaseAndMdId = if (!isDefaultFixtureSelected && stats != null) {
                    isDefaultFixtureSelected = true
                    // Items are flattened in phase order, so the fallbacks in getDefaultSelection
                    // pick across all phases.
                    getDefaultSelection(phaseFixtures.flatMap { it.phaseFixtures })
                } else {
                    currentState.selectedPhaseAndMdId
                }
                // The lookup uses mdId only. Null stats or no match leave the fixture data null.
                val fixtureUiData = stats?.fixtures
                    ?.firstOrNull { it.mdId == newSelectedPhaseAndMdId?.mdId }
                    ?.let { getFixtureUiData(it) }
                // The carousel, selection and fixture data are written together in one update.
                // Per-match stats exist only for announced fixtures; TBC and qualified fixtures
                // clear them.
                setState {
                    copy(
                        carouselPhaseItemList = phaseFixtures,
                        selectedPhaseAndMdId = newSelectedPhaseAndMdId,
                        selectedFixtureUiData = fixtureUiData,
                        statsPerMatch = (fixtureUiData as? FixtureUiData.AnnouncedFixture)
                            ?.let { getStatsPerMatch(stats, it.fixture) },
                    )
                }
            }
        }
    }

    /**
     * The matchday the popup was opened for (a qualified item matches when that matchday is among
     * the ones it skips); when none matches, or none was given, the first upcoming item, then the
     * first phase-TBC item, then the last item. Null only for an empty list.
     */
    private fun getDefaultSelection(allItems: List<FixtureItem>): SelectedPhaseAndMdId? {
        val targetItem = extraMdId?.let { mdId ->
            allItems.firstOrNull { item ->
                if (item is FixtureItem.Qualified) mdId in item.skippedMatchDays else item.matchDayId == mdId
            }
        }
        // For example, with no opened matchday, items [Point md1, Point md2, Upcoming md3] select
        // md3.
        val item = targetItem
            ?: allItems.firstOrNull { it.typePointsItem == FixtureItemViewType.UPCOMING }
            ?: allItems.firstOrNull { it.typePointsItem == FixtureItemViewType.PHASE_TBC }
            ?: allItems.lastOrNull()
        // The selection keeps the item's phase, though lookups elsewhere use only its matchday.
        return item?.let { SelectedPhaseAndMdId(it.phaseId, it.matchDayId) }
    }

    /**
     * Qualified is checked before TBC, so a fixture flagged as both shows the play-off note. The
     * TBC key embeds the phase id, e.g. tbc_message_phase_3 for phase 3.
     */
    private fun getFixtureUiData(fixture: Fixture): FixtureUiData = when {
        // The qualified message is a translation with the HTML play-off note as the fallback.
        fixture.isQualifiedMatch() -> FixtureUiData.TBCFixture(
            store.getTranslation("po_phase_qualified_message") { PLAYOFF_NOTE }
        )

        fixture.isTBCMatch() -> FixtureUiData.TBCFixture(
            store.getTranslation("tbc_message_phase_${fixture.fixPhId?.id}") { TBC_LABEL }
        )

        else -> FixtureUiData.AnnouncedFixture(
            fixture = fixture,
            scoreStrip = getScoreStrip(fixture),
            matchStatus = getMatchStatus(fixture),
            isFixtureDetailAvailable = isFixtureDetailAvailableToView(fixture)
        )
    }

    /**
     * The player's stats and points for an announced fixture, matched to it by mId; either may be
     * absent, which counts as zero or skips the row. A missing or non-numeric match status counts
     * as upcoming.
     */
    private fun getStatsPerMatch(playerDetailStats: PlayerDetailStats?, fixture: Fixture): StatsUiModel? {
        // Stats and points are matched to the fixture by the first entry with its mId.
        val stats = playerDetailStats?.stats?.firstOrNull { it.mId == fixture.mId }
        val points = playerDetailStats?.points?.firstOrNull { it.mId == fixture.mId }
        return when (fixture.matchStatus?.toIntOrNull().toMatchStatus() ?: MatchStatusEnum.IS_UPCOMING) {
            // An upcoming match shows the player's contention text, or nothing without one.
            MatchStatusEnum.IS_UPCOMING -> currentState.player.trained.takeIf { it.isNotEmpty() }
                ?.let { StatsUiModel.NextGameContention(it) }

            MatchStatusEnum.IS_LOCK, MatchStatusEnum.IS_FINISHED -> {
                // A not-played card appears only for a finished match with no oF above 0. A locked
                // match in the same case still lists rows.
                if ((stats?.oF ?: 0) <= 0 && MatchStatusEnum.IS_FINISHED.value.toString() == fixture.matchStatus) {
                    StatsUiModel.DidNotPlay(store.getTranslation("matchNotPlayed") { "Did not play" }, true)
                } else {
                    // Only stat keys with a positive value and a point value for this match are
                    // listed. For mOM a count of 1 omits the number; the row is flagged.
                    val statsItems = store.config?.statsKeys?.mapNotNull { key ->
                        val statValue = stats?.getStats(key)?.toInt() ?: return@mapNotNull null
                        // A missing point value drops the key, even when the stat exists.
                        val pointValue = points?.getPoints(key)?.toInt() ?: return@mapNotNull null
                        // A zero or negative stat drops the key.
                        if (statValue <= 0) return@mapNotNull null
                        val label = store.getTranslation(getStatsTransKey(statValue, key))
                        if (key == "mOM") {
                            StatsItem("${if (statValue == 1) "" else "$statValue"} $label", pointValue.toString(), true)
                        } else {
                            StatsItem("$statValue $label", pointValue.toString())
                        }
                    } ?: emptyList()
                    // With no points the total reads " 0 <label>". The total shows only when at
                    // least one row exists.
                    val totalPoints = points?.tPoints ?: 0
                    // The third argument hides the total when no rows exist.
                    StatsUiModel.Stat(
                        " $totalPoints ${store.getTranslation(totalPoints.getPtsTransKey())}",
                        statsItems,
                        statsItems.isNotEmpty()
                    )
                }
            }
        }
    }

    /**
     * Cancels the poll before the scope is cleared and drops the job reference. viewModelScope's
     * own cancellation on clear would stop it as well.
     */
    override fun onCleared() {
        stopLivePlayerScoringPoll()
        super.onCleared()
    }
}
