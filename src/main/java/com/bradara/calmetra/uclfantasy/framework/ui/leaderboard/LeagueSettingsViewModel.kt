/*
 * Backs the league settings screen. It pages through the opened league's members, lists suspended
 * members ahead of active ones, and works out visibility flags for the league controls. The league
 * comes from a bundle in the saved state, and the signed-in user's guid is read from preferences
 * once at init. Delete, leave, rename, suspend and unsuspend all return silently until that guid
 * is loaded. Member pages run one job at a time, and a suspend or unsuspend clears the list and
 * reloads from page one. Results go out as LiveData and StateFlow, with one-shot messages wrapped
 * in Event.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.leaderboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueDetail
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.LeagueSettingMembers
import com.bradara.calmetra.uclfantasy.business.domain.leagues.settings.MemberDetail
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeleteLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetLeagueSettingMembers
import com.bradara.calmetra.uclfantasy.business.interactor.league.LeaveLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.SuspendUser
import com.bradara.calmetra.uclfantasy.business.interactor.league.UnSuspendUser
import com.bradara.calmetra.uclfantasy.business.interactor.league.UpdateLeagueName
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class LeagueSettingsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val store: Store,
    private val getLeagueSettingMembers: GetLeagueSettingMembers,
    private val preferenceManager: PreferenceManager,
    private val updateLeagueName: UpdateLeagueName,
    private val suspendUser: SuspendUser,
    private val unSuspendUser: UnSuspendUser,
    private val deleteLeague: DeleteLeague,
    private val leaveLeague: LeaveLeague
) : ViewModel() {

    /**
     * Null when the key is absent. The member fetch then asks for league id "", and delete, leave
     * and rename return without doing anything.
     */
    val leaderBoardBundle: LeaderBoardBundle? =
        savedStateHandle.get<LeaderBoardBundle>("leaderboard_board_bundle")

    /**
     * Set by the coroutine started in init, so it stays null for a short while after construction.
     */
    private var _userGuid: String? = null
    val userGuid: String?
        get() = _userGuid

    /**
     * Replaced with the league details of each successful member page.
     */
    private var _leagueDetails = MutableLiveData<LeagueDetail?>()
    val leagueDetails: LiveData<LeagueDetail?>
        get() = _leagueDetails

    /**
     * Recomputed after every fetch. A failed fetch computes it from null, which gives the
     * non-admin flags.
     */
    private val _leagueControlVisibility = MutableLiveData<LeagueControlsVisibility>()
    val leagueControlVisibility: LiveData<LeagueControlsVisibility>
        get() = _leagueControlVisibility

    /**
     * Members from every page fetched since the last resetPaging, with suspended members first.
     */
    private val _members = MutableLiveData<List<MemberDetail>>()
    val members: LiveData<List<MemberDetail>>
        get() = _members

    /**
     * The league's name as the screen shows it: the opened league's name, then each name saved
     * through updateLeagueName.
     */
    private val _leagueName = MutableStateFlow(leaderBoardBundle?.leagueName ?: "")
    val leagueName: StateFlow<String>
        get() = _leagueName

    /** Whether the name field is in edit mode (the edit button turns it on, Done off). */
    private val _isEdittable = MutableStateFlow(false)
    val isEdittable: StateFlow<Boolean>
        get() = _isEdittable

    /** The loaded members that are not suspended. */
    val totalMemberActive: Int
        get() = members.value.orEmpty().count { !it.isSuspended() }

    /**
     * The last requested page. loadMoreMembers increments it before fetching, and resetPaging sets
     * it back to 1.
     */
    private var pageNo = 1
    val currentPage: Int get() = pageNo

    /**
     * loading is true only while a page after the first is in flight. hide is set once a page
     * comes back short.
     */
    private val _loadMoreButtonState = MutableLiveData<LoadButtonState?>()
    val loadMoreButtonState: LiveData<LoadButtonState?>
        get() = _loadMoreButtonState

    private var fetchedPageCount = 0
    /**
     * The latest member fetch. fetchMembers cancels it before starting a new one, and
     * loadMoreMembers checks whether it is still active.
     */
    private var membersFetchJob: Job? = null

    private val _showLoader = MutableLiveData<Boolean>()
    val showLoader: LiveData<Boolean>
        get() = _showLoader
    /**
     * Falls back to 5 when the config or its setting is null.
     */
    val pageSize: Int
        get() = store.config?.loadMoreCountSetting ?: 5

    /**
     * Each message is wrapped in Event so the screen can handle it once.
     */
    private val _successMessage = MutableLiveData<Event<String>>()
    val successMessage: LiveData<Event<String>>
        get() = _successMessage

    private val _errorMessage = MutableLiveData<Event<String>>()
    val errorMessage: LiveData<Event<String>>
        get() = _errorMessage

    private val _suspendSuccess = MutableLiveData<Event<String>>()
    val suspendSuccess: LiveData<Event<String>>
        get() = _suspendSuccess

    private val _unSuspendSuccess = MutableLiveData<Event<String>>()
    val unSuspendSuccess: LiveData<Event<String>>
        get() = _unSuspendSuccess

    private val _deleteLeagueSuccess = MutableLiveData<Event<String>>()
    val deleteLeagueSuccess: LiveData<Event<String>>
        get() = _deleteLeagueSuccess

    private val _leaveLeagueSuccess = MutableLiveData<Event<String>>()
    val leaveLeagueSuccess: LiveData<Event<String>>
        get() = _leaveLeagueSuccess

    /**
     * The first page is requested at once and does not wait for the guid, because the member fetch
     * takes only the league id.
     */
    init {
        fetchMembers(pageNo, shouldShowInitialLoader = true)
        viewModelScope.launch {
            val user = preferenceManager.user.first()
            _userGuid = user?.guid
        }
    }

    /**
     * Shows the loaders, requests one page, and then appends its members to the current list. On
     * success it also replaces the league details and updates the load-more button. Success or
     * failure, it then recomputes the control flags.
     */
    private fun fetchMembers(pageNo: Int, shouldShowInitialLoader: Boolean = false) {
        if (pageNo <= fetchedPageCount) return
        membersFetchJob?.cancel()
        membersFetchJob = viewModelScope.launch {
            _loadMoreButtonState.value = LoadButtonState(loading = pageNo != 1)
            // The full-screen loader appears only for page 1 with shouldShowInitialLoader set.
            // Init passes true, and the reload after a suspend or unsuspend passes nothing, so
            // that reload shows no loader.
            _showLoader.value = if (shouldShowInitialLoader) pageNo == 1 else false
            val response = getLeagueSettingMembers.invoke(
                leaderBoardBundle?.leagueId ?: "",
                pageNo,
                pageSize
            )
            _showLoader.value = false
            _loadMoreButtonState.value = LoadButtonState(loading = false)
            if (response is Resource.Success) {
                val responseData = response.data
                _leagueDetails.value = responseData?.leagueDetails
                // New members are appended to the current list, which is why suspend and unsuspend
                // clear it first. For example, [A suspended, B] plus a page [C suspended] becomes
                // [A, C, B].
                val allMembers = members.value.orEmpty().toMutableList()
                allMembers.addAll(responseData?.memberDetails.orEmpty())
                // Suspended members are listed first
                val suspendedMembers = allMembers.filter { it.isSuspended() }
                val unSuspendedMembers = allMembers.filter { !it.isSuspended() }
                _members.value = suspendedMembers + unSuspendedMembers
                // The button was just set to loading = false, so this copy only adds the hide
                // flag. A short page means no more pages: with pageSize 5 and 3 members returned,
                // load more is hidden.
                _loadMoreButtonState.value = loadMoreButtonState.value?.copy(
                    hide = (responseData?.memberDetails?.size ?: 0) < pageSize
                )
                _leagueControlVisibility.value = getLeagueControlVisibility(responseData, store)
            } else {
                _leagueControlVisibility.value = getLeagueControlVisibility(null, store)
            }
        }
    }

    /**
     * Must run before a reload from page 1; otherwise the reloaded page is appended to the old
     * members.
     */
    private fun resetPaging() {
        pageNo = 1
        fetchedPageCount = 0
        _members.value = emptyList()
    }

    /**
     * Needs the guid, league id and league code; if any is null, nothing is sent and no message is
     * posted. On failure the error's message is posted, or "" if it has none.
     */
    fun deleteLeague() {
        viewModelScope.launch {
            val userGuid = _userGuid ?: return@launch
            val leagueId = leaderBoardBundle?.leagueId ?: return@launch
            val leagueCode = leaderBoardBundle.leagueCode ?: return@launch
            when (val response = deleteLeague.invoke(userGuid, leagueId, leagueCode)) {
                is Resource.Success -> {
                    _deleteLeagueSuccess.value = Event(response.message ?: "")
                }

                else -> {
                    _errorMessage.value = Event(response.error?.message ?: "")
                }
            }
        }
    }

    /**
     * Same preconditions and result handling as deleteLeague, reported through leaveLeagueSuccess.
     */
    fun leaveLeague() {
        viewModelScope.launch {
            val userGuid = _userGuid ?: return@launch
            val leagueId = leaderBoardBundle?.leagueId ?: return@launch
            val leagueCode = leaderBoardBundle.leagueCode ?: return@launch
            when (val response = leaveLeague.invoke(userGuid, leagueId, leagueCode)) {
                is Resource.Success -> {
                    _leaveLeagueSuccess.value = Event(response.message ?: "")
                }

                else -> {
                    _errorMessage.value = Event(response.error?.message ?: "")
                }
            }
        }
    }

    fun loadMoreMembers() {
        // A tap while a page is still loading is ignored, so the pending page is not cancelled.
        if (membersFetchJob?.isActive == true) return
        // The prefix increment updates the field before the call, so from page 1 this requests
        // page 2 and leaves pageNo at 2.
        fetchMembers(pageNo = ++pageNo)
    }

    /**
     * Needs the guid and the member's league, user and team ids; if any is null, nothing is sent.
     * The league id is sent as the string of its Int value.
     */
    fun suspendUser(memberDetail: MemberDetail) {
        viewModelScope.launch {
            val userGuid = _userGuid ?: return@launch
            val selectedLeague = memberDetail.cfUserLeagueid ?: return@launch
            val fantasyUserId = memberDetail.cfUserid ?: return@launch
            val fantasyTeamId = memberDetail.cfUserTourTeamid ?: return@launch
            when (val response = suspendUser.invoke(
                userGuid,
                fantasyUserId,
                fantasyTeamId,
                selectedLeague.toInt().toString()
            )) {
                is Resource.Success -> {
                    _suspendSuccess.value = Event(response.message ?: "")
                    // After a successful suspend the list is cleared and page 1 is fetched again
                    // (pageNo is 1 after the reset), so the new suspended member moves to the top.
                    resetPaging()
                    fetchMembers(pageNo)
                }

                else -> {
                    _errorMessage.value = Event(response.error?.message ?: "")
                }
            }
        }
    }

    /**
     * Mirrors suspendUser, posting to unSuspendSuccess and reloading from page 1 the same way.
     */
    fun unSuspendUser(memberDetail: MemberDetail) {
        viewModelScope.launch {
            val userGuid = _userGuid ?: return@launch
            val selectedLeague = memberDetail.cfUserLeagueid ?: return@launch
            val fantasyUserId = memberDetail.cfUserid ?: return@launch
            val fantasyTeamId = memberDetail.cfUserTourTeamid ?: return@launch
            when (val response = unSuspendUser.invoke(
                userGuid,
                fantasyUserId,
                fantasyTeamId,
                selectedLeague.toInt().toString()
            )) {
                is Resource.Success -> {
                    _unSuspendSuccess.value = Event(response.message ?: "")
                    resetPaging()
                    fetchMembers(pageNo)
                }

                else -> {
                    _errorMessage.value = Event(response.error?.message ?: "")
                }
            }
        }
    }

    /**
     * Needs the guid and league id. The StateFlow changes only after the server call succeeds, so
     * a failed rename keeps the old name.
     */
    fun updateLeagueName(leagueName: String) {
        viewModelScope.launch {
            val userGuid = _userGuid ?: return@launch
            val leagueId = leaderBoardBundle?.leagueId ?: return@launch
            when (val response = updateLeagueName.invoke(userGuid, leagueId, leagueName)) {
                is Resource.Success -> {
                    // The name is stored before the message, so the screen's result carries it.
                    _leagueName.value = leagueName
                    _successMessage.value = Event(response.message ?: "")
                }

                else -> {
                    _errorMessage.value = Event(response.error?.message ?: "")
                }
            }
        }
    }

    /**
     * Called with the edit state: true turns edit mode on, false turns it off.
     */
    fun updateEditTextFocused(isFocused: Boolean) {
        _isEdittable.value = isFocused
    }

    /**
     * Takes the response of the page just fetched, not the accumulated list. So the delete check
     * looks only at that page's members.
     */
    private fun getLeagueControlVisibility(
        members: LeagueSettingMembers?,
        store: Store
    ): LeagueControlsVisibility {
        val leagueDetails = members?.leagueDetails
        val isActive: Boolean
        val isDeleteVisible: Boolean
        val isLeaveVisible: Boolean
        // A null result or null details (a failed fetch) takes the non-admin branch: controls
        // inactive, delete hidden, leave shown.
        if (leagueDetails?.isAdmin == 1) {
            // For an admin, the controls are active unless the store reports isEot.
            isActive = !store.isEot
            isDeleteVisible = when {
                leagueDetails?.totalMember == 1 -> true
                // all() is true on an empty list. So an admin whose page has no other members, or
                // whose other members are all suspended, sees delete. With [admin, X suspended, Y
                // active] it stays hidden.
                members?.memberDetails.orEmpty().filter { it.isAdmin != 1 }
                    .all { it.isSuspended() } -> true

                else -> false
            }
            isLeaveVisible = false
        } else {
            isActive = false
            isDeleteVisible = false
            isLeaveVisible = true
        }
        return LeagueControlsVisibility(isActive, isDeleteVisible, isLeaveVisible)
    }
}
