package com.bradara.feature.teamdetail.presentation.subscreens.matches

/**
 * Starting content for the tab: prepared rows plus the competition theme id.
 */
internal data class MatchesTabInitialData(
    val matches: List<ClubMatchesItem>,
    val allowedCompetitionThemeId: String,
)
