/*
 * Backs the leagues screen by turning three independent loads (private leagues, public leagues,
 * teams) plus the sponsor preference into one ordered list of UI items, and by running league and
 * favourite-team commands. refreshLeagues (called from init) writes each load's result into its
 * own MutableLiveData; leagueList converts those to flows, combines them and rebuilds the whole
 * list on every change. The command methods each read the stored user where needed, call one
 * interactor and publish the outcome as an Event on a dedicated LiveData. The two league
 * collectors run outside viewModelScope, so onCleared cancels them explicitly.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.home.leagues

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.Team
import com.bradara.calmetra.uclfantasy.business.domain.leagues.RejoinErrorState
import com.bradara.calmetra.uclfantasy.business.domain.leagues.create.LeagueInfo
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeague
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pri.PrivateLeagueItem
import com.bradara.calmetra.uclfantasy.business.domain.leagues.pub.PublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.GetEveryTeams
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateFavTeam
import com.bradara.calmetra.uclfantasy.business.interactor.league.CreateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.DeletePrevMemberLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPrivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.GetPublicLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.JoinLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReActivateLeague
import com.bradara.calmetra.uclfantasy.business.interactor.league.ReJoinLeague
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * ViewModel for the Leagues screen: loads private/public leagues and teams,
 * assembles the [LeagueUiItem] list and runs the league actions with their
 * one-shot result events.
 */
