package com.bradara.feature.teams.presentation.model

/**
 * UI state for Teams screen
 * Encapsulates all UI-related data for the screen
 */
data class TeamsStateUiModel(
    val tabs: List<TeamsTabUiModel>,
    val selectedTabIndex: Int,
    val competitionId: String,
    val competitionName: String,
    val query: String,
    val selectedItems: List<Any>
)
