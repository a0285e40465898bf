/*
 * Sorts match days by integer sequence number; compareValues treats null as smallest, so a
 * non-numeric sequence number comes first.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.match.api.model.MatchDay

internal class MatchDaySortedByComparator(): Comparator<MatchDay> {
    override fun compare(o1: MatchDay, o2: MatchDay): Int {
        return compareValues(o1.sequenceNumber.toIntOrNull(), o2.sequenceNumber.toIntOrNull())
    }
}
