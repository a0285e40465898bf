/*
 * Orders match days by sequence number parsed as an integer; numbers that do not parse become null
 * and sort first.
 */
package com.bradara.feature.simulator.data

import com.bradara.feature.match.api.model.MatchDay

internal class MatchDayNumberComparator() : Comparator<MatchDay> {
    override fun compare(o1: MatchDay, o2: MatchDay): Int {
        return compareValues(o1.sequenceNumber.toIntOrNull(), o2.sequenceNumber.toIntOrNull())
    }
}
