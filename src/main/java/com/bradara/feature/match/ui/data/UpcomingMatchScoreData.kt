package com.bradara.feature.match.ui.data

/**
 * Has no scores, so equality depends only on matchDate.
 */
data class UpcomingMatchScoreData(
    val matchDate: MatchDate
) : GenericMatchUnitScoreData()
