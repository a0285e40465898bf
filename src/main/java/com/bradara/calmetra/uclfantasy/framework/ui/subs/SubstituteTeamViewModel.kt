/*
 * Drives the substitution screen for a fantasy team: it reads the team, selected player, phase and
 * matchday from the saved-state bundle and publishes LiveData for the loader, the submit button
 * and one-off success or error events. The shared TeamManager holds the current selection, and its
 * substituted and captainChanged streams recompute whether the button is enabled. substitute()
 * builds one UserTeamModel from that selection, the Store config and the stored user. It sends the
 * model to MakeCaptain when only the captain changed, and to Substitution otherwise. Each emitted
 * Resource toggles the loader and becomes at most one event.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.subs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.domain.composition.findFormationId
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameplayErrorState
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.UserTeamModel
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.ghcore.FantasyCalmeTraConstant
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.MakeCaptain
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.Substitution
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.Event
import com.bradara.calmetra.uclfantasy.framework.datasource.cache.pref.DataStoreManagerImpl
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import com.bradara.calmetra.uclfantasy.framework.view.team.PlayerViewTextFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SubstituteTeamViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ManageTeamManager val teamManager: TeamManager,
    private val dataStoreManagerImpl: DataStoreManagerImpl,
    private val substitution: Substitution,
    private val makeCaptain: MakeCaptain,
    val store: Store,
    val playerViewTextFormatter: PlayerViewTextFormatter
) : ViewModel() {

    /**
     * If the bundle is missing, every value derived from it is null, and substitute() falls back
     * to 0 for phase and matchday and an empty team name.
     */
    val subsBundle = savedStateHandle.get<SubsBundleModel>("subs_bundle_model")
    val userTeam = subsBundle?.userTeam
    val playerId = subsBundle?.selectedPlayer
    private val selectedPhaseId = subsBundle?.selectedPhaseId
    val selectedMatchDayId = subsBundle?.selectedMatchDayId
    var isExtraPlayerSubs = false

    private val _makeSubsSuccess = MutableLiveData<Event<String>>()
    val makeSubsSuccess: LiveData<Event<String>> get() = _makeSubsSuccess

    private val _moreThan4PlayerError = MutableLiveData<Event<String>>()
    val moreThan4PlayerError: LiveData<Event<String>> get() = _moreThan4PlayerError

    private val _makeSubsFailure = MutableLiveData<Event<String>>()
    val makeSubsFailure: LiveData<Event<String>> get() = _makeSubsFailure

    private val _showLoader = MutableLiveData(false)
    val showLoader: LiveData<Boolean> get() = _showLoader

    /**
     * Both sources apply the same formula, so either stream emitting recomputes it. With two subs
     * and the captain unchanged it is true; with no subs and no captain change it is false.
     */
    val subsMadeButtonEnabled = MediatorLiveData<Boolean>().apply {
        addSource(teamManager.substituted) {
            value =
                (teamManager.subsCount > 0 || teamManager.isCaptainChanged()) && !shouldDisableSubsButton()
        }
        addSource(teamManager.captainChanged) {
            value =
                (teamManager.subsCount > 0 || teamManager.isCaptainChanged()) && !shouldDisableSubsButton()
        }
    }

    // True when the captain was changed to a player whose overall points are not zero
    private fun shouldDisableSubsButton(): Boolean {
        val selectedCaptain = teamManager.selectedPlayers.find { it.isCaptain == 1 }
        // Compares whole player objects rather than ids, so a player instance that differs from
        // the original captain in any compared field counts as changed.
        val isDisableSubsButton = teamManager.ogCaptainPlayer != selectedCaptain

        val totalPointsOfCaptain1 = selectedCaptain?.overallPoint ?: 0.0
        // A changed captain with overallPoint 0.0 keeps the button enabled, while -1.5 or 4.0
        // disables it. A missing captain or null points are treated as 0.0.
        return isDisableSubsButton && (totalPointsOfCaptain1 < 0.0 || totalPointsOfCaptain1 > 0.0)
    }

    fun substitute() {
        viewModelScope.launch {
            val selectedCaptain = teamManager.selectedPlayers.find { it.isCaptain == 1 }
            // A captain change counts only when no subs were made. With subs, the new captain id
            // travels through the Substitution call instead.
            val isCaptainChanged =
                teamManager.ogCaptainPlayer?.id != selectedCaptain?.id && teamManager.subsCount == 0
            // Both lists follow selectedPlayers order, so index i of benchPositions belongs to
            // index i of playerIds.
            val benchPositions = teamManager.selectedPlayers.map { it.benchPosition }
            val playerIds = teamManager.selectedPlayers.map { it.id }
            val config = store.config
            // If there is no stored user, no captain or no maxFormationCompId, the coroutine ends
            // silently: no event is sent and the loader is left untouched.
            val user = dataStoreManagerImpl.user.first() ?: return@launch
            if (selectedCaptain == null) return@launch
            val compId = config?.maxFormationCompId ?: return@launch
            // A non-numeric favTeamId becomes 0, and a missing platformIdAndroid becomes 3.
            val captainSubsModel = UserTeamModel(
                0,
                selectedCaptain.id,
                user.favTeamId.toIntOrNull() ?: 0,
                store.constraints?.gamedayId ?: 0,
                compId,
                benchPositions,
                playerIds,
                0,
                FantasyCalmeTraConstant.languageCode,
                selectedMatchDayId ?: 0,
                teamManager.selectedPlayers.findFormationId(),
                1,
                selectedPhaseId ?: 0,
                config.platformIdAndroid ?: 3,
                userTeam?.teamName ?: ""
            )
            if (isCaptainChanged) {
                // A Loading emission only shows the loader and skips the rest of the handling.
                makeCaptain(captainSubsModel).collect { collector ->
                    if (collector is Resource.Loading) {
                        _showLoader.value = true
                        return@collect
                    }
                    if (collector is Resource.Success) {
                        _makeSubsSuccess.value = Event(collector.message.orEmpty())
                        _showLoader.value = false
                    } else {
                        // Any non-success emission is classified by its data. Null data sends no
                        // event, but the loader is still hidden below.
                        when (collector.data) {
                            GameplayErrorState.Generic -> {
                                _makeSubsFailure.value = Event(collector.error?.message.orEmpty())

                            }

                            GameplayErrorState.MoreThan4PlayerSameTeam -> {
                                _moreThan4PlayerError.value =
                                    Event(collector.error?.message.orEmpty())
                            }

                            null -> Unit
                        }
                        _showLoader.value = false
                    }
                }
            } else {
                // Mirrors the captain branch: Loading shows the loader, Success posts its message,
                // and errors are routed by GameplayErrorState before the loader is hidden.
                substitution.invoke(captainSubsModel).collect {
                    if (it is Resource.Loading) {
                        _showLoader.value = true
                        return@collect
                    }

                    if (it is Resource.Success) {
                        _makeSubsSuccess.value = Event(it.message.orEmpty())
                        _showLoader.value = false
                    } else {
                        when (it.data) {
                            GameplayErrorState.Generic -> {
                                _makeSubsFailure.value = Event(it.error?.message.orEmpty())
                            }

                            GameplayErrorState.MoreThan4PlayerSameTeam -> {
                                _moreThan4PlayerError.value = Event(it.error?.message.orEmpty())
                            }

                            null -> Unit
                        }
                        _showLoader.value = false
                    }
                }
            }
        }
    }
}
