package com.bradara.calmetra.bracket.core.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bradara.calmetra.bracket.core.api.API
import kotlinx.coroutines.launch

class LeaguesShareViewModel : ViewModel() {

    fun achievement(api: API, leagueId: Int) {
        // Runs in viewModelScope, so clearing the view model cancels the share.
        viewModelScope.launch { shareAchievement(api, leagueId) }
    }
}

/**
 * Tells the server that the league was shared, which counts towards the sharing achievement.
 */
private suspend fun shareAchievement(api: API, leagueId: Int) = api.leagueAchievement(leagueId)
