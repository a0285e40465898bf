/*
 * Drives the leagues home screen: handleEvent either emits a one-off effect (sheets, popups,
 * navigation, messages) or launches a coroutine in viewModelScope that calls a league interactor.
 * The overview fetch loads private leagues and new-joinee ids in parallel, then public leagues and
 * clubs, and stores them together with the list items built from them. The section refreshes
 * rebuild those items from one freshly fetched section plus what state already holds. Create,
 * join, delete, ignore and rejoin read the user's guid from state, which init fills. All six
 * league actions refresh the private section on success.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.GetEveryTeams
import com.bradara.calmetra.uclfantasy.business.interactor.GetKebabMenuDataUseCase
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateFavTeam
import com.bradara.calmetra.uclfantasy.business.interactor.league.CreateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevMemberLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetLeagueIdsForNewJoinee
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.JoinLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReJoinLeague
import com.bradara.calmetra.uclfantasy.framework.menu.MenuItemDataHelper
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.ui.common.BaseViewModel
import com.bradara.calmetra.uclfantasy.framework.ui.common.HexConverterResult
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.common.hexToUtf16Java
import com.bradara.calmetra.uclfantasy.framework.ui.common.safeUrlDecoder
import com.bradara.calmetra.uclfantasy.framework.ui.league.LeagueInfoBundle
import com.bradara.calmetra.uclfantasy.framework.ui.league.isPrivateLeagueDashboardAvailable
import com.bradara.calmetra.uclfantasy.framework.ui.league.home.popup.CreateOrJoinLeagueDataModel
import com.bradara.calmetra.uclfantasy.framework.ui.home.leagues.popup.LeagueModalType
import com.bradara.calmetra.uclfantasy.framework.ui.team.MessageData
import com.bradara.calmetra.uclfantasy.framework.ui.team.PopupButton
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects the interactors. savedStateHandle carries the popup type to open on start, store
 * supplies translations and config, and gameState supplies the latest leaderboard gameday, which
 * the private league click uses to choose between the dashboard and the standings.
 */
