/*
 * Sorts matches by status alone. A live match comes first. Upcoming matches follow in order of
 * lineup status: tactical lineup, then available lineup, then neither. All other statuses come
 * last.
 */
package com.bradara.feature.match.ui.match.allmatchescard.model

import com.bradara.feature.match.ui.data.ContentStatus
import com.bradara.feature.match.ui.data.LineupStatus
import com.bradara.feature.match.ui.data.MatchUnitUiModel
import com.bradara.feature.match.ui.data.PlacementInformation

internal class AllMatchesCardComparatorCompareBy1 : Comparator<MatchUnitUiModel> {
    override fun compare(
        o1: MatchUnitUiModel,
        o2: MatchUnitUiModel,
    ): Int {
        // Ascending order, so a lower rank sorts earlier.
        return compareValues(
            rank(o1.placementInformation),
            rank(o2.placementInformation)
        )
    }

    /**
     * The branches are checked in order, so the plain UPCOMING case must stay after the two lineup
     * cases or it would take them.
     */
    private fun rank(info: PlacementInformation): Int {
        return when {
            info.contentStatus == ContentStatus.LIVE -> 0

            info.contentStatus == ContentStatus.UPCOMING
                    && info.lineupStatus == LineupStatus.TACTICAL_AVAILABLE -> 1

            info.contentStatus == ContentStatus.UPCOMING
                    && info.lineupStatus == LineupStatus.AVAILABLE -> 2

            info.contentStatus == ContentStatus.UPCOMING -> 3

            else -> 4
        }
    }
}
