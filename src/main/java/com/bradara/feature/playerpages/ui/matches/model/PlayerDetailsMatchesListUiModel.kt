package com.bradara.feature.playerpages.ui.matches.model

/**
 * The player's matches list: its rows, the row to scroll to (the upcoming section's header, when
 * there is one) and the pull-to-refresh state.
 */
data class PlayerDetailsMatchesListUiModel(
    val isRefreshing: Boolean,
    val items: List<PlayerDetailsMatchesScreenItem>,
    val scrollTo: Int?,
    val enablePullToRefresh: Boolean,
)
