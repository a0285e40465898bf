package com.bradara.feature.teams.presentation.model

/**
 * Tab UI model for Teams/Players tabs
 * Represents a single tab with its title and content items
 */
data class TeamsTabUiModel(
    val title: String,
    val items: List<Any>
)
