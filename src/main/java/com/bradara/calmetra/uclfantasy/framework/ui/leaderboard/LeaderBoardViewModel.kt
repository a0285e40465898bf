/*
 * Holds the leaderboard screen's state. It reads a bundle from saved state, loads the logged-in
 * user, builds the period drop-down from fixtures and leaves paging to the pager. Each bundle
 * posted to the LiveData is mapped to a page state. The pager's first-page callbacks update the
 * bundle or the share load and then recompute the analytics screen constant. Selecting a drop-down
 * item makes the pager fetch that item's first page.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.analytics.TrackConstant
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PrivateLeaderboard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderBoard
import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.PublicLeaderboardType
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.filter.adapter.SpinnerItem
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Key for the bundle in saved state; the view model reads the same literal string.
 */
const val EXTRA_LEADERBOARD_BOARD_BUNDLE = "leaderboard_board_bundle"

@HiltViewModel
class LeaderBoardViewModel @Inject constructor(
        private val savedStateHandle: SavedStateHandle,
        val store: Store,
        val preferenceManager: PreferenceManager,
        private val getFixtures: GetFixtures,
        private val pager: LeaderBoardPager,
) : ViewModel() {

    /**
     * The bundle as it was at construction; it never changes, so isPublicLeague and public track
     * constants always use the original league type.
     */
    val leaderBoardBundleNonLive = savedStateHandle.get<LeaderBoardBundle>("leaderboard_board_bundle")
    private val _leaderBoardBundle = MutableLiveData(leaderBoardBundleNonLive)
    val leaderBoardBundle: LiveData<LeaderBoardBundle?> get() = _leaderBoardBundle
    private val _shareLoad = MutableLiveData<String>()
    val shareLoad: LiveData<String> get() = _shareLoad
    private val _trackScreenConstant = MutableLiveData<Pair<TrackConstant, String?>>()
    val trackScreenConstant: LiveData<Pair<TrackConstant, String?>> get() = _trackScreenConstant

    /**
     * Stays Unknown, hiding the page, until the bundle flow below emits.
     */
    private val _leaderBoardPageState = MutableStateFlow<LeaderBoardPageState>(LeaderBoardPageState.Unknown)
    val leaderBoardPageState: StateFlow<LeaderBoardPageState> = _leaderBoardPageState.asStateFlow()

    private val _selectedDDItem = MutableLiveData<SpinnerItem<LBDropDownData>>()
    private val _dropDownItems = MutableLiveData<List<SpinnerItem<LBDropDownData>>>()
    val dropDownItems: LiveData<List<SpinnerItem<LBDropDownData>>> = _dropDownItems
    val selectedDDItem: LiveData<SpinnerItem<LBDropDownData>> = _selectedDDItem

    val leaderboard: LiveData<List<BaseLBItemRow>> get() = pager.leaderboard
    val showLoader: LiveData<Boolean> get() = pager.showLoader

    private var _loggedInUser: User? = null
    val loggedInUser get() = _loggedInUser

    init {
        // The user is awaited first because its guid goes to the pager; initDropDownItems starts
        // its own coroutine, so pager setup does not wait for fixtures.
        viewModelScope.launch {
            _loggedInUser = preferenceManager.user.first()
            initDropDownItems()

            // Without a bundle the pager is never initialized, but the page state below still
            // falls back to the invite layout.
            if (leaderBoardBundleNonLive == null) {
                return@launch
            }
            pager.initialize(
                userGuid = loggedInUser?.guid ?: "",
                leaderBoardBundle = leaderBoardBundleNonLive,
                firstPagePublicLeaderboardFetchCallback = ::onPublicLeaderBoard,
                firstPagePrivateLeaderboardFetchCallback = ::onPrivateLeaderboard
            )
        }
        // Each posted bundle, including the copies from onPublicLeaderBoard, yields a new page
        // state.
        leaderBoardBundle.asFlow().onEach { leaderBoardBundle ->
            _leaderBoardPageState.value = leaderBoardBundle?.let {
                if (leaderBoardBundle.publicLeagueType != null)
                    LeaderBoardPageState.PublicLeaderBoardState
                else {
                    // Example: 5 members outside end of tournament shows both buttons and the
                    // body; 0 or 1 member shows the invite page with settings only.
                    val isOneMemberLeague = leaderBoardBundle.members == 1
                    val emptyLeague = leaderBoardBundle.members == 0
                    // At end of tournament the add-member (share) button is hidden whatever the member
                    // count, but the invite page still depends on members.
                    var menuItemVisibility = if(store.isEot){
                        MenuItemVisibility(isAddMemberBtnVisible = false, isSettingBtnVisible = true)
                    }else if (isOneMemberLeague || emptyLeague){
                        MenuItemVisibility(isAddMemberBtnVisible = false, isSettingBtnVisible = true)
                    } else {
                        MenuItemVisibility(isAddMemberBtnVisible = true, isSettingBtnVisible = true)
                    }
                    LeaderBoardPageState.PrivateLeaderBoardState(
                        menuItemVisibility,
                        showInvitePage = isOneMemberLeague || emptyLeague
                    )
                }
            } ?: LeaderBoardPageState.PrivateLeaderBoardState(MenuItemVisibility(false, true), true)
        }.launchIn(viewModelScope)
    }

    /**
     * totUserNew becomes the member count and totUser the notation; each falls back to the current
     * bundle, and a missing count becomes 0.
     */
    private fun onPublicLeaderBoard(publicLeaderBoard: PublicLeaderBoard?) {
        val members = publicLeaderBoard?.totUserNew ?: leaderBoardBundle.value?.members
        val newPlayers = publicLeaderBoard?.totUser ?: leaderBoardBundle.value?.memberNotation
        setLeaderBoardBundle(
                leaderBoardBundle.value?.copy(
                        members = members ?: 0,
                        memberNotation = newPlayers.toString()
                )
        )
        // postValue has not applied yet, but the public branch of findTrackConstant never reads
        // totalMembers.
        findTrackConstant()
    }

    private fun onPrivateLeaderboard(privateLeaderboard: PrivateLeaderboard?) {
        privateLeaderboard?.let {
            _shareLoad.value = it.shareLoad
        }
        findTrackConstant()
    }

    /**
     * Unlisted public types keep LEAGUE_DETAIL_EMPTY; private leagues are empty at 0 or 1 members,
     * e.g. 3 members gives LEAGUE_DETAIL_ACTIVE.
     */
    fun findTrackConstant() {
        var pair: Pair<TrackConstant, String?> = TrackConstant.LEAGUE_DETAIL_EMPTY to null
        if (isPublicLeague) {
            when (leaderBoardBundleNonLive?.publicLeagueType) {
                PublicLeaderboardType.OVERALL -> pair = TrackConstant.GLOBAL_RANK to null
                PublicLeaderboardType.COUNTRY -> pair = TrackConstant.COUNTRY_LEAGUE to (loggedInUser?.countryName
                                ?: "-")
                PublicLeaderboardType.CLUB -> pair = TrackConstant.CLUB_LEAGUE to (leaderBoardBundleNonLive?.teamName
                                ?: "-")
                else -> Unit
            }
        } else {
            if (totalMembers == 1 || totalMembers == 0) {
                pair = TrackConstant.LEAGUE_DETAIL_EMPTY to null
            } else {
                pair = TrackConstant.LEAGUE_DETAIL_ACTIVE to null
            }
        }
        _trackScreenConstant.postValue(pair)
    }

    fun loadMoreLeaderboardItem() {
        pager.loadMore()
    }

    /**
     * Reads the live bundle; a missing bundle counts as 0.
     */
    val totalMembers get() = leaderBoardBundle.value?.members ?: 0
    val isPublicLeague get() = leaderBoardBundleNonLive?.publicLeagueType != null

    private fun initDropDownItems() {
        viewModelScope.launch {
            // Without config no items are built and no selection triggers a first fetch.
            val config = store.config ?: return@launch
            // Missing or non-list fixture data gives an empty list.
            val fixtures = getFixtures(false, false).firstOrNullNonLoading()?.data as? List<Fixture>
                            ?: emptyList()
            val filteredKnockOutMatches =
                    fixtures.filter { it.showLeaderboards == 1 && it.mdId ?: 0 >= (config.knockoutMDID ?: -1) }
            val leaderboardType = leaderBoardBundleNonLive?.publicLeagueType
            val filteredFixtures = fixtures.filter {
                // Only public knockout boards are limited to knockout fixtures.
                if (isPublicLeague && leaderboardType == PublicLeaderboardType.KNOCKOUT)
                    filteredKnockOutMatches.contains(it)
                else
                    it.showLeaderboards == 1
            }

            val phases = filteredFixtures.map { it.phId }.filterNotNull().distinct()
            val matchDays = filteredFixtures.map { it.mdId }.filterNotNull().distinct()

            // Example: phId 2 gives id "ph2" and header key "leaderBoardHeader_PH2", with optType
            // 3.
            val phaseItems = phases.map {
                SpinnerItem(
                        id = "ph$it",
                        label = store.getTranslation("ph$it"),
                        LBDropDownData(
                                mdId = 0,
                                phId = it,
                                mdLabel = store.getTranslation(
                                        "leaderBoardHeader_PH$it"
                                ),
                                optType = 3, isPhase = true
                        )
                )
            }
            // Example: mdId 5 gives id "md5", label key "rd5" and optType 2.
            val matchDayItems = matchDays.map {
                SpinnerItem(
                        id = "md$it",
                        label = store.getTranslation("rd$it"),
                        LBDropDownData(
                                mdId = it,
                                phId = 0,
                                mdLabel = store.getTranslation(
                                        "leaderBoardHeader_MD$it"
                                ) { "MD" },
                                optType = 2, isPhase = false, isMd = true
                        )
                )
            }
            // The overall header uses the last distinct matchday in fixture order, or 0.
            val overAllMatchDay = matchDays.lastOrNull() ?: 0
            val overAllDropDownItems = SpinnerItem(
                    id = "overall",
                    label = store.getTranslation("labelOverAll") { "Overall" },
                    LBDropDownData(
                            mdId = 0,
                            phId = 0,
                            mdLabel = store.getTranslation("leaderBoardHeader_MD$overAllMatchDay") { "MD" },
                            optType = 1, isPhase = false, isMd = false, isOverall = true
                    )
            )

            // Order is matchdays, phases, then overall; selecting overall starts the first fetch.
            _dropDownItems.value = matchDayItems + phaseItems + overAllDropDownItems
            setSelectedDropDown(overAllDropDownItems)
        }
    }

    fun nextDropDownItem() {
        val items = dropDownItems.value ?: emptyList()
        // With no matching selection indexOfFirst gives -1, so next picks the first item; past the
        // end getOrNull returns null and nothing changes.
        val index = items.indexOfFirst { it.id == selectedDDItem.value?.id }
        items.getOrNull(index + 1)?.let {
            setSelectedDropDown(it)
        }
    }

    fun previousDropDownItem() {
        val items = dropDownItems.value ?: emptyList()
        val index = items.indexOfFirst { it.id == selectedDDItem.value?.id }
        // On the first item, or with no match (-1 becomes -2), nothing changes.
        items.getOrNull(index - 1)?.let {
            setSelectedDropDown(it)
        }
    }

    fun setLeaderBoardBundle(leaderBoardBundle: LeaderBoardBundle?) {
        // The value applies later on the main thread, so an immediate read may see the old bundle.
        _leaderBoardBundle.postValue(leaderBoardBundle)
    }

    /**
     * The selection is stored before fetching; a null item or null data clears it or skips the
     * fetch.
     */
    fun setSelectedDropDown(item: SpinnerItem<LBDropDownData>?) {
        _selectedDDItem.value = item
        item?.data?.let {
            pager.fetchFirstPage(it)
        }
    }

    companion object {
        private const val TAG = "LeaderBoardViewModel"
    }
}
