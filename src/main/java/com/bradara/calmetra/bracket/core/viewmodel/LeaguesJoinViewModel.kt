/*
 * Looks up a league by its code and exposes it as Compose state. league stays null until a
 * successful response carries an item, and errors go to the inherited newError on the main
 * dispatcher.
 */
package com.bradara.calmetra.bracket.core.viewmodel

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.bracket.core.api.API
import com.bradara.calmetra.bracket.core.api.Resource
import com.bradara.calmetra.bracket.core.model.League
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaguesJoinViewModel : ErrorViewModel() {

    val loading: MutableState<Boolean> = mutableStateOf(true)
    val league: MutableState<League?> = mutableStateOf(null)

    suspend fun league(api: API, leagueCode: String) {
        when (val resource = api.league(code = leagueCode)) {
            is Resource.Success -> {
                league.value = resource.data?.item
            }

            is Resource.Error -> {
                viewModelScope.launch(Dispatchers.Main) { newError(resource.message ?: "Error") }
            }
        }
        // This runs after either branch, so loading ends even when the lookup fails.
        loading.value = false
    }
}
