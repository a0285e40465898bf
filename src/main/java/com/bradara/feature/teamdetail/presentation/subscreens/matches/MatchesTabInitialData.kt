package com.bradara.feature.teamdetail.presentation.subscreens.matches

import com.bradara.android.core.helper.MatchWrapper

/**
 * Starting content for the tab: the team's matches, which the screen turns into rows, plus the
 * competition theme id.
 */
internal data class MatchesTabInitialData(
    val matches: List<MatchWrapper>,
    val allowedCompetitionThemeId: String,
)
