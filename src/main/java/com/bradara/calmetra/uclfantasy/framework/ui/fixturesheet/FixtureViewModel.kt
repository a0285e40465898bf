/*
 * Loads fixtures when the view model is created and turns them into per-matchday UI models for the
 * fixtures sheet. Each fixtures result is stored, then paired with game-day data and store
 * constraints to work out the required matchday ids. The UI list combines both live values, so it
 * appears only after each has been set at least once and is rebuilt whenever either changes. The
 * selected matchday id from that same result supplies the default tab.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.CurrentUser
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Fixture
import com.bradara.calmetra.uclfantasy.business.domain.fixture.MatchGdIds
import com.bradara.calmetra.uclfantasy.business.domain.fixture.getRequiredMatchGdIds
import com.bradara.calmetra.uclfantasy.business.interactor.GetFixtures
import com.bradara.calmetra.uclfantasy.business.interactor.GetGameDays
import com.bradara.calmetra.uclfantasy.framework.ui.common.firstOrNullNonLoading
import com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper.FixturesBottomSheetUiMapper
import com.bradara.calmetra.uclfantasy.framework.ui.matches.MatchPageState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class FixtureViewModel @Inject constructor(
    private val fixturesBottomSheetUiMapper: FixturesBottomSheetUiMapper,
    private val getFixtures: GetFixtures,
    val preferenceManager: PreferenceManager,
    private val getGameDays: GetGameDays,
    val store: Store,
    val pageState: MatchPageState,
) : ViewModel() {

    private val _fixtures: MutableLiveData<List<Fixture>> = MutableLiveData()
    private val _requiredMatchGdIds: MutableLiveData<MatchGdIds?> = MutableLiveData()
    val fixtures: LiveData<List<Fixture>> get() = _fixtures
    /**
     * Within each collection the fixtures are set before the ids, so the list can first be built
     * with new fixtures and the previous ids, then rebuilt. When the ids are null, -1 is passed
     * for both the first open and the current game-day id.
     */
    val matchUiList: LiveData<List<FixtureUiModel>> =
        combine(_fixtures.asFlow(), _requiredMatchGdIds.asFlow()) { files, matchGdIds ->
            val gameDay = getGameDays(false).firstOrNullNonLoading()?.data
            fixturesBottomSheetUiMapper.mapToMatchUiModel(
                gameDay,
                files,
                matchGdIds?.firstOpenGdID ?: -1,
                matchGdIds?.currentGdID ?: -1
            )
        }.asLiveData()

    init {
        fetchFixtures()
    }

    private fun fetchFixtures() {

        viewModelScope.launch {
            // Setting .value directly relies on viewModelScope running on the main dispatcher.
            getFixtures(false, true).collect { resource ->
                _fixtures.value = resource.data ?: listOf()
                val user = CurrentUser.user
                val constraints = store.constraints
                val gameDay = getGameDays(false).firstOrNullNonLoading()?.data
                // With no constraints in the store the result is null; that still emits and
                // triggers a rebuild with -1 ids.
                val match = constraints?.let {
                    getRequiredMatchGdIds(
                        user?.isTeamExists == 1,
                        resource.data ?: listOf(),
                        gameDay,
                        it
                    )
                }

                _requiredMatchGdIds.value = match
            }
        }
    }

    fun getDefaultMdId(): Int {
        // Falls back to matchday 1 before the ids are computed or when they are null.
        return _requiredMatchGdIds.value?.selectedMdId ?: 1
    }

    var isDefaultTabPositionNavigated: Boolean = false

}
