/*
 * Logs a Helper analytics event with the fragment's screen parameters, then shows a budget tooltip
 * balloon on the anchor view. Tapping the balloon shows it again, centered below the anchor.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import android.view.View
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonCenterAlign
import com.bradara.calmetra.uclfantasy.business.domain.analytics.EventName
import com.bradara.calmetra.uclfantasy.framework.ui.common.showFantasyBalloon

internal class BudgetTooltipAction(
    private val fragment: TransferTeamFragment,
    private val anchor: View
) {
    suspend operator fun invoke() {
        fragment.track.event("Helper", EventName.Helper, screenParams = fragment.getScreenParams())
        // With no userTeam, availableBudget gets a null max, and the team max passed here falls
        // back to 0f.
        val message = fragment.budgetTooltipMessageUtils.getTooltipContent(
            with(fragment.viewModel) { teamManager.availableBudget(userTeam?.teamMaxValue).toFloat() },
            fragment.viewModel.teamManager.selectedPlayers.size,
            fragment.viewModel.userTeam?.teamMaxValue?.toFloat() ?: 0f
        )
        anchor.showFantasyBalloon(message, 0.6f, onClick = { balloon ->
            showBalloonAtBottom(anchor, balloon)
        })
    }

    companion object {
        fun showBalloonAtBottom(view: View, balloon: Balloon) {
            balloon.showAtCenter(view, centerAlign = BalloonCenterAlign.BOTTOM)
        }
    }
}
