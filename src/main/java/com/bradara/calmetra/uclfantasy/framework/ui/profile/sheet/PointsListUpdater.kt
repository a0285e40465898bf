/*
 * Passes a points list straight to the adapter's submitList; a null list is passed through as is,
 * with no check here.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.profile.sheet

import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.GraphUiModel
import com.bradara.calmetra.uclfantasy.framework.ui.profile.points.PointsAdapter

internal class PointsListUpdater(private val pointsAdapter: PointsAdapter) : (List<GraphUiModel>?) -> Unit {
    override fun invoke(list: List<GraphUiModel>?) {
        // submit the points list to the adapter
        this.pointsAdapter.submitList(list)
    }
}
