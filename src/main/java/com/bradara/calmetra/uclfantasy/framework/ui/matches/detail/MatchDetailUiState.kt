/*
 * Holds the match detail screen state as one immutable value; an update made with copy keeps every
 * field it does not name.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.matches.detail

import com.bradara.calmetra.uclfantasy.business.domain.User
import com.bradara.calmetra.uclfantasy.business.domain.fixture.Match
import com.bradara.calmetra.uclfantasy.business.domain.matchdetails.MatchDetail
import com.bradara.calmetra.uclfantasy.framework.ui.common.UiState

/**
 * The defaults form the initial state: match day 1, no match or user, no loader, an empty time
 * string and an upcoming score strip showing a dash.
 */
data class MatchDetailUiState(
    val matchDayId: Int = 1,
    val matchId: String? = null,
    val user: User? = null,
    val match: Match? = null,
    val matchDetails: MatchDetail? = null,
    val matchStats: List<MatchStatsUiModel> = emptyList(),
    val showLoader: Boolean = false,
    val matchStatusStrip: String? = null,
    val matchPenaltyScoreStrip: String? = null,
    val penaltyLiveScoring: LivePenalties? = null,
    val timeString: String = "",
    val scoreStrip: ScoreStrip = ScoreStrip.UpComing("-")
) : UiState
