package com.bradara.hospitality.predictor.core.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.hospitality.predictor.core.api.API
import com.bradara.hospitality.predictor.core.api.Resource
import com.bradara.hospitality.predictor.core.model.Match
import kotlinx.coroutines.launch

/**
 * View model for wrapping over the [API] actions.
 */
class MainViewModel : ViewModel() {

    /**
     * Returns the loading state of fetching a match from the server.
     */
    val isLoading: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Returns the loading state of saving a match to the server.
     */
    val isSaving: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Returns a mutable state of the [Match].
     */
    val match: MutableState<Match?> = mutableStateOf(null)

    /**
     * Returns the lock state of a match: the match's userAwarded (the screen then shows its
     * "already won" notice).
     */
    val matchLocked: MutableState<Boolean?> = mutableStateOf(null)

    /**
     * Whether the predictor's sheet is shown; the "your ID" button of the lock notice hides it.
     */
    val isSheetVisible: MutableState<Boolean> = mutableStateOf(true)

    /**
     * Deletes a match prediction from the remote server.
     */
    fun deleteMatch(api: API, hash: String) {
        viewModelScope.launch {
            when (val result: Resource<Match> = api.deletePrediction(hash)) {
                is Resource.Success -> {
                    // A success without data leaves the current match in place.
                    (result.data as? Match)?.let { match: Match ->
                        this@MainViewModel.match.value = match
                        // Cleared so the next fetch or save takes the lock state from the server
                        // again.
                        matchLocked.value = null
                    }
                }

                is Resource.Error -> {
                    // Errors are ignored
                }
            }
        }
    }

    /**
     * Fetches a match based on its [matchId].
     */
    fun requestMatch(api: API, matchId: Int, rulesLambda: ((Boolean, String?) -> Unit)?) {
        // A non-positive id does nothing, and the loading flag keeps whatever value it had,
        // initially true.
        if (matchId > 0) {
            isLoading.value = true
            viewModelScope.launch {
                when (val result: Resource<Match> = api.fetchMatch(matchId)) {
                    is Resource.Success -> {
                        (result.data as? Match)?.let { match: Match ->
                            this@MainViewModel.match.value = match.copy()
                            // The lock state is taken only while it is still null, so later
                            // fetches or saves never overwrite it until a delete clears it.
                            if (matchLocked.value == null) matchLocked.value = match.userAwarded
                        }
                        // Reports success even when the data is null and the match is left
                        // unchanged.
                        rulesLambda?.invoke(true, null)
                    }

                    is Resource.Error -> {
                        // Prefers the error's own message and falls back to the resource message.
                        rulesLambda?.invoke(false, result.error?.message ?: result.message)
                    }
                }
                // Reached after either branch, so loading ends on errors too.
                isLoading.value = false
            }
        }
    }

    /**
     * Performs the saving logic of a match to the server.
     */
    fun saveMatch(
        api: API,
        gameId: Int,
        hash: String?,
        scoreHome: Int,
        scoreAway: Int,
        scoreHomePenalties: Int,
        scoreAwayPenalties: Int,
        rulesLambda: (Boolean, String?) -> Unit,
    ) {
        isSaving.value = true

        viewModelScope.launch {
            when (val result: Resource<Match> =
                api.predict(gameId, hash, scoreHome, scoreAway, scoreHomePenalties, scoreAwayPenalties)) {
                is Resource.Success -> {
                    // A success without data still reports failure, with no message.
                    (result.data as? Match)?.let { match: Match ->
                        this@MainViewModel.match.value = match.copy()
                        if (matchLocked.value == null) matchLocked.value = match.userAwarded
                        rulesLambda.invoke(true, null)
                    } ?: run { rulesLambda.invoke(false, null) }

                    isSaving.value = false
                }

                is Resource.Error -> {
                    isSaving.value = false
                    rulesLambda.invoke(false, result.error?.message ?: result.message)
                }
            }
        }
    }
}
