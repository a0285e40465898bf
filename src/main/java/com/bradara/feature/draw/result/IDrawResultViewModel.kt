/*
 * Screen contract: a mutable state flow plus handlers for back, retry, team selection and search.
 */
package com.bradara.feature.draw.result

import kotlinx.coroutines.flow.MutableStateFlow

interface IDrawResultViewModel {

    val state: MutableStateFlow<DrawResultScreenState>

    fun onBackClicked()
    fun onRetry()
    fun onTeamSelected(teamId: String)
    fun onSearchQueryChanged(query: String)
}
