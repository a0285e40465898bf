/*
 * Holds the league standings screen's state. On creation it reads the league info bundle from
 * saved state, sets the member subtitle, selects the first drop-down entry, loads new-joinee
 * details, and copies the leaderboard pager's rows and the user's own row into UI state. Selecting
 * a drop-down item rebuilds the header columns and clears the rows. InitializeLeaderboardBody then
 * stores the column widths, initializes the pager and fetches the first page for the current
 * selection. Clicking a row fills the shared private leaderboard provider and emits a navigation
 * effect. The top-level helpers build the member subtitle, the new-joinee card and the column
 * width list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.standings

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.Dp

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.ToggleableHeaderRowData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.domain.analytics.Track
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.league.NewLeagueJoinee
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.league.InviteYourFriendBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.LBDropDownData
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.HeaderData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.rowitem.LeaderboardBodyItemData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper.LeaderBoardPager
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.helper.StandingStatsColumnDataProvider
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserLeaderboardItemBundle
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.SharedPrivateLeaderboardDataProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*------------ Standings --------------*/

private fun Store.getStandingMembersSubtitle(members: Int, joinedSeasonCount: String) = if(members == 1) {
    // Only a count of exactly 1 uses the singular label, with "member" as its default text. Every
    // other count, including the 0 used when no bundle exists, gets the plural label. The number
    // shown comes from joinedSeasonCount, not from members; for example, members 1 with notation
    // "1" gives "1 member".
    String.format("$joinedSeasonCount %s", getTranslation("lgLabelMember") { "member" })
} else  {
    String.format("$joinedSeasonCount %s", getTranslation("lgMembers") { "members" })
}

/**
 * Builds the message card announcing managers that will join the league, or null when there are none.
 */
fun getNewJoineeMessageData(data: NewJoineeData?, store: Store): NewJoineeMessageCardData? {
    // A null input gives no card. A cnt that is missing or not a number counts as 0, which also
    // yields no message.
    if (data == null) return null
    val newJoineeCount = data.cnt?.toIntOrNull() ?: 0
    // The count picks the text: 0 gives none, 1 names the single joinee, and any other count fills
    // {{playerCount}}. For example, cnt "3" gives "3 managers will be added to the league after
    // the next points calculation."
    val newJoineeMessage = when {
        newJoineeCount == 0 -> null
        newJoineeCount == 1 -> {
            // With a count of 1 the first lgDet entry is named. It reads "You" when its guid
            // matches the current user, otherwise its userName, or "-" when that is null. An empty
            // lgDet leaves newJoinee null, so no card is built even though the count is 1.
            val lgDet = data.lgDet.firstOrNull()
            val newJoinee = lgDet?.let { if (it.guid == store.user?.guid) store.getTranslation("youNew") { "You" } else it.userName ?: "-" }
            newJoinee?.let {
                store.getTranslation("new_joinee_message_single") {
                    "{{username}} will be added to the league after the next points calculation."
                }.replace("{{username}}", it)
            }
        }
        else -> store.getTranslation("new_joinee_message") {
            "{{playerCount}} managers will be added to the league after the next points calculation."
        }.replace("{{playerCount}}", newJoineeCount.toString())
    }
    // The card keeps the parsed count along with the text, e.g. totNewJoineeCount 3 for cnt "3".
    return newJoineeMessage?.let { NewJoineeMessageCardData(message = it, totNewJoineeCount = newJoineeCount) }
}

/**
 * Widths follow the order of toggleableColumns, and ids missing from the map are skipped, so the
 * result can be shorter than the column list. For example, a map {a: 40dp, c: 60dp} with columns
 * a, b, c gives [40dp, 60dp].
 */
fun Map<String, Dp>.getWidthList(toggleableColumns: List<ToggleableHeaderRowData>): List<Dp> {
    val list = mutableListOf<Dp>()
    toggleableColumns.forEach { item ->
        val dp = this[item.id]
        if (dp != null) {
            list.add(dp)
        }
    }
    return list
}

