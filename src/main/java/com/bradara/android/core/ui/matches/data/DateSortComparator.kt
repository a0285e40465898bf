/*
 * Orders items by their date using compareValues, after casting both arguments to Item.
 */
package com.bradara.android.core.ui.matches.data

import com.bradara.feature.match.ui.match.data.Item

class DateSortComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as Item).date, (o2 as Item).date)
    }
}