@HiltViewModel
class LeagueHomeViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    private val getPrivateLeague: GetPrivateLeague,
    private val getPublicLeague: GetPublicLeague,
    private val getEveryTeams: GetEveryTeams,
    internal val createLeague: CreateLeague,
    internal val joinLeague: JoinLeague,
    internal val reJoinLeague: ReJoinLeague,
    internal val reActivateLeague: ReActivateLeague,
    internal val deletePrevLeague: DeletePrevLeague,
    internal val deletePrevMemberLeague: DeletePrevMemberLeague,
    internal val updateFavTeam: UpdateFavTeam,
    internal val store: Store,
    private val joinLeagueMessageSpannableString: JoinLeagueMessageSpannableString,
    private val gameState: GameState,
    internal val getKebabMenuDataUseCase: GetKebabMenuDataUseCase,
    private val getLeagueIdsForNewJoinee: GetLeagueIdsForNewJoinee,
) : BaseViewModel<LeagueHomeUiEvent, LeagueHomeUiState, LeagueHomeUiEffect>() {
    /**
     * viewModelScope dispatches on Main.immediate. When the ViewModel is built on the main thread,
     * observeUser therefore writes the user into state before the popup check below runs.
     */
    init {
        viewModelScope.launch {
            // The callback is empty. The launched coroutine stays suspended in the menu collection
            // for the ViewModel's lifetime and keeps menuItems current.
            observeUser { }
        }
        // The overview's create and join cards open this tab with the sheet to show in its
        // bundle; a missing key shows none.
        when (savedStateHandle.get<LeaguePopupType>("show_league_popup_type")) {
            // Going through setEvent reuses the button path, so the sheet is built in handleEvent
            // with its translated texts.
            LeaguePopupType.CREATE -> setEvent(LeagueHomeUiEvent.CreateLeagueButtonClick)
            LeaguePopupType.JOIN -> setEvent(LeagueHomeUiEvent.JoinLeagueButtonClick)
            null -> Unit
        }
    }

    /**
     * Fetches clubs (teams) via GetEveryTeams interactor.
     */
    private suspend fun fetchClubs(): List<Team> {
        // A result without data becomes an empty list rather than null, so later team lookups
        // simply find no match.
        return getEveryTeams().data.orEmpty()
    }

    /**
     * Puts the signed-in user into state, then keeps the screen's kebab menu in state as it
     * changes (until the calling scope ends).
     */
    private suspend fun observeUser(onUser: (User?) -> Unit) {
        // The user is read once from CurrentUser. A later change to that holder is not picked up
        // by this call.
        val user = CurrentUser.user
        setState { copy(user = user) }
        onUser(user)
        // collect suspends for as long as the flow is active, so nothing placed after this call in
        // the same coroutine would run before the flow completes.
        getKebabMenuDataUseCase(MenuItemDataHelper.Screens.Leagues).collect { data ->
            setState { copy(menuItems = data.menuItems) }
        }
    }

    // ======================== Usecase Functions =============================================
    private fun fetchLeagueOverview(isPullToRefresh: Boolean) {
        // All results land in one setState at the end, so the list never shows freshly loaded
        // sections next to stale ones.
        viewModelScope.launch {
            // Only show the loading state when there is nothing to display yet.
            setState { copy(showLoader = leagueUiItems.isEmpty(), isRefreshing = isPullToRefresh) }

            // Private leagues and new-joinee ids do not depend on each other, so they run as
            // concurrent child coroutines.
            val privateDeferred = async { fetchPrivateLeague() }
            val newJoineeDeferred = async { fetchAllLeagueIdsForNewJoinee() }

            val privateLeague = privateDeferred.await()
            val newJoineeLeagueList = newJoineeDeferred.await()

            // This starts only after both awaits return, and the clubs are fetched after it, one
            // call at a time.
            val publicLeague = fetchPublicLeague()
            val teams = fetchClubs()

            // The user comes from state, which init filled. A null user is passed to the builder
            // unchanged.
            val user = currentState.user
            val baseItems = createLeagueHomePageListItems(privateLeague, publicLeague, teams, user)

            // showLoader and isRefreshing are cleared here even when every fetch came back null or
            // empty.
            setState {
                copy(
                    teams = teams,
                    privateLeague = privateLeague,
                    publicLeague = publicLeague,
                    newJoineeLeagueList = newJoineeLeagueList,
                    leagueUiItems = baseItems,
                    showLoader = false,
                    isRefreshing = false,
                )
            }
        }
    }

    /**
     * Fetches the IDs of the leagues the user has newly joined; empty when none are returned.
     */
    internal suspend fun fetchAllLeagueIdsForNewJoinee(): List<String> {
        // ViewPrivateLeagueClick checks a tapped league's id against this list to decide whether
        // it opens as a new joiner.
        return getLeagueIdsForNewJoinee().data.orEmpty()
    }

    /**
     * Builds the league home list items off the main thread.
     */
    internal suspend fun createLeagueHomePageListItems(
        privateLeague: PrivateLeague?,
        publicLeague: PublicLeague?,
        teams: List<Team>,
        user: User?,
    ): List<LeagueUiItem> = withContext(Dispatchers.Default) {
        // withContext runs the build on Dispatchers.Default and resumes the caller on its own
        // dispatcher with the finished list.
        buildLeagueHomeItems(
            privateLeague = privateLeague,
            publicLeague = publicLeague,
            user = user,
            teams = teams,
        )
    }

    /**
     * Fetch private leagues from API, waiting for a non-loading result.
     */
    internal suspend fun fetchPrivateLeague(): PrivateLeague? {
        // Returns null when the flow yields no non-loading value or that value carries no data.
        // The private section is then built and stored as null.
        return getPrivateLeague().firstOrNullNonLoading()?.data
    }

    /**
     * Fetch public league from API, waiting for a non-loading result.
     * Returns null when no result or no data is available.
     */
    internal suspend fun fetchPublicLeague(): PublicLeague? {
        return getPublicLeague().firstOrNullNonLoading()?.data
    }

    private fun createLeague(name: String) {
        viewModelScope.launch {
            // Without a guid in state, the coroutine returns silently and no request or message is
            // sent.
            val result = createLeague.invoke(currentState.user?.guid ?: return@launch, name)
            when (result) {
                is Resource.Loading -> Unit
                is Resource.Error -> showWarning(result)
                is Resource.Success -> {
                    // The private leagues are refreshed before the new league's page opens; it has
                    // no members counted yet.
                    refreshPrivateLeague()
                    // data may be null on a success. The name and code in the bundle then fall
                    // back to empty strings.
                    val league = result.data
                    setEffect {
                        // One effect carries two payloads: the bundle for the new league's page
                        // and the success message shown with it.
                        LeagueHomeUiEffect.CreateLeagueSuccess(
                            LeagueInfoBundle(
                                leagueId = league?.legid.toString(),
                                leagueName = league?.legname.orEmpty(),
                                members = 0,
                                memberNotation = "0",
                                leagueCode = league?.legcode.orEmpty(),
                            ),
                            LeagueCreatedSuccessfully(MessageData.success(result.message.orEmpty())),
                        )
                    }
                }
            }
        }
    }

    /**
     * guid, userLeagueId and leagueCode must all be present. If any is null, the coroutine ends
     * with no request and no message.
     */
    private fun deletePrevLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = currentState.user?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // The id goes through toInt() before toString(), so the text sent is its whole-number
            // form.
            showPrivateLeagueResult(deletePrevLeague.invoke(guid, leagueId.toInt().toString(), leagueCode))
        }
    }

    /**
     * Uses the same guards and id conversion as deletePrevLeague. Only the interactor differs, and
     * its result gets the same success or warning handling.
     */
    private fun deletePrevMemberLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = currentState.user?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            showPrivateLeagueResult(deletePrevMemberLeague.invoke(guid, leagueId.toInt().toString(), leagueCode))
        }
    }

    /**
     * isThroughDeeplink does not change the request. It is only carried in the success effect.
     */
    private fun joinLeague(leagueCode: String, isThroughDeeplink: Boolean = false) {
        viewModelScope.launch {
            // A missing guid ends the coroutine before any request is made.
            when (val result = joinLeague.invoke(currentState.user?.guid ?: return@launch, leagueCode)) {
                is Resource.Loading -> Unit
                is Resource.Error -> showWarning(result)
                is Resource.Success -> {
                    // refreshPrivateLeague launches its own coroutine and is not awaited, so the
                    // success effect below is emitted before the private list has reloaded.
                    refreshPrivateLeague()
                    setEffect {
                        LeagueHomeUiEffect.SuccessJoinLeague(MessageData.success(result.message.orEmpty()), isThroughDeeplink)
                    }
                }
            }
        }
    }

    /**
     * Unlike the other league actions it sends no guid, and the id is turned to text with
     * toString() alone, without the toInt() step.
     */
    private fun reActivateLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // The list is covered while the league is brought back.
            setState { copy(isRejoinReactivateLoading = true) }
            // showPrivateLeagueResult only launches the refresh, so the flag on the next line
            // drops before the reloaded list arrives.
            showPrivateLeagueResult(reActivateLeague.invoke(leagueId.toString(), leagueCode))
            setState { copy(isRejoinReactivateLoading = false) }
        }
    }

    private fun reJoinLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = currentState.user?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // The flag is set only after all three guards pass, so a missing value never leaves
            // the overlay on.
            setState { copy(isRejoinReactivateLoading = true) }
            val result = reJoinLeague.invoke(guid, leagueId.toInt().toString(), leagueCode)
            // Cases are tried in order, so a Success never reaches the DeletedLeague check. On
            // failure, data holds the RejoinErrorState that picks the branch. Any other result,
            // Loading included, shows its error as a warning without a refresh.
            when {
                result is Resource.Success -> showPrivateLeagueResult(result)
                // A league deleted meanwhile leaves the list too; its text comes as a warning.
                result.data == RejoinErrorState.DeletedLeague -> {
                    refreshPrivateLeague()
                    setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.warning(result.error?.message.orEmpty())) }
                }
                else -> showWarning(result)
            }
            // Every branch reaches this line because none of them returns early.
            setState { copy(isRejoinReactivateLoading = false) }
        }
    }

    /**
     * Success refreshes the private leagues and shows the answer's message; any other result,
     * Loading included, shows its error as a warning.
     */
    private fun showPrivateLeagueResult(result: Resource<*>?) {
        if (result is Resource.Success) {
            refreshPrivateLeague()
            setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.success(result.message.orEmpty())) }
        } else {
            showWarning(result)
        }
    }

    /**
     * A null result, or one without an error, gives an empty warning text, since the safe calls
     * and orEmpty cover each null along the chain.
     */
    private fun showWarning(result: Resource<*>?) {
        setEffect { LeagueHomeUiEffect.ShowMessage(MessageData.warning(result?.error?.message.orEmpty())) }
    }

    /**
     * Refreshes only the private leagues section, keeping other sections intact.
     * The private league and the newly joined league IDs are fetched concurrently,
     * then the list items are rebuilt with the current public league, teams and user.
     */
    internal fun refreshPrivateLeague() {
        viewModelScope.launch {
            val privateDeferred = async { fetchPrivateLeague() }
            val newJoineeDeferred = async { fetchAllLeagueIdsForNewJoinee() }

            val updatedPrivateLeague = privateDeferred.await()
            val updatedNewJoinee = newJoineeDeferred.await()

            // Public league, teams and user are read from state after both awaits, so their values
            // at that moment go into the rebuilt list.
            val newItems = createLeagueHomePageListItems(
                privateLeague = updatedPrivateLeague,
                publicLeague = currentState.publicLeague,
                teams = currentState.teams,
                user = currentState.user,
            )

            // Unlike the overview fetch, this sets neither the loader nor the refreshing flag.
            setState {
                copy(privateLeague = updatedPrivateLeague, newJoineeLeagueList = updatedNewJoinee, leagueUiItems = newItems)
            }
        }
    }

    /**
     * Refreshes only the public league section, keeping other sections intact.
     */
    internal fun refreshPublicLeague() {
        viewModelScope.launch {
            // State holds no public league while the request runs.
            setState { copy(publicLeague = null) }
            val publicLeague = fetchPublicLeague()
            // Private league, teams and user are taken from state after the fetch returns.
            val items = createLeagueHomePageListItems(
                privateLeague = currentState.privateLeague,
                publicLeague = publicLeague,
                teams = currentState.teams,
                user = currentState.user,
            )
            setState { copy(publicLeague = publicLeague, leagueUiItems = items) }
        }
    }

    private fun updateFavTeam(favTeamId: String) {
        viewModelScope.launch {
            // 1 sets the favourite club, 2 (no id) clears it.
            val result = updateFavTeam.invoke(if (favTeamId.isBlank()) 2 else 1, favTeamId)
            if (result is Resource.Success) {
                // Only the public section is reloaded. The private leagues are left untouched.
                refreshPublicLeague()
                // Only "0" (the neutral club league) is tracked as a skip; an unknown id tracks "-".
                setEffect {
                    if (favTeamId == "0") {
                        LeagueHomeUiEffect.TrackFavTeamSkip
                    } else {
                        // The id is compared as text. For example, favTeamId "50" matches a team
                        // whose id prints as "50" and tracks its offName. A blank id sent to clear
                        // the favourite finds no team and tracks "-".
                        LeagueHomeUiEffect.TrackFavTeamUpdate(
                            currentState.teams.firstOrNull { it.id.toString() == favTeamId }?.offName ?: "-"
                        )
                    }
                }
            } else {
                showWarning(result)
            }
        }
    }

    // ======================== BaseViewModel implementation ===================
    override fun createInitialState(): LeagueHomeUiState = LeagueHomeUiState()

    /**
     * Runs synchronously for each event. Network work goes to the launching helpers above, while
     * clicks and banners only choose an effect or a state change.
     */
    override fun handleEvent(event: LeagueHomeUiEvent) {
        when (event) {
            is LeagueHomeUiEvent.FetchOverviewData -> fetchLeagueOverview(event.isPullToRefresh)

            LeagueHomeUiEvent.RefreshPrivateLeague -> refreshPrivateLeague()

            LeagueHomeUiEvent.RefreshPublicLeague -> refreshPublicLeague()

            // Each text is looked up in store by key, with an English fallback given as a lambda.
            LeagueHomeUiEvent.CreateLeagueButtonClick -> {
                setEffect {
                    LeagueHomeUiEffect.ShowCreateLeagueSheet(
                        CreateOrJoinLeagueDataModel(
                            store.getTranslation("popup_create_league_title") { "Create a league" },
                            store.getTranslation("popup_create_league_hint") { "Enter league name" },
                            store.getTranslation("btn_create_league") { "Create league" },
                            3,
                            24,
                            LeagueModalType.CREATE,
                        )
                    )
                }
            }

            // Unlike the create sheet, the first number comes from store.config and falls back to
            // 6 when the config or its minJoinCodeLength is absent.
            LeagueHomeUiEvent.JoinLeagueButtonClick -> {
                setEffect {
                    LeagueHomeUiEffect.ShowJoinLeagueSheet(
                        CreateOrJoinLeagueDataModel(
                            store.getTranslation("popup_join_league_title") { "Join a league" },
                            store.getTranslation("popup_join_league_hint") { "League code" },
                            store.getTranslation("btn_join_league") { "Join league" },
                            store.config?.minJoinCodeLength ?: 6,
                            6,
                            LeagueModalType.JOIN,
                        )
                    )
                }
            }

            is LeagueHomeUiEvent.CreateLeague -> createLeague(event.leagueName)

            is LeagueHomeUiEvent.JoinLeague -> joinLeague(event.leagueCode, event.isThroughDeeplink)

            is LeagueHomeUiEvent.LeagueSettingButtonClick -> {
                // A missing id, name or notation becomes an empty string, and a missing member
                // count becomes 0.
                setEffect {
                    val league = event.league
                    LeagueHomeUiEffect.NavigateToLeagueSetting(
                        LeagueInfoBundle(
                            league.userLeagueId?.toString() ?: "",
                            leagueName = league.leagueName ?: "",
                            members = league.totalMembers ?: 0,
                            memberNotation = league.totalMembersNotation ?: "",
                            leagueCode = league.leagueCode,
                        )
                    )
                }
            }

            // The neutral club league is joined by setting favourite team "0", which updateFavTeam
            // tracks as a skip rather than as a club.
            LeagueHomeUiEvent.JoinNeutralClubLeague -> updateFavTeam("0")

            is LeagueHomeUiEvent.JoinFavClubLeague -> updateFavTeam(event.teamId)

            is LeagueHomeUiEvent.InviteFriendClick -> {
                // If either the code or the share payload is missing, the tap does nothing.
                if (event.leagueItem.leagueCode != null && event.leagueItem.shareLoad != null) {
                    setEffect {
                        LeagueHomeUiEffect.ShowInvitePopup(
                            event.leagueItem.userLeagueId.toString(),
                            event.leagueItem.leagueName ?: "-",
                            event.leagueItem.leagueCode,
                            event.leagueItem.shareLoad,
                        )
                    }
                }
            }

            is LeagueHomeUiEvent.ViewPrivateLeagueClick -> {
                val item = event.leagueItem
                // The id is compared as text against the new-joinee list fetched with the private
                // leagues.
                val isUserJoinedLeague = currentState.newJoineeLeagueList.contains(event.leagueItem.userLeagueId.toString())
                val bundle = LeagueInfoBundle(
                    item.userLeagueId.toString(),
                    leagueName = item.leagueName ?: "",
                    members = item.totalMembers ?: 0,
                    memberNotation = item.totalMembersNotation ?: "",
                    leagueCode = item.leagueCode,
                    leagueShareLoad = item.shareLoad,
                    isNewJoiner = isUserJoinedLeague,
                )
                // Branches are tried in order. Exactly one member always opens the dashboard, and
                // a newly joined league opens the standings. Otherwise the dashboard needs a known
                // member count accepted by isPrivateLeagueDashboardAvailable, the config flag set
                // and a leaderboard gameday of at least 1. Example: 5 members, not newly joined,
                // gameday 0 goes to the standings.
                val totalMembers = item.totalMembers
                if (totalMembers == 1) {
                    setEffect { LeagueHomeUiEffect.NavigateToLeagueDashboard(bundle) }
                } else if (isUserJoinedLeague) {
                    setEffect { LeagueHomeUiEffect.NavigateToLeagueStanding(bundle) }
                } else if (
                    totalMembers != null &&
                    isPrivateLeagueDashboardAvailable(totalMembers, store) &&
                    store.config?.isShowPrivateLeagueDetailPage == true &&
                    gameState.latestLeaderboardGameDayId >= 1
                ) {
                    setEffect { LeagueHomeUiEffect.NavigateToLeagueDashboard(bundle) }
                } else {
                    setEffect { LeagueHomeUiEffect.NavigateToLeagueStanding(bundle) }
                }
            }

            is LeagueHomeUiEvent.DeletePreviousLeague -> deletePrevLeague(event.privateLeague)

            is LeagueHomeUiEvent.IgnorePreviousLeague -> deletePrevMemberLeague(event.privateLeague)

            is LeagueHomeUiEvent.ReactivatePreviousLeague -> reActivateLeague(event.privateLeague)

            is LeagueHomeUiEvent.RejoinPreviousLeague -> reJoinLeague(event.privateLeague)

            is LeagueHomeUiEvent.ViewPublicLeagueClick -> {
                val item = event.leagueItem
                // Only a value of exactly 1 opens the league. Null or any other value shows the
                // info banner instead.
                if (item.isPtCalDoneForFirstMd != 1) {
                    setEffect {
                        LeagueHomeUiEffect.ShowMessage(
                            MessageData.info(
                                store.getTranslation("LeaguesAccessBanner") {
                                    "You\u2019ll be able to see this league once points are scored"
                                },
                                R.drawable.uclfantasy_ic_message_info,
                            )
                        )
                    }
                } else {
                    // The numeric count fills members and the totUserCnt text fills
                    // memberNotation, with 0 and an empty string used when they are null.
                    val totalMembers = item.totUserCntNew ?: 0
                    val leagueName = item.leagueName ?: ""
                    val totalMembersNotation = item.totUserCnt ?: ""
                    val publicLeagueType = item.publicLeagueType
                    // A league without a teamId is sent as team "0" and named "Neutral", the same
                    // id that the neutral club join uses.
                    val teamIdStr = item.teamId?.toString() ?: "0"
                    val webName = currentState.teams
                        .find { team -> item.teamId != null && team.id == item.teamId }
                        ?.webName ?: "Neutral"
                    // The league id is an empty string. The public league is described instead by
                    // teamId, teamName and publicLeagueType.
                    val bundle = LeagueInfoBundle(
                        "",
                        leagueName = leagueName,
                        members = totalMembers,
                        memberNotation = totalMembersNotation,
                        teamId = teamIdStr,
                        teamName = webName,
                        publicLeagueType = publicLeagueType,
                    )
                    setEffect { LeagueHomeUiEffect.NavigateToLeagueStanding(bundle) }
                }
            }

            LeagueHomeUiEvent.SponsorBannerClick -> setEffect { LeagueHomeUiEffect.NavigateToSponsorPage }

            // The message text is fixed rather than looked up in store.
            LeagueHomeUiEvent.PrivateLeagueCopiedEvent -> setEffect {
                LeagueHomeUiEffect.ShowMessage(MessageData.success("League code copied!"))
            }

            is LeagueHomeUiEvent.JoinLeagueDeeplinkReceived -> {
                val deeplinkData = event.deeplink
                // The user name is URL-decoded and the league name hex-decoded. A failed hex
                // decode leaves an empty league name.
                val safeName = deeplinkData.userName.safeUrlDecoder()
                val leagueNamePlain = when (val res = hexToUtf16Java(deeplinkData.leagueName)) {
                    is HexConverterResult.Error -> ""
                    is HexConverterResult.Success -> res.plainText
                }
                // Placeholders in the inviteMsg translation are replaced with the decoded values.
                // The same values are then passed to formatDescription, which receives both the
                // finished text and the names inside it.
                val rawDescription = store.getTranslation(key = "inviteMsg")
                    .replace("{{USERNAME}}", safeName)
                    .replace("{{LEAGUENAME}}", leagueNamePlain)
                val emphasisedDescription = joinLeagueMessageSpannableString.formatDescription(rawDescription, safeName, leagueNamePlain)
                setEffect {
                    LeagueHomeUiEffect.ShowJoinLeagueDeeplinkPopup(
                        R.drawable.uclfantasy_ic_join_league_popup_icon,
                        store.getTranslation(key = "doUWantToJoin"),
                        emphasisedDescription,
                        PopupButton(store.getTranslation(key = "yesJoin")) {
                            // Yes feeds a JoinLeague event back through handleEvent with
                            // isThroughDeeplink true, so the join follows the same path as a typed
                            // code.
                            setEvent(LeagueHomeUiEvent.JoinLeague(deeplinkData.leagueCode, true))
                        },
                        store.getTranslation(key = "noDecline"),
                        false,
                    )
                }
            }

            // This only starts the indicator and asks the screen to refresh. The data fetch
            // follows once OnRefreshBurstEventResult arrives.
            LeagueHomeUiEvent.InvokePullToRefresh -> {
                setState { copy(isRefreshing = true) }
                setEffect { LeagueHomeUiEffect.RefreshLeague }
            }

            // Refetch the overview when the refresh burst succeeded, otherwise just stop refreshing.
            is LeagueHomeUiEvent.OnRefreshBurstEventResult -> {
                if (event.isSuccess) {
                    // isRefreshing stays true into fetchLeagueOverview, which clears it after the
                    // data is stored.
                    setEvent(LeagueHomeUiEvent.FetchOverviewData(isPullToRefresh = true))
                } else {
                    setState { copy(isRefreshing = false) }
                }
            }
        }
    }

}
