package com.bradara.android.core.history.service

import com.bradara.feature.common.api.competition.models.RoundParticipants

/**
 * Arguments are swapped so rounds with higher sortOrder come first.
 */
class ClubsRoundDescendingComparator<T> : Comparator<RoundParticipants> {
    override fun compare(
        first: RoundParticipants,
        second: RoundParticipants,
    ): Int = compareValues(second.round.sortOrder, first.round.sortOrder)
}
