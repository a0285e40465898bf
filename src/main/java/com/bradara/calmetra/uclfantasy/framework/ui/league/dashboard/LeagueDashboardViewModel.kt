/*
 * Runs the private league dashboard screen. On creation it reads the league bundle, user and
 * latest matchday into state and follows the live-game flag to show or clear a note. A FetchData
 * event then loads the leaderboard, new-joinee data and league stats. The results reach
 * LeagueDashboardUiState in two copies: leaderboardState sets header and invite data, then
 * detailsState sets standings and stat cards and ends loading. Top-level helpers build the members
 * subtitle, percentages and the standing window. Click events become one-shot effects, and member
 * clicks first store the league name and standings on SharedPrivateLeaderboardDataProvider.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueDetailCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueMDStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.PrivateLeagueOverallStatsCardType
import com.bradara.calmetra.uclfantasy.business.domain.config.getTeamLogoUrl
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.gamercard.TrendEnum
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboardParam
import com.bradara.calmetra.uclfantasy.business.domain.new_joinee.NewJoineeData
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.interactor.league.NewLeagueJoinee
import com.bradara.calmetra.uclfantasy.business.interactor.league.privatedetail.GetPrivateLeagueStatsInfo
import com.bradara.calmetra.uclfantasy.business.utils.ResourceNew
import com.bradara.calmetra.uclfantasy.framework.datasource.mappers.getPlayerImageUrl
import com.bradara.calmetra.uclfantasy.framework.helper.compose.withPointsLabel
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.InviteYourFriendBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.isManagerOfMDCardVisible
import com.bradara.calmetra.uclfantasy.framework.ui.league.isTopManagerCrownVisibleInStanding
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.LeagueMatchDayStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.LeagueMDStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.PlayerLeagueStatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.md_stats.model.TeamLeagueStatsItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.OverallLeagueStatsUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard.compose.overall_stats.model.OverallStatsCardUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.LeagueCreatedSuccessfully
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.mapToMemberUiItem
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.getNewJoineeMessageData
import com.bradara.calmetra.uclfantasy.framework.ui.league.standings.compose.NewJoineeMessageCardData
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.OtherUserLeaderboardItemBundle
import com.bradara.calmetra.uclfantasy.framework.ui.otheruserteam.SharedPrivateLeaderboardDataProvider
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fallback label for the members translation.
 */
private fun membersLabel(): String = "members"

/**
 * Subtitle for members section: [prefix] followed by the translated members label.
 * Returns an empty string when [memberCount] <= 1.
 */
internal fun getMembersSubtitle(store: Store, memberCount: Int, prefix: String): String {
    // Only counts above one get a subtitle. For example, count 12 with prefix "12" and no
    // "lgMembers" translation gives "12 members". The prefix goes into the format pattern itself,
    // and the translated label fills the %s.
    return if (memberCount > 1) {
        String.format("$prefix %s", store.getTranslation("lgMembers") { membersLabel() })

    } else {
        ""
    }
}




/**
 * Returns the integer percentage of [total] that [part] represents.
 * Example: part=3, total=5 → 60
 */
fun percentOf(part: Int, total: Int): Int =
    if (part == 0) 0 else ((part.toFloat() / total.toFloat()) * 100).roundToInt()

/**
 * Takes up to [limit] members from the list around the current user and marks
 * the current user's item.
 */
