/*
 * Looks up a league by code and stores the result in league state, or reports the message through
 * newError on the main dispatcher. loading is cleared after either outcome.
 */
package com.bradara.calmetra.predictor.core.viewmodel

import com.bradara.calmetra.bracket.core.viewmodel.ErrorViewModel
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.predictor.core.api.API
import com.bradara.calmetra.predictor.core.api.Resource
import com.bradara.calmetra.predictor.core.model.League
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LeaguesJoinViewModel : ErrorViewModel() {
    val loading = mutableStateOf(true)
    val league = mutableStateOf<League?>(null)

    /**
     * Suspends in the caller's coroutine, and only the error report is launched separately.
     */
    suspend fun league(api: API, code: String) {
        val res = api.league(code)
        when (res) {
            is Resource.Success -> league.value = res.data?.item
            is Resource.Error -> viewModelScope.launch(Dispatchers.Main) { newError(res.message ?: "Error") }
        }
        loading.value = false
    }
}