@HiltViewModel
class LeagueStandingViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    internal val store: Store,
    private val pager: LeaderBoardPager,
    internal val standingStatsColumnDataProvider: StandingStatsColumnDataProvider,
    private val getFixtures: GetFixtures,
    private val getNewJoineeData: NewLeagueJoinee,
    internal val track: Track
) : BaseViewModel<StandingUiEvent, StandingUiState, StandingUiEffect>() {

    companion object {
        private const val TAG = "StandingViewModel"
    }

    init {
        // A missing "league_info" entry leaves the bundle null. The subtitle then shows the "0"
        // notation with the plural label, and neither the drop-down selection nor the new-joinee
        // fetch runs.
        val leagueInfoBundle = savedStateHandle.get<LeagueInfoBundle>("league_info")
        setState {
            val user = CurrentUser.user
            val members = leagueInfoBundle?.members ?: 0
            val memberNotation = leagueInfoBundle?.memberNotation ?: "0"

            // loadMoreCount falls back to 50 when the config or its page2loadMoreCount is absent.
            copy(
                user = user,
                leagueInfoBundle = leagueInfoBundle,
                subTitleMembersInfo = store.getStandingMembersSubtitle(
                    members,
                    memberNotation
                ),
                loadMoreCount = store.config?.page2loadMoreCount ?: 50
            )
        }

        // Each child coroutine runs on its own, so the drop-down selection, the new-joinee fetch
        // and the two pager collectors proceed without waiting on one another.
        viewModelScope.launch {
            launch {
                if (leagueInfoBundle == null) return@launch
                // Only the first loaded entry is selected, through the same event the screen
                // sends. An empty list selects nothing.
                getDropDownItems().firstOrNull()?.let { handleEvent(StandingUiEvent.SelectDropDownItem(it)) }
            }
            // The fetch uses lastShowLeaderboardMDFromFixture as it stands at this moment. A null
            // result, whether an error or missing data, leaves newJoineeDetails unchanged.
            launch { leagueInfoBundle?.let { getNewJoineeDetails(it)?.let { setState { copy(newJoineeDetails = it) } } } }
            // The pager's rows and the user's own row, as each page comes.
            launch { pager.leaderboard.collect { setState { copy(bodyRowData = it) } } }
            // Self rows that are not a LeaderboardItem are stored as null, so the pinned own row
            // disappears.
            launch { pager.selfLeaderboardItems.collect { setState { copy(myLeaderboardRowData = it as? LeaderboardBodyItemData.LeaderboardItem) } } }
        }
    }

    /**
     * Used only when optimizeLeaderboardApiCallHit is on. It remembers the selection the body was
     * last initialized for.
     */
    private var lastDropDownSelected: LBDropDownData? = null

    /**
     * Both jobs are kept so that a new call can cancel the previous one before starting its own.
     */
    private var screenTrackingJob: Job? = null
    private var sortingToggleJob: Job? = null

    /**
     * The loader receives this view model and runs on the Default dispatcher.
     */
    internal suspend fun getDropDownItems(): List<LBDropDownData> = withContext(Dispatchers.Default) {
        DropDownItemsLoader(this@LeagueStandingViewModel).invoke()
    }

    /**
     * The fixtures as stored, without player points; a missing or failed list gives none.
     */
    internal suspend fun loadFixtures(): List<Fixture> =
        getFixtures(false, false).firstOrNullNonLoading()?.data ?: emptyList()

    /**
     * The call runs on the IO dispatcher. The matchday sent is lastShowLeaderboardMDFromFixture
     * raised to at least 1, so 0 or a negative value becomes 1. A successful result's data is cast
     * to NewJoineeData, and an error gives null.
     */
    internal suspend fun getNewJoineeDetails(leagueInfoBundle: LeagueInfoBundle): NewJoineeData? =
        withContext(Dispatchers.IO) {
            when (
                val result = getNewJoineeData(
                    leagueInfoBundle.leagueId,
                    currentState.lastShowLeaderboardMDFromFixture.coerceAtLeast(1)
                )
            ) {
                is ResourceNew.Success -> result.data as NewJoineeData
                is ResourceNew.Error -> null
            }
        }

    /**
     * An entry is built only when every check passes. There must be a fixture for the matchday
     * with showLeaderboards 1 and leagueIndent 1, a config, and a visible filter under
     * "md<matchdayId>" that has an mdID. The label and header keys use that mdID, while the
     * tracking key uses matchdayId.
     */
    internal fun getPrivateLeagueCategory(matchdayId: Int, fixtures: List<Fixture>): LBDropDownData? {
        val roundFixture = getRoundFixture(matchdayId, fixtures) ?: return null
        if (roundFixture.showLeaderboards != 1 || roundFixture.leagueIndent != 1) return null
        val config = store.config ?: return null
        val leaderboard = config.privateLeagueLeaderboardFilter?.get("md$matchdayId")
            ?.takeIf { it.isVisible == true } ?: return null
        val mdID = leaderboard.mdID ?: return null
        val headerTitle = store.getTranslation("leaderBoardHeader_MD$mdID")
        return LBDropDownData(
            "md$mdID",
            store.getTranslation("rd$mdID") { "MD $mdID" },
            mdID.toInt(),
            0,
            // Falls back to the total points label when the header translation is missing
            if (headerTitle.isEmpty() || headerTitle.contains("-")) {
                // A header title that contains a dash is treated the same as an empty one and
                // replaced by the total points label.
                store.getTranslation("standing_tot_pts")
            } else {
                headerTitle
            },
            2,
            false,
            true,
            false,
            false,
            config.mdTrackingKey["md$matchdayId"]
        )
    }

    /**
     * When several fixtures share an mdId, only the first is used.
     */
    private fun getRoundFixture(matchdayId: Int, fixtures: List<Fixture>): Fixture? =
        fixtures.firstOrNull { it.mdId == matchdayId }

    private fun isLeaderboardFilterMDContains(mdId: Int): Boolean =
        store.config?.privateLeagueLeaderboardFilter?.get("md$mdId")?.isVisible == true

    /**
     * The result is false when the league code is not listed or mdId is the last matchday. Past
     * the phase's last matchday, which defaults to 8, a present category gives true. Without one,
     * the answer depends on the next matchday: with phase end 8 and mdId 9, it is true only if 10
     * is in matchdayIds and filter "md10" is visible. Up to the phase end, defaultValue is
     * returned, or true when it is null.
     */
    internal fun isMDRoundTotalPts(
        mdId: Int,
        privateLeagueCategory: LBDropDownData?,
        defaultValue: Boolean?,
        matchdayIds: List<Int>
    ): Boolean {
        if (!isPrivateLeagueCodeContain()) return false
        val constraints = store.constraints
        val config = store.config
        if (constraints?.lastMatchdayId == mdId) return false
        val phaseLastMdId = config?.leaderBoardPhaseLastMdId ?: 8
        if (mdId > phaseLastMdId) {
            if (privateLeagueCategory != null) return true
            val nextMdId = mdId + 1
            return matchdayIds.contains(nextMdId) && isLeaderboardFilterMDContains(nextMdId)
        }
        return defaultValue ?: true
    }

    /**
     * The result is false when there is no bundle, no league code, no config or no code list.
     */
    internal fun isPrivateLeagueCodeContain(): Boolean {
        val leagueCode = currentState.leagueInfoBundle?.leagueCode ?: return false
        return store.config?.privateLeagueCodes?.contains(leagueCode) == true
    }

    // Moves the league phase entry next to the last matchday 8 entry
    internal fun moveLeaguePhaseCategory(list: MutableList<LBDropDownData>): List<LBDropDownData> {
        // The list is changed in place and also returned. The phase entry is removed before it is
        // inserted, which is why the target index shifts. For example, [P, a, M8] becomes [a, P,
        // M8], placing the entry before the matchday-8 entry, while [M8, a, P] becomes [M8, P, a],
        // placing it after.
        val phaseIndex = list.indexOfFirst { it.phId == 1 }
        val lastMdIndex = list.indexOfLast { it.mdId == 8 }
        if (phaseIndex != -1 && lastMdIndex != -1) {
            list.add(if (lastMdIndex > phaseIndex) lastMdIndex - 1 else lastMdIndex + 1, list.removeAt(phaseIndex))
        }
        return list
    }

    /**
     * Calls inside this class resolve to this private member, because a member takes precedence
     * over an extension function of the same name.
     */
    private fun startTrackingScreenChanges() {
        // The earlier tracking job is cancelled so only one runs at a time. Each matchday picked
        // in the drop-down is tracked once, with the league's screen params.
        screenTrackingJob?.cancel()
        screenTrackingJob = viewModelScope.launch {
            // Duplicates are judged by the pair's first value only, so a change confined to the
            // second value does not track again.
            uiState.map { trackingScreenParams(it.leagueInfoBundle, it.selectedDropDownItem) }
                .distinctUntilChangedBy { it.first }
                .collect(TrackingScreenCollector(this@LeagueStandingViewModel))
        }
    }

    /**
     * The header starts with a width of 190dp, empty text and no toggleable columns. The rank text
     * and columns arrive with the first drop-down selection.
     */
    override fun createInitialState(): StandingUiState {
        return StandingUiState(
            headerData = HeaderData(
                width = 190.dp,
                text = "",
                toggleableColumns = emptyList()
            ),
            bodyRowData = emptyList()
        )
    }

    override fun handleEvent(event: StandingUiEvent) {
        
        when (event) {
            is StandingUiEvent.InitializeLeaderboardBody -> {
                
                // With the flag on, a repeat call for the same selection returns early once rows
                // are loaded, keeping the current widths and pager state. With the flag off, every
                // call re-initializes the pager.
                val opt = store.config?.optimizeLeaderboardApiCallHit ?: false
                if (opt) {
                    
                    if (lastDropDownSelected == currentState.selectedDropDownItem && currentState.bodyRowData.isNotEmpty()) {
                        return
                    }

                    lastDropDownSelected = currentState.selectedDropDownItem
                }
                setState {
                    copy(
                        columnWidths = event.widthList
                    )
                }

                // Nothing runs without both a user guid and a league bundle.
                currentState.user?.guid?.let { userGuid ->
                    currentState.leagueInfoBundle?.let { leagueInfo ->
                        viewModelScope.launch {
                            // Initialization and the first-page fetch share one coroutine, so the
                            // fetch always follows initialize. The fetch reads the selection as it
                            // is when initialize returns.
                            pager.initialize(userGuid, leagueInfo, currentState.lastShowLeaderboardMDFromFixture,
                                headers = currentState.headerData.toggleableColumns, columnWidth = event.widthList)
                            currentState.selectedDropDownItem?.let { handleEvent(StandingUiEvent.FetchFirstPage(it)) }
                        }
                    }
                }
            }

            is StandingUiEvent.ToggleColumn -> {
                // Only the newest toggle's job is kept. It refetches the first page for the
                // current selection and does nothing when no item is selected.
                sortingToggleJob?.cancel()
                sortingToggleJob = viewModelScope.launch {
                    currentState.selectedDropDownItem?.let { handleEvent(StandingUiEvent.FetchFirstPage(it)) }
                }
            }

            is StandingUiEvent.FetchFirstPage -> {
                // The drop-down item's filter fields are passed through to the pager unchanged.
                event.dropDownItem.let { dropDownItem ->
                    pager.fetchFirstPage(
                        LeaderBoardPager.FetchPagerParam(
                            dropDownItem.mdId,
                            dropDownItem.phId,
                            dropDownItem.optType,
                            dropDownItem.isPhase,
                            dropDownItem.isMd,
                            dropDownItem.isOverall
                        )
                    )
                }
            }

            is StandingUiEvent.ClickLeaderboardItem -> {
                // Disabled rows ignore clicks.
                if (!event.leaderboardItem.isDisabled) {
                    event.leaderboardItem.let { item ->
                        val league = currentState.leagueInfoBundle
                        SharedPrivateLeaderboardDataProvider.leagueName = league?.leagueName ?: "-"
                        // Every LeaderboardItem row in the body becomes a bundle, and other row
                        // kinds are dropped. The selection's mdId defaults to 1 when nothing is
                        // selected.
                        SharedPrivateLeaderboardDataProvider.allOtherUserList = currentState.bodyRowData.mapNotNull {
                            if (it is LeaderboardBodyItemData.LeaderboardItem) {
                                val mdIdFilterKey = getPrivateLeagueLeaderboardFilterKey(currentState.selectedDropDownItem?.mdId ?: 1)
                                println("MDID filter -> $mdIdFilterKey")
                                OtherUserLeaderboardItemBundle(
                                    guid = it.guid,
                                    teamName = it.teamName,
                                    userName = it.userName,
                                    mdId = mdIdFilterKey,
                                    isPhase = currentState.selectedDropDownItem?.isPhase ?: false,
                                    leagueRankMdId = currentState.selectedDropDownItem?.mdId ?: 1,
                                    leagueRank = it.rank,
                                    leagueTrend = it.trend,
                                    isOtherUserTeamAvailable = !it.isDisabled
                                )
                            } else {
                                null
                            }
                        }
                        // This is the user's own pinned row. When it is missing, the bundle falls
                        // back to "", "-" and NEUTRAL.
                        val list = currentState.myLeaderboardRowData
                        val myTeamRow = currentState.bodyRowData.filterIsInstance<LeaderboardBodyItemData.LeaderboardItem>().find { it.guid == currentState.user?.guid }
                        // No navigation happens without a league bundle.
                        league?.let { l ->
                            setEffect {
                                // When the overall view is selected, both bundles carry mdId 0.
                                // Otherwise they carry the filter key mapped from the selected
                                // matchday.
                                StandingUiEffect.NavigateToOtherUserTeam(
                                    leagueInfoBundle = l,
                                    currentClickUserTeam = OtherUserLeaderboardItemBundle(
                                        guid = item.guid,
                                        teamName = item.teamName,
                                        userName = item.userName,
                                        mdId = if (currentState.selectedDropDownItem?.isOverall == true) 0 else getPrivateLeagueLeaderboardFilterKey(currentState.selectedDropDownItem?.mdId ?: 1),
                                        isPhase = currentState.selectedDropDownItem?.isPhase ?: false,
                                        leagueRankMdId = currentState.selectedDropDownItem?.mdId ?: 1,
                                        leagueRank = item.rank,
                                        leagueTrend = item.trend,
                                        isOtherUserTeamAvailable = !item.isDisabled
                                    ),
                                    myTeamUserTeam = OtherUserLeaderboardItemBundle(
                                        guid = list?.guid ?: "",
                                        teamName = list?.teamName ?: "",
                                        userName = list?.userName ?: "",
                                        mdId = if (currentState.selectedDropDownItem?.isOverall == true) 0 else getPrivateLeagueLeaderboardFilterKey(currentState.selectedDropDownItem?.mdId ?: 1),
                                        isPhase = currentState.selectedDropDownItem?.isPhase ?: false,
                                        leagueRankMdId = currentState.selectedDropDownItem?.mdId ?: 1,
                                        leagueRank = list?.rank ?: "-",
                                        leagueTrend = list?.trend ?: TrendEnum.NEUTRAL,
                                        isOtherUserTeamAvailable = !item.isDisabled
                                    )
                                )
                            }
                        }
                    }
                }
            }

            is StandingUiEvent.SelectDropDownItem -> {
                // Selecting an item clears the rows, the own row and the column widths but does
                // not fetch anything. The body loads once InitializeLeaderboardBody follows. The
                // columns depend on dashboard availability, on whether a public league type is
                // set, and on the new-joiner flag.
                setState {
                    val isPrivateLeagueRankingTabVisible =
                        leagueInfoBundle?.let {
                            isPrivateLeagueDashboardAvailable(it.members, store)
                        }
                            ?: false
                    val isPublicLeague: Boolean = leagueInfoBundle?.publicLeagueType != null
                    val columns = standingStatsColumnDataProvider.getStatsColumnHeaders(
                        isPrivateLeagueRankingTabVisible, isPublicLeague, currentState.lastShowLeaderboardMDFromFixture, event.dropDownData, currentState.leagueInfoBundle?.isNewJoiner ?: false
                    )
                    copy(
                        selectedDropDownItem = event.dropDownData,
                        headerData = HeaderData(
                            width = 190.dp,
                            text = store.getTranslation("lgLeaderboardRank") { "Rank" },
                            toggleableColumns = columns
                        ),
                        bodyRowData = emptyList(), 
                        myLeaderboardRowData = null,
                        columnWidths = emptyMap()
                    )
                }
                        }

            // The invite popup is shown only when a league bundle exists.
            StandingUiEvent.InviteButtonClick -> {
                currentState.leagueInfoBundle?.let { setEffect { StandingUiEffect.ShowInvitePopup(InviteYourFriendBundle(it.leagueCode, it.leagueShareLoad)) } }
            }

            StandingUiEvent.LeagueSettingButtonClick -> {
                currentState.leagueInfoBundle?.let { setEffect { StandingUiEffect.NavigateToLeagueSetting(it) } }
            }

            StandingUiEvent.LoadMore -> {
                pager.loadMore()
            }

            StandingUiEvent.SponsorBannerClick -> {
                setEffect { StandingUiEffect.NavigateToSponsorPage }
            }

            is StandingUiEvent.ManagerAddedDisclosureClick -> {
                // Nothing is shown until the new-joinee details have loaded.
                currentState.newJoineeDetails?.let {
                    setEffect { StandingUiEffect.ShowManagerAddedScreen(it) }
                }
            }

            StandingUiEvent.TrackScreen -> {
                startTrackingScreenChanges()
            }
        }
    }

    

    /**
     * The method finds the filter entry whose mdID equals index and returns the digits of that
     * entry's key. For example, key "md10" with mdID 9 turns index 9 into 10. No match, a key with
     * no digits, or any exception returns index unchanged.
     */
    fun getPrivateLeagueLeaderboardFilterKey(index: Int): Int {
        return try {
            val action = store.config?.privateLeagueLeaderboardFilter?.entries?.find {
                it.value.mdID == index
            }?.key
            val numberString = action?.filter { it.isDigit() }
            numberString?.toIntOrNull() ?: index
        } catch (ex: Exception) {
            index
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The pager is disposed along with the view model's scope.
        pager.dispose()
    }
}
