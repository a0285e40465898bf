/*
 * List item holding a remote-settings calendar placeholder caveat, compared by date, page index
 * and the caveat itself.
 */
package com.bradara.feature.match.ui.match.data

import com.bradara.feature.core.remotesettings.data.CalendarPlaceholderCaveat
import java.util.Date

class BracketPlaceholderCaveatItem(
    override val date: Date,
    override val pageIndex: Int,
    val item : CalendarPlaceholderCaveat
) : Item(date, pageIndex) {

    /**
     * Leaves out pageIndex, so items on different pages with the same date and caveat share a hash
     * but stay unequal.
     */
    override fun hashCode(): Int {
        return date.hashCode() + item.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BracketPlaceholderCaveatItem && this.date == other.date && this.pageIndex == other.pageIndex && this.item == other.item
    }

    override fun toString(): String {
        return "BracketPlaceholderCaveatItem(date=$date, pageIndex=$pageIndex, item=$item)"
    }
}