fun List<MemberUiItem>.takeMemberUiItemsForDashboardStanding(
    myGuid: String,
    limit: Int = 5
): List<MemberUiItem> {
    // Lists of limit rows or fewer come back whole, since every branch below then spans the full
    // list.
    val size = minOf(limit, this.size)
    // A user who is not in the list is treated as index 0, which yields the first size rows.
    val currentIndex = indexOfFirst { it.guid == myGuid }.coerceAtLeast(0)


    val indexInfo = currentIndex - 0
    val indexToLast = this.size - 1 - currentIndex
    val absUpper = abs(indexInfo)
    val absLower = abs(indexToLast)
    // At either end the window is pinned to that end. With 10 rows, a user first gets rows 0..4
    // and a user last gets rows 5..9.
    val subList = if (absUpper == 0 || absLower == 0) {
        if (absUpper == 0) {
            subList(0, size)
        } else {
            subList(currentIndex - (size - 1), this.size)
        }
    } else if (absUpper == 1 || absLower == 1) {
        if (absUpper == 1) {
            subList(0, size - 1 + currentIndex)
        } else {
            subList(this.size - size, this.size)
        }
    } else {
        // Otherwise the user is centred. Size 5 gives half 2, so with 10 rows and the user at
        // index 6 the range is 4 until 9, which is rows 4..8. An odd size puts equal rows on each
        // side; an even size puts one fewer row below the user.
        val half = size / 2
        subList(
            currentIndex - half,
            currentIndex + half + (if (size % 2 != 0) 1 else 0)
        )
    }

    // isSelf is recomputed on every copy, so only the user's row is true.
    return subList.map { item ->
        item.copy(isSelf = item.guid == myGuid)
    }
}

/**
 * Expects a LeagueInfoBundle under "league_info" in the saved state. Without it the subtitle is
 * empty, the invite card shows, and no leaderboard or stats are fetched.
 */
