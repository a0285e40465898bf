/*
 * Hub screen UI state, with one declared case holding the loaded standings data model.
 */
package com.bradara.feature.standings.presentation.all.model

import com.bradara.feature.standings.compose.all.model.AllStandingsDataModel

sealed class StandingsHubScreenUIState {
    /**
     * The model is private, so code outside this class cannot read it back.
     */
    data class Success(private val dataModel: AllStandingsDataModel) : StandingsHubScreenUIState()
}
