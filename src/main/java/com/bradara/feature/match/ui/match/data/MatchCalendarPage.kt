/*
 * One page of the match calendar, set by its date range, page index and date headers. Two pages
 * are equal only when all four fields match.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.match.ui.data.toDisplayString
import java.util.ArrayList
import java.util.Date

internal class MatchCalendarPage(
    val from: Date,
    val to: Date,
    val pageIndex: Int,
    val dateHeaders: ArrayList<Header.DateHeader>
) {
    /**
     * Hashes the same four fields that equals compares, so equal pages get equal hashes.
     */
    override fun hashCode(): Int =
        ((from.hashCode() * 31 + to.hashCode()) * 31 + pageIndex.hashCode()) * 31 + dateHeaders.hashCode()

    override fun toString(): String {
        val start = from.toDisplayString()
        val end = to.toDisplayString()
        // This is not a header count. It adds firstIndex and secondIndex of each header, so
        // headers (0,3) and (4,7) give 14, and an empty list gives 0.
        val headers = dateHeaders.sumOf { it.firstIndex + it.secondIndex }
        return "[$start:$end] [$pageIndex] ($headers)"
    }

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is MatchCalendarPage ->
            from == other.from && to == other.to && pageIndex == other.pageIndex && dateHeaders == other.dateHeaders
        else -> false
    }
}