@HiltViewModel
internal class LeagueDashboardViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getPrivateLeaderBoard: GetPrivateLeaderboard,
    private val getPrivateLeagueStatsInfo: GetPrivateLeagueStatsInfo,
    private val store: Store,
    private val gameState: GameState,
    private val getNewJoineeData: NewLeagueJoinee
) : BaseViewModel<LeagueDashboardUiEvent, LeagueDashboardUiState, LeagueDashboardUiEffect>() {

    /**
     * All steps run in one coroutine, so the initial state is set before the note collector starts
     * and before the creation message is sent.
     */
    init {

        viewModelScope.launch {

            // The user and latest leaderboard matchday are read only here. Later changes do not
            // reach currentAvailableLeaderboardMdId, which every later fetch and effect uses.
            val user = CurrentUser.user
            val bundle = savedStateHandle.get<LeagueInfoBundle>("league_info")
            // A missing bundle gives 0 members, which yields an empty subtitle and the invite
            // card.
            val leagueMembers = bundle?.members ?: 0
            val latestMdId = gameState.latestLeaderboardGameDayId
            setState { initialState(bundle, leagueMembers, latestMdId, user, this) }

            updateDashboardNote()

            // When this key holds nothing, or its message is null, no effect is sent after the
            // pause.
            val leagueCreatedSuccessfully = savedStateHandle.get<LeagueCreatedSuccessfully>("league_created_successfully")
            val successEvent = leagueCreatedSuccessfully?.message

            // Short pause before showing the "league created" message
            delay(350)
            successEvent?.let { setEffect { LeagueDashboardUiEffect.ShowMessage(it) } }
        }
    }

    private fun initialState(
        bundle: LeagueInfoBundle?,
        leagueMembers: Int,
        latestMdId: Int,
        user: User?,
        state: LeagueDashboardUiState
    ): LeagueDashboardUiState {
        // The configured detail-page card order is copied into cardOrder as-is. A missing config
        // or list gives an empty order.
        val reactionsType = store.config?.privateLeagueDetailPage.orEmpty()
        // The subtitle prefix prefers the bundle's memberNotation and otherwise uses the raw
        // count.
        return state.copy(
            bundle = bundle,
            currentAvailableLeaderboardMdId = latestMdId,
            user = user,
            subTitleMembersInfo = getMembersSubtitle(
                store = store,
                memberCount = leagueMembers,
                prefix = bundle?.memberNotation ?: leagueMembers.toString()
            ),
            // Alone in the league: the invite card takes the page.
            showInviteUi = (bundle?.members ?: 0) <= 1,
            cardOrder = reactionsType,
        )
    }

    /**
     * Collects isGameLive for the ViewModel's lifetime. Each true value sets the note saying
     * league info waits for points, and each false value clears it.
     */
    private fun updateDashboardNote() {
        store.isGameLive.onEach {
            if (it) {
                setState { leagueDashboardActionStatusNote(store) }
            } else {
                setState { latestLeagueDashboardStatsNote() }
            }
        }.launchIn(viewModelScope)
    }

    private suspend fun fetchInitialLeaderboardData(bundle: LeagueInfoBundle): PrivateLeaderboard? {
        // Only the league id and the two page counts vary here. page1loadMoreCount falls back to
        // 50 when config lacks it.
        val paramForData = PrivateLeaderboardParam(
            bundle.leagueId,
            0,
            0,
            1,
            1,
            store.config?.page1loadMoreCount ?: 50,
            store.config?.page1loadMoreCount ?: 50
        )

        // Null data sends the caller to its bundle fallbacks.
        return getPrivateLeaderBoard(paramForData).data
    }

    /**
     * Runs on each FetchData event. It marks loading first and clears it in detailsState, which is
     * reached even when the stats call returns an error or stats are not requested.
     */
    private fun fetchLeagueDetailDataAndSetIntoState() {

        viewModelScope.launch {

            setState { leagueDashboardLoadingState() }
            // This is the bundle first passed in and is used only for fallback values. The fetches
            // below use the state's bundle, which stays null until init has set it.
            val bundle = savedStateHandle.get<LeagueInfoBundle>("league_info")
            val order = store.config?.privateLeagueDetailPage.orEmpty()
            // These stay null unless the stats call succeeds with matching data. A null model
            // leaves its card out of the final state.
            var mdStatsUi: LeagueMatchDayStatsUiModel? = null
            var overallStatsUi: OverallLeagueStatsUiModel? = null
            var managerUiModel: ManagerOfTheDayUiModel? = null
            // Without a bundle in state, no leaderboard is requested.
            val leaderboardData = currentState.bundle?.let { fetchInitialLeaderboardData(it) }
            // The joinee lookup needs a matchday of at least 1, so the default -1 is sent as 1.
            val leagueJoineeData = currentState.bundle?.leagueId?.let { leagueId ->
                getNewJoineeData(
                    leagueId,
                    currentState.currentAvailableLeaderboardMdId.takeIf {
                        it >= 1
                    } ?: 1).data

            }
            val leagueJoineeMessageData = getNewJoineeMessageData(leagueJoineeData, store)

            // The fresh leaderboard, or null, is stored on the shared provider before any card is
            // built.
            SharedPrivateLeaderboardDataProvider.privateLeaderboard = leaderboardData

            // Each header value prefers the leaderboard, then the bundle, then an empty or zero
            // default. For example, no leaderboard and a bundle of 8 members give 8.
            val leagueName = leaderboardData?.leagueName ?: bundle?.leagueName.orEmpty()
            val totalMembers = leaderboardData?.totalMembers ?: bundle?.members ?: 0
            val totalMembersNotation = leaderboardData?.totalMembersNotation ?: bundle?.memberNotation ?: "0"

            // Standings come from the leaderboard's rest rows and the podium from its initial
            // rows. Both mark the user's row by guid and apply the crown rule for the current
            // matchday. mapNotNull drops any row the mapper returns as null.
            val standings = leaderboardData?.rest?.mapNotNull { it.mapToMemberUiItem(currentState.user?.guid.orEmpty(), currentState.currentAvailableLeaderboardMdId,
                isTopManagerCrownVisibleInStanding(currentState.currentAvailableLeaderboardMdId,gameState.gameDays.value)) }.orEmpty()
            val podium = leaderboardData?.initial?.mapNotNull { it.mapToMemberUiItem(currentState.user?.guid.orEmpty(), currentState.currentAvailableLeaderboardMdId,
                isTopManagerCrownVisibleInStanding(currentState.currentAvailableLeaderboardMdId,gameState.gameDays.value)) }.orEmpty()

            // Header, invite code and joinee data are set now, before the stats call, so they
            // appear while isLoading is still true.
            setState { leaderboardState(leaderboardData, leagueName, totalMembers, totalMembersNotation, leagueJoineeData,leagueJoineeMessageData, store) }

            // Stats are only requested when isPrivateLeagueDashboardAvailable allows it for this
            // member count. Otherwise all three card models stay null.
            if (isPrivateLeagueDashboardAvailable(totalMembers,store)) {

            // One request serves the manager, matchday and overall cards, so it is made when the
            // configured order holds any of them.
            val hasMdStats = order.contains(PrivateLeagueDetailCardType.MD_MANAGER_CARD)
                    || order.contains(PrivateLeagueDetailCardType.MD_STAT_CARDS)
                    || order.contains(PrivateLeagueDetailCardType.OVERALL_STAT_CARDS)

            if (hasMdStats) {
                // A missing bundle sends an empty league id. The matchday is the one captured in
                // init.
                val data = getPrivateLeagueStatsInfo(
                    currentState.bundle?.leagueId.orEmpty(),
                    currentState.currentAvailableLeaderboardMdId
                )
                // An error leaves all three models null, so the final state has no stat cards.
                when (data) {
                    is ResourceNew.Error -> Unit
                    is ResourceNew.Success -> {
                        val response = data.data
                        // The manager card needs topPerformer from the shared provider, which this
                        // method does not set, plus the visibility rule for this matchday.
                        val matchTop = SharedPrivateLeaderboardDataProvider.topPerformer
                        managerUiModel = if (matchTop != null && isManagerOfMDCardVisible(currentState.currentAvailableLeaderboardMdId, gameState.gameDays.value)) {
                            val fullName = matchTop.fullName ?: "-"
                            // Points arrive as text: "42" becomes 42.0, and missing or unparsable
                            // text counts as 0.0.
                            val points = matchTop.currentGamedayPoints?.toDoubleOrNull() ?: 0.0
                            val formattedPoints = points.withPointsLabel(store)
                            // The row is searched only in the rest-based standings, so it is null
                            // when the manager is not among them.
                            val item = standings.find { it.guid == matchTop.guid }
                            ManagerOfTheDayUiModel(fullName, formattedPoints, item)
                        } else null

                        // These flags only decide whether the matchday block is built. Each card
                        // re-checks its own list below.
                        val mostOwnedPlayersCount = response?.playerStats?.isNotEmpty() == true
                        val mostOwnedCaptainCount = response?.captainStats?.isNotEmpty() == true
                        val mostPopularTeamCount = response?.teamStats?.isNotEmpty() == true

                        if (mostOwnedPlayersCount || mostOwnedCaptainCount || mostPopularTeamCount) {

                            // The user's row is taken from the leaderboard's initial rows. It
                            // supplies the owned players and captain used for highlighting.
                            val userItem = leaderboardData?.initial?.find { it.guid == currentState.user?.guid }
                            // The matchday name replaces {{match_day}}. With matchday 3 the key
                            // "md_3" is looked up, and "Matchday -" is the fallback.
                            val title = store.getTranslation("match_day_stats", { "{{match_day}} stats" })
                                .replace("{{match_day}}", store.getTranslation("md_${currentState.currentAvailableLeaderboardMdId}", { "Matchday -" }))
                            // Cards follow the config mdStatCards order. A type whose list is
                            // missing or empty maps to null and is dropped.
                            val mdCards = store.config?.mdStatCards?.mapNotNull { cardType ->
                                when (cardType) {
                                    PrivateLeagueMDStatsCardType.MOST_OWNED_PLAYER -> {
                                        response?.playerStats?.takeIf { it.isNotEmpty() }?.let {
                                            val cardTitle = store.getTranslation("most_owned_player_card_title", { "Most owned players" })
                                            val emptyText = store.getTranslation("most_owned_player_card_bottom_label", { "In your team" })
                                            // Each row's percentage is count over totalMembers. A
                                            // count of 3 in a league of 12 gives "In 3 of 12
                                            // teams" and 25.
                                            val rows = it.map { stat ->
                                                val imageUrl = store.config?.getPlayerImageUrl(stat.playerId)
                                                val logoUrl = stat.teamId?.let { id -> store.config?.getTeamLogoUrl(id).toString() }
                                                // Players in the user's team get the data01 colour;
                                                // all others get data03.
                                                val iconRes = if (userItem?.userPlayers?.contains(stat.playerId) == true) R.color.uclfantasy_data01 else R.color.uclfantasy_data03
                                                val inTeamsText = store.getTranslation("most_owned_player_in_teams", { "In {{count}} of {{total}} teams" })
                                                    .replace("{{count}}", stat.count.toString())
                                                    .replace("{{total}}", totalMembers.toString())
                                                PlayerLeagueStatsItem(stat.playerId, imageUrl.orEmpty(), logoUrl, stat.playerName, percentOf(stat.count, totalMembers), iconRes, inTeamsText)
                                            }
                                            LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel(cardTitle, R.color.uclfantasy_data01, emptyText, rows, cardType.id.toString())
                                        }
                                    }

                                    PrivateLeagueMDStatsCardType.MOST_OWNED_CAPTAIN -> {
                                        response?.captainStats?.takeIf { it.isNotEmpty() }?.let {
                                            val cardTitle = store.getTranslation("most_captain_card_title", { "Most owned captain" })
                                            val emptyText = store.getTranslation("most_captain_card_bottom_label", { "Your captain" })
                                            val rows = it.map { stat ->
                                                val imageUrl = store.config?.getPlayerImageUrl(stat.playerId)
                                                val logoUrl = stat.teamId?.let { id -> store.config?.getTeamLogoUrl(id).toString() }
                                                // Only the user's matchday captain gets data01.
                                                val iconRes = if (stat.playerId == userItem?.mdCaptain) R.color.uclfantasy_data01 else R.color.uclfantasy_data03
                                                val inTeamsText = store.getTranslation("most_captain_in_teams", { "Captain in {{count}} of {{total}} teams" })
                                                    .replace("{{count}}", stat.count.toString())
                                                    .replace("{{total}}", totalMembers.toString())
                                                PlayerLeagueStatsItem(stat.playerId, imageUrl.orEmpty(), logoUrl, stat.playerName, percentOf(stat.count, totalMembers), iconRes, inTeamsText)
                                            }
                                            LeagueMDStatsCardUiModel.MDPlayersStatCardUiModel(cardTitle, R.color.uclfantasy_data01, emptyText, rows, cardType.id.toString())
                                        }
                                    }

                                    PrivateLeagueMDStatsCardType.MOST_POPULAR_TEAM -> {
                                        response?.teamStats?.takeIf { it.isNotEmpty() }?.let {
                                            val cardTitle = store.getTranslation("most_popular_team_card_title", { "Most popular team" })
                                            val bottomLabel = store.getTranslation("most_popular_team_card_bottom_label", { "Total number of players by team" })
                                            // Team rows carry the raw count, with no percentage.
                                            val rows = it.map { team ->
                                                val logoUrl = store.config?.getTeamLogoUrl(team.teamId).toString()
                                                TeamLeagueStatsItem(logoUrl, team.teamName, team.count)
                                            }
                                            LeagueMDStatsCardUiModel.MDTeamStatCardUiModel(cardTitle, bottomLabel, rows, cardType.id.toString())
                                        }
                                    }
                                }
                            }.orEmpty()

                            // This is set even when mdCards ends up empty, for example when config
                            // lists no matchday card types.
                            mdStatsUi = LeagueMatchDayStatsUiModel(title = title, cardUiModels = mdCards)
                        }

                        // The overall block is built when either part exists, but each card below
                        // still needs its own part.
                        if (response?.overallStats != null || response?.matchDayRecords != null) {
                            val overallTitle = store.getTranslation("overall_stats", { "Overall stats" })
                            val overallCards = store.config?.overallStatCards?.mapNotNull { cardType ->
                                when (cardType) {

                                    PrivateLeagueOverallStatsCardType.MOST_HIGH_SCORE -> {
                                        response?.overallStats?.let { stats ->
                                            val subTitle = when {
                                                // Counts above one use the repeat text, so 3 gives
                                                // "3 x highest MD score". A count of 0 or 1 uses the
                                                // plain label.
                                                stats.totalHighTimeScorer > 1 -> {
                                                    store.getTranslation("x_highest_md_scorer", { "{{count}} x highest MD score" })
                                                        .replace("{{count}}", stats.totalHighTimeScorer.toString())
                                                }
                                                else -> store.getTranslation("highest_md_score", { "Highest MD score" })
                                            }
                                            OverallStatsCardUiModel.TopPerformerStatsCardUiModel(
                                                playerName = stats.managerName,
                                                bottomMessage = subTitle,
                                                playerGuid = stats.guid
                                            )
                                        }
                                    }

                                    // Matchday names come from translation keys made of "rd" plus
                                    // the game day id, such as "rd4" for game day 4.
                                    PrivateLeagueOverallStatsCardType.MATCH_DAY_RECORD -> {
                                        response?.matchDayRecords?.let { record ->
                                            val highest = record.highestPoint.withPointsLabel(store)
                                            val lowest = record.lowestPoint.withPointsLabel(store)
                                            OverallStatsCardUiModel.MatchDayRecordCard(
                                                highestPoints = highest,
                                                lowestPoints = lowest,
                                                highestScoringManagerName = record.highestPerformingManagerName,
                                                lowestScoringManagerName = record.lowestPerformingManagerName,
                                                highestScoringMatchDay = store.getTranslation("rd${record.highestPerformingGameDayId}"),
                                                lowestScoringMatchDay = store.getTranslation("rd${record.lowestPerformingGameDayId}"),
                                            )
                                        }
                                    }
                                }
                            }
                            // A null card list from config becomes an empty one.
                            overallStatsUi = OverallLeagueStatsUiModel(
                                title = overallTitle, cards = overallCards.orEmpty()
                            )
                        }
                    }
                }
            }
            }

            // Reached whether or not stats were requested. It writes whatever models were built
            // and ends loading.
            setState {
                detailsState(
                    standings = standings,
                    podium = podium,
                    mddStats = mdStatsUi,
                    overall = overallStatsUi,
                    managerOfTheDay = managerUiModel,
                )
            }
        }
    }

    private fun updateNameAndMemberCount(leagueName: String, totalMembers: Int) {
        setState {
            copy(
                bundle = bundle?.copy(
                    leagueName = leagueName,
                    members = totalMembers,
                    memberNotation = totalMembers.toString()
                ),
                subTitleMembersInfo = getMembersSubtitle(store, totalMembers, totalMembers.toString())
            )
        }
    }

    /**
     * Empty defaults only; init fills in the real values.
     */
    override fun createInitialState(): LeagueDashboardUiState {
        return LeagueDashboardUiState()
    }

    override fun handleEvent(event: LeagueDashboardUiEvent) {
        when (event) {
            is LeagueDashboardUiEvent.FetchData -> {
                // Each FetchData starts a new load. Earlier loads are not cancelled, so the last
                // one to finish sets the final state.
                fetchLeagueDetailDataAndSetIntoState()
            }

            is LeagueDashboardUiEvent.ViewFullStandingClick -> {
                // Navigation needs a bundle, so without one the click is ignored.
                val bundle = currentState.bundle
                if(bundle != null) {
                    setEffect { LeagueDashboardUiEffect.NavigateToStandingPage(bundle) }
                }
            }

            is LeagueDashboardUiEvent.MdStatsViewAllClick -> {
                setEffect { LeagueDashboardUiEffect.NavigateToMDStatsDetail(event.cardUiModel,currentState.currentAvailableLeaderboardMdId) }
            }

            is LeagueDashboardUiEvent.PlayerItemClick -> {
                setEffect { LeagueDashboardUiEffect.ShowPlayerPopup(event.playerId,currentState.currentAvailableLeaderboardMdId) }
            }

            is LeagueDashboardUiEvent.InviteButtonClick -> {
                // Code and share load come from the bundle, which leaderboardState fills from the
                // leaderboard, or with empty strings when there is none.
                setEffect { LeagueDashboardUiEffect.ShowInvitePopup(InviteYourFriendBundle(currentState.bundle?.leagueCode,currentState.bundle?.leagueShareLoad)) }
            }

            is LeagueDashboardUiEvent.LeagueSettingButtonClickUi -> {
                val bundle = currentState.bundle
                if (bundle != null) {
                    setEffect { LeagueDashboardUiEffect.NavigateToLeagueSettingUi(bundle) }
                }
            }

            is LeagueDashboardUiEvent.SponsorBannerClick -> {
                setEffect { LeagueDashboardUiEffect.NavigateToSponsorPage }
            }

            is LeagueDashboardUiEvent.StandingMemberItemClick -> {
                // A disabled row shows an info bar instead of opening that team.
                if (event.member.isDisabled) {
                    setEffect {
                        LeagueDashboardUiEffect.ShowBottomMessageBar(
                            MessageData.info(
                                message = store.getTranslation("after_first_pc_message_popup", { "You can view other teams once the first match kicks off" }),
                                icon = R.drawable.uclfantasy_ic_leagues_disabled_other_team
                            )
                        )
                    }
                } else {
                    val leagueName = currentState.bundle?.leagueName ?: "-"
                    // The league name and every standings row are stored on the shared provider
                    // before the effect. Each row carries the current matchday as both mdId and
                    // leagueRankMdId.
                    SharedPrivateLeaderboardDataProvider.leagueName = leagueName
                    currentState.standings.map {
                        OtherUserLeaderboardItemBundle(
                            guid = it.guid,
                            teamName = it.teamName,
                            userName = it.userName,
                            mdId = currentState.currentAvailableLeaderboardMdId,
                            isPhase = false,
                            leagueRankMdId = currentState.currentAvailableLeaderboardMdId,
                            leagueRank = it.rank, leagueTrend = it.trend,
                            isOtherUserTeamAvailable = it.isDisabled.not()
                        )
                    }.let {
                        SharedPrivateLeaderboardDataProvider.allOtherUserList = it
                    }

                    // The user's own row, or null when the user is not in the rest-based
                    // standings. standingMemberClickEffect fills defaults for that case.
                    val myTeamModel = currentState.standings.find { it.guid == currentState.user?.guid }
                    val bundle = currentState.bundle

                    if (bundle != null) {
                        setEffect { standingMemberClickEffect(bundle,event,this@LeagueDashboardViewModel, myTeamModel) }
                    }
                }
            }

            is LeagueDashboardUiEvent.ManagerAddedDisclosureClick -> {
                val leagueJoineeData = currentState.newJoineeData

                // The joinee screen only opens once joinee data has been loaded.
                if (leagueJoineeData != null){
                    setEffect { LeagueDashboardUiEffect.ShowManagerAddedScreen(leagueJoineeData) }
                }
            }

            is LeagueDashboardUiEvent.OverallTopManagerCardClick -> {
                // The overall card carries only a guid. The row is found in standings and the
                // click is re-sent as a member click, so it passes the same disabled check and
                // provider setup. A guid not found in standings is ignored.
                val myTeamModel = currentState.standings.find { it.guid == event.guid }
                  if(myTeamModel != null) {
                     setEvent(
                        LeagueDashboardUiEvent.StandingMemberItemClick(myTeamModel))
                }
            }
        }
    }

    companion object {
        /**
         * Builds the navigation effect for the clicked member and the user's own team. Both use
         * mdId 0 and set leagueRankMdId to the current matchday. Without the user's row, guid and
         * names are empty, rank is "-" and trend is NEUTRAL.
         */
        fun standingMemberClickEffect(
            bundle: LeagueInfoBundle,
            event : LeagueDashboardUiEvent.StandingMemberItemClick,
            dialog : LeagueDashboardViewModel,
            myTeamModel : MemberUiItem?,
        ): LeagueDashboardUiEffect {
            val model = OtherUserLeaderboardItemBundle(
                guid = event.member.guid,
                teamName = event.member.teamName,
                userName = event.member.userName,
                mdId = 0,
                isPhase = false,
                leagueRankMdId = dialog.currentState.currentAvailableLeaderboardMdId,
                leagueRank = event.member.rank,
                leagueTrend = event.member.trend,
                isOtherUserTeamAvailable =  !event.member.isDisabled
            )

            val myTeamBundle = OtherUserLeaderboardItemBundle(
                guid = myTeamModel?.guid.orEmpty(),
                teamName = myTeamModel?.teamName.orEmpty(),
                userName = myTeamModel?.userName.orEmpty(),
                mdId = 0,
                isPhase = false,
                leagueRankMdId = dialog.currentState.currentAvailableLeaderboardMdId,
                leagueRank = myTeamModel?.rank ?: "-",
                leagueTrend = myTeamModel?.trend ?: TrendEnum.NEUTRAL,
                isOtherUserTeamAvailable =  !event.member.isDisabled
            )

                return LeagueDashboardUiEffect.NavigateToOtherUserTeam(
                    leagueInfoBundle = bundle,
                    currentClickUserTeam = model,
                    myTeamUserTeam = myTeamBundle
                )
        }
        /**
         * isLoading stays true until detailsState sets it back to false.
         */
        fun LeagueDashboardUiState.leagueDashboardLoadingState(): LeagueDashboardUiState {
            return copy( isLoading = true)
        }

        fun LeagueDashboardUiState.leaderboardState(
            leaderboardData: PrivateLeaderboard?,
            leagueName: String,
            totalMembers: Int,
            totalMembersNotation: String,
            leagueJoineeData : NewJoineeData?,
            leagueJoineeMessageData : NewJoineeMessageCardData?,
            store: Store,
        ): LeagueDashboardUiState {
            // The bundle is only copied when state already has one. leagueCode and leagueShareLoad
            // become empty without a leaderboard, and showInviteUi is recomputed from the new
            // total.
            return copy(
                bundle = bundle?.copy(
                    leagueName = leagueName,
                    members = totalMembers,
                    memberNotation = totalMembersNotation,
                    leagueCode = leaderboardData?.leagueCode.orEmpty(),
                    leagueShareLoad = leaderboardData?.shareLoad.orEmpty(),
                ),
                subTitleMembersInfo = getMembersSubtitle(store, totalMembers, totalMembersNotation),
                showInviteUi = totalMembers <= 1,
                privateLeaderboard = leaderboardData,
                newJoineeData = leagueJoineeData,
                newJoineeMessageCardData = leagueJoineeMessageData
            )
        }

        fun LeagueDashboardUiState.detailsState(
            standings: List<MemberUiItem>,
            podium: List<MemberUiItem>,
            mddStats: LeagueMatchDayStatsUiModel?,
            overall: OverallLeagueStatsUiModel?,
            managerOfTheDay: ManagerOfTheDayUiModel? ,
        ): LeagueDashboardUiState {
            // isLoading is cleared on every call, and standings5RelativeUsers is re-derived from
            // the new standings around the user's guid.
            return copy(
                standings = standings,
                // The standing card shows the rows around the user (the state has no podium).
                standings5RelativeUsers = standings.takeMemberUiItemsForDashboardStanding(user?.guid.orEmpty()),
                mdStatsUiModel = mddStats,
                overallLeagueStatsUiModel = overall,
                managerOfTheDayUiModel = managerOfTheDay,
                isLoading = false,
            )
        }

        /**
         * Used while the game is live.
         */
        fun LeagueDashboardUiState.leagueDashboardActionStatusNote(store: Store): LeagueDashboardUiState {
            return copy(
                noteText = store.getTranslation("latest_stats_until_pc_done_note", { "League info won\u2019t be updated until the day\u2019s points are calculated" })
            )
        }

        fun LeagueDashboardUiState.latestLeagueDashboardStatsNote(): LeagueDashboardUiState {
            // Used whenever the game is not live; a null noteText means no note is shown.
            return copy(noteText = null)
        }
    }
}
