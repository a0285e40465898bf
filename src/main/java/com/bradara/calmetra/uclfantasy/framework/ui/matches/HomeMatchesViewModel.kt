/*
 * Builds the round list for the home matches screen by joining fixtures with the current game day.
 * Construction starts one coroutine that collects two flows: fixtures with a forced refresh and
 * game days without one. Each emission caches its own value, then recomputes the required match
 * game-day ids and the mapped rounds from both cached values, so whichever flow emits last yields
 * the full list. Tabs follow the round titles, and getDefaultMdId reads the stored ids. Calling
 * fetchFixtures again, or clearing the view model, cancels the running job.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.constraint.Constraints
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchGdIds
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getRequiredMatchGdIds
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.framework.Logger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class HomeMatchesViewModel @Inject constructor(
    private val getFixtures: GetFixtures,
    val preferenceManager: PreferenceManager,
    val store: Store,
    private val getGameDays: GetGameDays,
    val pageState: MatchPageState,
    private val uiMapper: FixturesToMatchesCard,
) : ViewModel() {
    private var mGameDay: GameDay? = null
    private var mFixtures: List<Fixture>? = null

    private val _fixtures = MutableLiveData<List<Fixture>>()
    val fixtures: LiveData<List<Fixture>>
        get() = _fixtures

    private val _requiredMatchGdIds = MutableLiveData<MatchGdIds>()

    private val _matchUiList = MutableLiveData<List<Round>>()
    val matchUiList: LiveData<List<Round>> = _matchUiList

    // One tab per round, titled with the round's title
    val tabs: LiveData<List<String>> = matchUiList.map { uiModels -> uiModels.map { it.title } }.distinctUntilChanged()

    init {
        fetchFixtures()
    }

    /**
     * Returns null until user, constraints and game day are all present, while a null fixture list
     * is passed on as empty. isTeamExists is true only for the value 1, so 0 or 2 both give false.
     */
    private fun getRequiredMatchGDIds(user: User?, constraints: Constraints?, day: GameDay?, list: List<Fixture>?): MatchGdIds? {
        if (user == null || constraints == null || day == null)
            return null

        val isTeamExists = user.isTeamExists == 1
        return getRequiredMatchGdIds(
            isTeamExists,
            list.orEmpty(),
            day,
            constraints
        )
    }

    private var fetchFixturesJob: Job? = null
    fun fetchFixtures() {
        // Cancelling the previous job first keeps two sets of collectors from writing the same
        // LiveData at once.
        fetchFixturesJob?.cancel()
        // The Main dispatcher lets the collectors set LiveData.value directly, and because this
        // scope is not viewModelScope, onCleared has to cancel the job itself.
        fetchFixturesJob = CoroutineScope(Dispatchers.Main).launch {
            getFixtures(
                forceRefresh = true
            ).onEach { fixturesResource ->
                mFixtures = fixturesResource.data.orEmpty()
                // If game days have not emitted yet, mGameDay is null, so the ids are null and the
                // mapper gets null first-open and current ids.
                val requiredMatchGdIds = getRequiredMatchGDIds(CurrentUser.user, store.constraints, mGameDay, mFixtures)
                _requiredMatchGdIds.value = requiredMatchGdIds
                _matchUiList.value = uiMapper.mapToMatchUiModel(mGameDay, mFixtures.orEmpty(), requiredMatchGdIds?.firstOpenGdID, requiredMatchGdIds?.currentGdID)
            }.launchIn(this)

            // launchIn returns at once, so both flows are collected side by side as children of
            // this job.
            getGameDays(
                forceRefresh = false
            ).onEach { gameDayResource ->
                mGameDay = gameDayResource.data
                // Same steps as the fixtures handler, so either order of arrival ends with the
                // same ids and rounds.
                val requiredMatchGdIds = getRequiredMatchGDIds(CurrentUser.user, store.constraints, mGameDay, mFixtures)
                _requiredMatchGdIds.value = requiredMatchGdIds
                _matchUiList.value = uiMapper.mapToMatchUiModel(mGameDay, mFixtures.orEmpty(), requiredMatchGdIds?.firstOpenGdID, requiredMatchGdIds?.currentGdID)
            }.launchIn(this)
        }
    }
    var isDefaultTabPositionNavigated: Boolean = false
    fun getDefaultMdId(): Int {
        // Falls back to 1 while no ids have been computed.
        return _requiredMatchGdIds.value?.selectedMdId ?: 1
    }

    companion object {
        private const val TAG = "HomeMatchesViewModel"
    }

    public override fun onCleared() {
        super.onCleared()
        fetchFixturesJob?.cancel()
        Logger.i("onCleared: ")
    }
}
