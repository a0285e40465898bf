package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder

/**
 * Footer of a match in a penalty shoot-out: each side's kicks so far, in order, and the
 * shoot-out's title.
 */
data class PenaltiesFooterData(
    val matchDate: MatchDate,
    val homePenalties: ArrayList<PenaltyType>,
    val awayPenalties: ArrayList<PenaltyType>,
    val penaltiesTitle: ComposeStringBuilder,
    val displayGoalMessage: Boolean,
) : BaseMatchUnitFooterData() {

    /** One kick: scored, missed, or not taken yet (DEAFULT). */
    enum class PenaltyType {
        SCORED,
        MISSED,
        DEAFULT
    }
}
