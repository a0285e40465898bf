/*
 * Chooses the budget tooltip text from the remaining budget and the player count, filling
 * translated templates from the Store and treating a full squad as 15 players.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.Store
import com.bradara.calmetra.uclfantasy.framework.ui.common.TooltipContent
import com.bradara.calmetra.uclfantasy.framework.ui.common.scaleTo
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BudgetTooltipMessageUtils @Inject constructor(
    val store: Store
) {
    fun getTooltipContent(
        remainingBudget: Float,
        playerCount: Int,
        totalValue: Float
    ): TooltipContent {
        return when {
            // Over budget: the title plus the average price over 15 slots, for example a total of
            // 100.5 gives 6.7 before scaleTo(1).
            remainingBudget < 0 -> {
                val title = store.getTranslation("popupMsgBudgetExceededLabel")
                val message = store.getTranslation("popupMsgBudgetExceeded")
                    .replace("{avgPrice}", (totalValue / 15).scaleTo(1), false)
                TooltipContent(message, title)
            }

            // Spreads the remaining budget over the empty slots, for example 20 with 11 players
            // gives 20 / 4 = 5. A count of 15 or more falls to the in-budget message.
            playerCount < 15 -> {
                val message = store.getTranslation("budgetTooltip")
                    .replace("{budget}", (remainingBudget / (15 - playerCount)).scaleTo(1), false)
                TooltipContent(message, null)
            }

            else -> {
                val message = store.getTranslation("popupMsgTeamInBudget")
                TooltipContent(message)
            }
        }
    }
}
