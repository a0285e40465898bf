/*
 * Scrolls the dialog's points list to centre the entry for a given match day, finding it in the
 * adapter's current list.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.ui.common.scrollToCenter
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter

internal class PointsScrollToMatchDay(
    private val pointsAdapter: PointsAdapter,
    private val dialog: PlayerProfileBottomSheetDialog
) : (Int?) -> Unit {
    override fun invoke(integer: Int?) {
        val currentList = this.pointsAdapter.currentList
        val index =
            currentList.indexOfFirst { currentFixture -> integer != null && currentFixture.matchDayId == integer }
        // A null id, or an id not in the list, gives -1 and no scroll; for ids [1, 2, 3] and id 2,
        // the index is 1.
        if (index >= 0) {
            dialog.binding.rvPoints.scrollToCenter(index)
        }
    }
}
