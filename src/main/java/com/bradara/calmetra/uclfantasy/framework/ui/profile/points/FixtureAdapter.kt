/*
 * Drives the diff that a list adapter runs between old and new lists of FixtureItem rows. Rows
 * count as the same by matchDayId, with phaseId added for TBC rows. Their contents are compared
 * with the data-class equals. When a row is the same but its contents changed, a Bundle of its
 * newly visible fields is sent as the change payload. A Qualified row never matches any earlier
 * row, so every new list removes it and inserts it again.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.points

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil

val PointsItemComparator = object : DiffUtil.ItemCallback<FixtureItem>() {
    override fun areItemsTheSame(oldItem: FixtureItem, newItem: FixtureItem): Boolean {
        return when {
            oldItem is FixtureItem.Point && newItem is FixtureItem.Point -> oldItem.matchDayId == newItem.matchDayId
            oldItem is FixtureItem.UpComingMatchItem && newItem is FixtureItem.UpComingMatchItem -> oldItem.matchDayId == newItem.matchDayId
            // Every TBC row defaults matchDayId to -1, so phaseId is what tells two TBC rows
            // apart; two phases both at -1 stay distinct.
            oldItem is FixtureItem.TBC && newItem is FixtureItem.TBC -> oldItem.matchDayId == newItem.matchDayId && oldItem.phaseId == newItem.phaseId
            else -> false
        }
    }

    override fun areContentsTheSame(oldItem: FixtureItem, newItem: FixtureItem): Boolean {
        return oldItem == newItem
    }

    // DiffUtil calls this only when areItemsTheSame is true and areContentsTheSame is false, so
    // the Bundle carries values from newItem alone, keyed by field name.
    override fun getChangePayload(oldItem: FixtureItem, newItem: FixtureItem): Any? {
        return when (newItem) {
            is FixtureItem.Point -> bundleOf(
                "isSelected" to newItem.isSelected,
                "matchDayText" to newItem.matchDayText,
                "point" to newItem.point
            )

            is FixtureItem.UpComingMatchItem -> bundleOf(
                "isSelected" to newItem.isSelected,
                "aTeamUrl" to newItem.aTeamUrl,
                "matchDayText" to newItem.matchDayText
            )

            is FixtureItem.TBC -> bundleOf(
                "isSelected" to newItem.isSelected,
                "tbcLabel" to newItem.tbcLabel,
                "matchDayId" to newItem.matchDayId
            )

            else -> super.getChangePayload(oldItem, newItem)
        }
    }
}
