/*
 * Orders Team objects by their displayName in natural ascending order, for sorting team lists.
 */
package com.bradara.android.core.history.service

import com.bradara.feature.common.api.competition.models.team.Team

class ClubsDisplayNameComparator<T> : Comparator<Team> {
    override fun compare(
        first: Team,
        second: Team,
    ): Int = compareValues(first.displayName, second.displayName)
}