@HiltViewModel
class LeaguesViewModel @Inject constructor(
    private val getPrivateLeague: GetPrivateLeague,
    private val getPublicLeague: GetPublicLeague,
    private val getEveryTeams: GetEveryTeams,
    private val createLeague: CreateLeague,
    private val joinLeague: JoinLeague,
    private val reJoinLeague: ReJoinLeague,
    private val reActivateLeague: ReActivateLeague,
    private val deletePrevLeague: DeletePrevLeague,
    private val deletePrevMemberLeague: DeletePrevMemberLeague,
    private val updateFavTeam: UpdateFavTeam,
    val store: Store,
    val preferenceManager: PreferenceManager
) : ViewModel() {

    // --- Jobs ---
    private var privateLeagueFetchJob: Job? = null
    /**
     * Kept so a new fetch can cancel the previous collector and only one coroutine writes each
     * league LiveData at a time.
     */
    private var publicLeagueFetchJob: Job? = null

    // --- Internal state ---
    private val _privateLeague = MutableLiveData<PrivateLeague?>()
    /**
     * These backing fields must stay declared above leagueList: property initializers run top to
     * bottom, and leagueList's initializer reads them through the privateLeague, publicLeague and
     * teams getters.
     */
    private val _publicLeague = MutableLiveData<PublicLeague?>()
    private val _loader = MutableLiveData<Boolean>()
    /**
     * Always set by fetchClubs, even to an empty list on failure, because combine emits nothing
     * until every source flow has produced a first value.
     */
    private val _teams = MutableLiveData<List<Team>>()

    // --- Derived, assembled list ---
    /**
     * The assembled Leagues list, emitted once both private and public leagues are loaded.
     */
    val leagueList: LiveData<List<LeagueUiItem>> = combine(
        privateLeague.asFlow(),
        publicLeague.asFlow(),
        teams.asFlow(),
        preferenceManager.sponsor
    ) { privateLeagueData, publicLeagueData, teamData, sponsor ->
        // Loader stays visible until both league responses are available.
        val canEmit = !(privateLeagueData == null || publicLeagueData == null)
        // Runs only while leagueList is being collected, which asLiveData does only while it has
        // an active observer, so loader is not updated when nothing observes the list.
        _loader.value = !canEmit

        if (privateLeagueData == null || publicLeagueData == null) {
            // The null is dropped by filterNotNull below, so observers keep the last assembled
            // list while a league is reloading instead of seeing an empty one.
            return@combine null
        }

        val data = mutableListOf<LeagueUiItem>()

        data.add(LeagueUiItem.SponsorBanner(sponsor))

        val privateLeagueHeader = LeagueUiItem.Header(
            title = store.getTranslation("privateLeague") { "Private leagues" },
            tooltip = store.getTranslation("lgPrivateLeagueTooltip") {
                "Private leagues let you compete with your friends and colleagues. " +
                    "New players need an invite code or link to join."
            }
        )
        // The header is added before its content is known and taken out again at the end if no
        // private-league item followed it.
        data.add(privateLeagueHeader)

        // Set whenever a private-league item follows the header; otherwise the header is removed.
        var leagueHeaderContentAdded = false

        // A null current list and an empty one are handled alike: outside end of tournament both
        // show the compete-against-friends prompt, and at end of tournament both add nothing.
        privateLeagueData.current?.also { currentLeagues ->
            if (currentLeagues.isEmpty()) {
                if (!store.isEot) {
                    data.add(LeagueUiItem.CompeteAgainstFriend(store))
                    leagueHeaderContentAdded = true
                }
            } else {
                if (!store.isEot) {
                    data.add(LeagueUiItem.CreateOrJoinPrivateLeague(store))
                    leagueHeaderContentAdded = true
                }
                // Up to two leagues are listed one by one; three or more collapse into a single
                // item carrying the whole list. Example: two leagues with 1 and 5 members at end
                // of tournament give only one PrivateLeague item, since the one-member league is
                // skipped.
                if (currentLeagues.size < 3) {
                    currentLeagues.onEach {
                        if (it.totalMembers == 1) {
                            // Leagues without other members are hidden at end of tournament.
                            if (!store.isEot) {
                                data.add(LeagueUiItem.LeagueNoMember(it, store))
                                leagueHeaderContentAdded = true
                            }
                        } else {
                            data.add(LeagueUiItem.PrivateLeague(it, store))
                            leagueHeaderContentAdded = true
                        }
                    }
                } else {
                    data.add(LeagueUiItem.MoreThan3Leagues("", privateLeagueData.current, store))
                    leagueHeaderContentAdded = true
                }

            }
        } ?: run {
            if (!store.isEot) {
                data.add(LeagueUiItem.CompeteAgainstFriend(store))
                leagueHeaderContentAdded = true
            }

        }

        // Previous leagues are listed whatever the end-of-tournament flag, so a non-empty previous
        // list alone keeps the header.
        privateLeagueData.previous?.also { previousLeague ->
            if (previousLeague.isNotEmpty()) {
                leagueHeaderContentAdded = true
                previousLeague.onEach {
                    data.add(LeagueUiItem.ReactivateOrRejoinLeague(it, store))
                }
            }
        }

        if (!leagueHeaderContentAdded) {
            // Removes the same instance added above, so the header disappears when neither current
            // nor previous leagues added anything under it.
            data.remove(privateLeagueHeader)
        }

        // A missing ad unit id is passed as an empty string, so the banner item is always present.
        data.add(LeagueUiItem.AdBanner(store.adUnitId ?: ""))

        data.add(
            LeagueUiItem.Header(
                title = store.getTranslation("publicLeague") { "Public leagues" },
                tooltip = store.getTranslation("lgPublicLeagueTooltip") {
                    "Your team is automatically included in some public leagues"
                }
            )
        )

        // Example: entries with typeId "3" and showListFlag 1 are dropped, while typeId "3" with
        // flag 0 and entries of any other type are kept as long as leagueName is set. A null item
        // list yields a PublicLeague item with null rather than no item.
        val publicLeagues = if (publicLeagueData.item != null) {
            // Only named leagues; club leagues (type "3") flagged for the club list are left out.
            publicLeagueData.item!!
                .filter { it.leagueName != null }
                .filterNot {
                    it.typeId == "3" &&
                        it.showListFlag == 1
                }
        } else {
            null
        }
        data.add(LeagueUiItem.PublicLeague(publicLeagues, store))

        // The club list is shown when a club league is flagged for it and teams are loaded.
        val clubTeams = teamData
        // This test reads the unfiltered public list, so the club list can appear even though the
        // flagged club league was removed from the public entries above.
        if (publicLeagueData.item?.any { it.typeId == "3" && it.showListFlag == 1 } == true
            && !clubTeams.isNullOrEmpty()
        ) {
            data.add(LeagueUiItem.ClubList(clubTeams, store))
        }

        // Returns a read-only copy, so later changes to the builder list cannot reach the emitted
        // value.
        data.toList()
    }.filterNotNull().asLiveData()

    // --- One-shot league mutation events ---
    private val _createLeagueSuccess = MutableLiveData<Event<Pair<String, LeagueInfo?>>>()
    /**
     * Carries the response message together with the created league's info, which may be null.
     */
    val createLeagueSuccess : LiveData<Event<Pair<String, LeagueInfo?>>>
        get() = _createLeagueSuccess

    private val _createLeagueError = MutableLiveData<Event<String>>()
    val createLeagueError : LiveData<Event<String>>
        get() = _createLeagueError

    private val _joinLeagueSuccess = MutableLiveData<Event<Pair<String, Boolean>>>()
    /**
     * The Boolean echoes the throughDeeplink argument, so the observer can tell a deep-link join
     * from a manual one.
     */
    val joinLeagueSuccess : LiveData<Event<Pair<String, Boolean>>>
        get() = _joinLeagueSuccess

    private val _joinLeagueError = MutableLiveData<Event<String>>()
    val joinLeagueError : LiveData<Event<String>>
        get() = _joinLeagueError

    private val _reActivateLeagueSuccessEvent = MutableLiveData<Event<String>>()
    val reActivateLeagueSuccessEvent: LiveData<Event<String>>
        get() = _reActivateLeagueSuccessEvent

    private val _operationSuccessEvent = MutableLiveData<Event<String>>()
    val operationSuccessEvent: LiveData<Event<String>>
        get() = _operationSuccessEvent

    private val _operationErrorEvent = MutableLiveData<Event<String>>()
    val operationErrorEvent: LiveData<Event<String>>
        get() = _operationErrorEvent

    private val _rejoinDeletedLeagueErrorEvent = MutableLiveData<Event<String>>()
    val rejoinDeletedLeagueErrorEvent: LiveData<Event<String>>
        get() = _rejoinDeletedLeagueErrorEvent

    // --- updateFavTeam one-shot events ---
    private val _updateFavTeamSuccessEvent = MutableLiveData<Event<String>>()
    val updateFavTeamSuccessEvent: LiveData<Event<String>> get() = _updateFavTeamSuccessEvent

    private val _updateFavTeamSkipSuccessEvent = MutableLiveData<Event<String>>()
    val updateFavTeamSkipSuccessEvent: LiveData<Event<String>> get() = _updateFavTeamSkipSuccessEvent

    private val _updateFavTeamErrorEvent = MutableLiveData<Event<String>>()
    val updateFavTeamErrorEvent: LiveData<Event<String>> get() = _updateFavTeamErrorEvent

    // --- Exposed read-only LiveData for raw domain models (also used in assembly above) ---
    val privateLeague : LiveData<PrivateLeague?>
        get() = _privateLeague

    val publicLeague : LiveData<PublicLeague?>
        get() = _publicLeague

    val teams : LiveData<List<Team>>
        get() = _teams

    val loader : LiveData<Boolean>
        get() = _loader

    init {
        // Starts all three loads as soon as the ViewModel is created, so leagueList can assemble
        // without any call from the screen.
        refreshLeagues()
    }

    // --- Private helpers ---

    private fun fetchClubs() {
        // Runs in viewModelScope, so unlike the league fetches it is cancelled automatically when
        // the ViewModel is cleared.
        viewModelScope.launch {
            val response = getEveryTeams.invoke()
            if (response is Resource.Success) {
                _teams.value = response.data ?: emptyList()
            } else {
                _teams.value = emptyList()
            }
        }
    }
    // --- Public commands ---

    fun createLeague(leagueName: String) {
        viewModelScope.launch{
            // first() waits for the stored user; with no user the command ends silently and
            // neither event fires.
            val user = preferenceManager.user.first() ?: return@launch
            val response = createLeague.invoke(user.guid, leagueName)
            when(response) {
                is Resource.Loading -> {}
                is Resource.Error   -> _createLeagueError.value = Event(response?.error?.message ?: "")
                is Resource.Success -> _createLeagueSuccess.value = Event(Pair(response.message ?: "", response.data))
            }
        }
    }

    fun deletePrevLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = preferenceManager.user.first()?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // The league id is sent as the text of its Int value, alongside the league code.
            val response = deletePrevLeague.invoke(guid, leagueId.toInt().toString(), leagueCode)
            if (response is Resource.Success) {
                _operationSuccessEvent.value = Event(response.message ?: "")
            } else {
                _operationErrorEvent.value = Event(response?.error?.message ?: "")
            }
        }
    }

    fun deletePrevMemberLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = preferenceManager.user.first()?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // Same flow as deletePrevLeague, calling the member variant; both report through the
            // shared success and error events.
            val response = deletePrevMemberLeague.invoke(guid, leagueId.toInt().toString(), leagueCode)
            if (response is Resource.Success) {
                _operationSuccessEvent.value = Event(response.message ?: "")
            } else {
                _operationErrorEvent.value = Event(response?.error?.message ?: "")
            }
        }
    }

    fun fetchPrivateLeague() {
        privateLeagueFetchJob?.cancel()
        // A fresh Main-dispatcher scope rather than viewModelScope, which is why onCleared cancels
        // this job itself. Each emission's data, null included, replaces the stored value, and a
        // null makes leagueList show the loader again.
        privateLeagueFetchJob = CoroutineScope(Dispatchers.Main).launch {
            getPrivateLeague.invoke().collect { value ->
                _privateLeague.value = value.data
            }
        }
    }

    fun fetchPublicLeague() {
        publicLeagueFetchJob?.cancel()
        publicLeagueFetchJob = CoroutineScope(Dispatchers.Main).launch {
            // Same pattern as fetchPrivateLeague, for the public league list.
            getPublicLeague.invoke().collect { value ->
                _publicLeague.value = value.data
            }
        }
    }

    fun joinLeague(leagueCode: String, throughDeeplink: Boolean = false) {
        viewModelScope.launch {
            val user = preferenceManager.user.first() ?: return@launch
            val response = joinLeague.invoke(user.guid, leagueCode)
            when(response) {
                is Resource.Loading -> {}
                is Resource.Error   -> _joinLeagueError.value = Event(response?.error?.message ?: "")
                is Resource.Success -> _joinLeagueSuccess.value = Event(Pair(response.message ?: "", throughDeeplink))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Needed because these jobs run in their own scopes, which clearing the ViewModel does not
        // cancel.
        publicLeagueFetchJob?.cancel()
        privateLeagueFetchJob?.cancel()
    }

    fun reActivateLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            // Unlike the other league commands this one sends no user guid, so it runs even when
            // no user is stored.
            val response = reActivateLeague.invoke(leagueId.toInt().toString(), leagueCode)
            if (response is Resource.Success) {
                _reActivateLeagueSuccessEvent.value = Event(response.message ?: "")
            } else {
                // Reactivation failures share the generic error event with the delete and rejoin
                // commands.
                _operationErrorEvent.value = Event(response?.error?.message ?: "")
            }
        }
    }

    fun reJoinLeague(privateLeagueItem: PrivateLeagueItem) {
        viewModelScope.launch {
            val guid = preferenceManager.user.first()?.guid ?: return@launch
            val leagueId = privateLeagueItem.userLeagueId ?: return@launch
            val leagueCode = privateLeagueItem.leagueCode ?: return@launch
            val response = reJoinLeague.invoke(guid, leagueId.toInt().toString(), leagueCode)
            if (response is Resource.Success) {
                _operationSuccessEvent.value = Event(response.message ?: "")
            } else {
                // On failure the response data carries the error kind, so a deleted league can get
                // its own event while other failures use the generic one.
                val errType = response.data
                when (errType) {
                    RejoinErrorState.DeletedLeague -> {
                        _rejoinDeletedLeagueErrorEvent.value = Event(response?.error?.message ?: "")
                    }
                    // A missing error kind is handled like a generic failure.
                    RejoinErrorState.Generic, null -> {
                        _operationErrorEvent.value = Event(response?.error?.message ?: "")
                    }
                }
            }
        }
    }

    fun refreshLeagues() {
        fetchPrivateLeague()
        fetchPublicLeague()
        // The three loads run concurrently; the order of these calls does not decide which result
        // arrives first.
        fetchClubs()

    }

    fun updateFavTeam(teamId: String?) {
        viewModelScope.launch {
            // 1 when a team id is given, 2 when it is null or blank.
            val favoriteFlag = if (teamId.isNullOrBlank()) 2 else 1
            val response = updateFavTeam.invoke(favoriteFlag, teamId)
            if (response is Resource.Success) {
                // The team id "0" is the one value routed to the skip event instead of the normal
                // success event.
                if (teamId == "0") {
                    _updateFavTeamSkipSuccessEvent.value = Event(teamId ?:"")
                } else {
                    _updateFavTeamSuccessEvent.value = Event(teamId ?:"")
                }
            } else {
                // Both a failure with no message and any non-success result end here, with an
                // empty-string fallback.
                _updateFavTeamErrorEvent.value = Event(response?.error?.message ?: "")
            }
        }
    }
}
