/*
 * Shows the review-transfer button only when every transfer pair has both an incoming and an
 * outgoing player and the team manager reports a change.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.searchfilter

import android.view.View
import kotlinx.coroutines.flow.FlowCollector

internal class ReviewTransferButtonCollector(
    private val fragment: TransferSearchFilterFragment
) : FlowCollector<List<TransInOutPlayer>> {
    override suspend fun emit(value: List<TransInOutPlayer>) {
        fragment.binding.btnReviewTransfer.visibility =
            if (value.all {
                    it.transIn?.player != null && it.transOut?.player != null
                } &&
                fragment.viewModel.teamManager.isTeamChanged()
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // Called after visibility changes so the list padding follows the button's new state.
        fragment.updateRvBottomPadding()
    }
}
