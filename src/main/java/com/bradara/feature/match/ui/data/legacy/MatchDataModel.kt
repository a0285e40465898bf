/*
 * Derives convenience flags for a match from its status and phase, so callers need not compare
 * enum values themselves.
 */
package com.bradara.feature.match.ui.data.legacy

import com.bradara.android.core.helper.MatchWrapper

interface MatchDataModel {
    val status: MatchStatusModel
    val phase: MatchPhaseModel?

    val isPostponed: Boolean
        get() = status == MatchStatusModel.POSTPONED

    val isPenalty: Boolean
        get() = phase == MatchPhaseModel.PENALTY

    val isFinal: Boolean
        get() = (this as MatchWrapper).matchData.round?.mode == RoundModeModel.FINAL

    val isFinished: Boolean
        get() = status == MatchStatusModel.FINISHED

    val isLive: Boolean
        get() = status == MatchStatusModel.LIVE

    val isUpcoming: Boolean
        get() = status == MatchStatusModel.UPCOMING

    /**
     * Only the two regular halves and the two extra-time halves count; a null phase, penalties or
     * any other phase give false, so a live match can be not in play.
     */
    val isInPlay: Boolean
        get() = phase in listOf(
            MatchPhaseModel.FIRST_HALF,
            MatchPhaseModel.SECOND_HALF,
            MatchPhaseModel.EXTRA_TIME_FIRST_HALF,
            MatchPhaseModel.EXTRA_TIME_SECOND_HALF
        )
}
