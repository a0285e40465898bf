/*
 * A closed set of match status forms: a minute, a live penalty score, full time, or cancelled with
 * its state, so a when over it can cover every case.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.fixturesheet.mapper

import com.bradara.calmetra.uclfantasy.framework.ui.profile.MatchCancelState

sealed class MatchStatus {
    data class MatchMinute(val minute: String) : MatchStatus()
    data class LivePenaltyScore(val penaltyScore: String) : MatchStatus()
    data class FullTime(val text: String) : MatchStatus()
    data class MatchCancelledStatus(
        val cancelledText: String,
        val matchCancelState: MatchCancelState,
    ) : MatchStatus()
}
