/*
 * Builds the remaining-budget label for the transfer screen from the view model's user team,
 * bundle and team manager. When the team's booster is used in the selected matchday the label is
 * an infinity sign; otherwise it is the formatted available budget.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.transfer

import com.bradara.calmetra.uclfantasy.R
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isBoosterUsedInCurrent

/**
 * Computes the remaining budget label and its text color.
 */
class BudgetRemainingUpdater(
    private val model: TransferTeamViewModel,
) {

    suspend operator fun invoke(): LabelAndTextColor {
        // Without a team or bundle the default label is returned, and the team manager is never
        // queried.
        val team = model.userTeam ?: return LabelAndTextColor.DEFAULT
        val bundle = model.bundleModel ?: return LabelAndTextColor.DEFAULT
        val selectedGdId = bundle.selectedMatchDayId


        val remainingBudget = model.teamManager.availableBudget(
            team.teamMaxValue,
        )

        return if (team.isBoosterUsedInCurrent(selectedGdId)) {
            LabelAndTextColor(
                showInfinity = true,
                text = "∞",
                textColorResId = R.color.uclfantasy_white,
            )

        } else {
            LabelAndTextColor(
                showInfinity = false,
                text = model.playerViewTextFormatter.formatCurrencyValueString(remainingBudget.toFloat()),
                textColorResId = when {
                    // A negative budget, such as -1.5 after overspending, gets the support04
                    // color; zero and positive values stay white.
                    remainingBudget < 0 -> R.color.uclfantasy_support04
                    else -> R.color.uclfantasy_white
                },
            )

        }
    }
}
