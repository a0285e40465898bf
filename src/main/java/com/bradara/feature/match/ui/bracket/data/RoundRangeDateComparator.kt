package com.bradara.feature.match.ui.bracket.data

import java.util.Date

/**
 * Orders pairs by their date alone; compareValues puts null dates before any date.
 */
class RoundRangeDateComparator<T> : Comparator<Pair<Date?, T>> {
    override fun compare(
        o1: Pair<Date?, T>, o2: Pair<Date?, T>
    ): Int {
        return compareValues(o1.first, o2.first)
    }
}
