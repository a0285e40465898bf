package com.bradara.calmetra.uclfantasy.framework.ui.teamname

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.uclfantasy.business.GameState
import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.business.data.PreferenceManager
import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isTeamNameEditable
import com.bradara.calmetra.uclfantasy.business.domain.teammanger.TeamManager
import com.bradara.calmetra.uclfantasy.business.interactor.gameplay.UpdateTeamName
import com.bradara.calmetra.uclfantasy.business.utils.Resource
import com.bradara.calmetra.uclfantasy.framework.di.qualifier.ManageTeamManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * The edit team name screen: the user's current name, whether it may still be changed (until the
 * first match of the game days, as GameDay.isTeamNameEditable says, with the game's
 * canEditTeamName / canNotEditTeamName texts) and the update call with its result messages.
 */
@HiltViewModel
class EditTeamNameViewModel @Inject constructor(
    preferenceManager: PreferenceManager,
    val store: Store,
    @ManageTeamManager val teamManager: TeamManager,
    gameState: GameState,
    private val updateTeamNameUseCase: UpdateTeamName,
) : ViewModel() {

    val user: Flow<User?> = preferenceManager.user

    /** The saved name: Save stays off while the typed name equals it. */
    var ogTeamName: String? = null
        private set

    private val _successUpdateTeamName = MutableLiveData<String?>()
    val successUpdateTeamName: LiveData<String?> = _successUpdateTeamName

    private val _failedUpdateTeamName = MutableLiveData<String?>()
    val failedUpdateTeamName: LiveData<String?> = _failedUpdateTeamName

    val editNameState: LiveData<EditNameInputState> = gameState.gameDays.map { gameDay ->
        val isEditable = gameDay.isTeamNameEditable()
        EditNameInputState(
            message = store.getTranslation(if (isEditable) "canEditTeamName" else "canNotEditTeamName"),
            isEditable = isEditable,
        )
    }.asLiveData()

    init {
        viewModelScope.launch { ogTeamName = user.first()?.decodedTeamName }
    }

    fun updateTeamName(teamName: String) {
        viewModelScope.launch {
            // opt type 1, as the team save sends it.
            when (val result = updateTeamNameUseCase(teamName, 1, null)) {
                is Resource.Success -> {
                    ogTeamName = teamName
                    _successUpdateTeamName.value = result.data as? String
                }
                is Resource.Error -> _failedUpdateTeamName.value = result.error?.message
                else -> Unit
            }
        }
    }
}
