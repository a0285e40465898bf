package com.bradara.android.core.history.service

import com.bradara.feature.common.api.competition.models.RoundParticipants

/**
 * Arguments are swapped so rounds with higher orderInCompetition come first.
 */
class ClubsRoundDescendingComparator<T> : Comparator<RoundParticipants> {
    override fun compare(
        first: RoundParticipants,
        second: RoundParticipants,
    ): Int = compareValues(second.round.orderInCompetition, first.round.orderInCompetition)
}
