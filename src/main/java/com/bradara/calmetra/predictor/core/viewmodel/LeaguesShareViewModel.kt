package com.bradara.calmetra.predictor.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.predictor.core.api.API
import kotlinx.coroutines.launch

/**
 * Reports a league share to the server, which counts towards the sharing achievement.
 */
class LeaguesShareViewModel : ViewModel() {

    fun achievement(api: API, leagueId: Int) {
        // Runs in viewModelScope, so clearing the view model cancels the report.
        viewModelScope.launch { api.leagueAchievement(leagueId) }
    }
}
