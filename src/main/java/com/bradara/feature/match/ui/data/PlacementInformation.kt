/*
 * Groups a content status, a lineup status, an optional group name and an optional kickoff date,
 * compared field by field and hashed over the same fields.
 */
package com.bradara.feature.match.ui.data

import com.bradara.feature.common.components.ComposeStringBuilder
import java.util.Date

class PlacementInformation(
    val contentStatus: ContentStatus,
    val groupName: ComposeStringBuilder?,
    val lineupStatus: LineupStatus,
    val kickoffDate: Date?
) {
    /**
     * The group name contributes the hash of its values, and null fields add 0; kickoffDate uses
     * Date equality and hashing, which depend on the stored millisecond instant.
     */
    override fun hashCode(): Int {
        var result = contentStatus.hashCode()
        result = 31 * result + (groupName?.values?.hashCode() ?: 0)
        result = 31 * result + lineupStatus.hashCode()
        result = 31 * result + (kickoffDate?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlacementInformation) return false

        if (contentStatus != other.contentStatus) return false
        if (groupName != other.groupName) return false
        if (lineupStatus != other.lineupStatus) return false
        if (kickoffDate != other.kickoffDate) return false

        return true
    }

    override fun toString(): String {
        return "PlacementInformation(" +
            "contentStatus=$contentStatus, groupName=$groupName, " +
            "lineupStatus=$lineupStatus, kickoffDate=$kickoffDate)"
    }
}
