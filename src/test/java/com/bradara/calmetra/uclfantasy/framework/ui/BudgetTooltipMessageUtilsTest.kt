/*
 * Checks which title and message BudgetTooltipMessageUtils builds from a remaining budget, a
 * player count and a total value. Translations come from a Store proxy backed by a fixed map whose
 * templates hold {avgPrice} and {budget} placeholders.
 */
package com.bradara.calmetra.uclfantasy.framework.ui

import com.bradara.calmetra.uclfantasy.business.Store
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class BudgetTooltipMessageUtilsTest {

    private val translations = mapOf(
        "popupMsgBudgetExceededLabel" to "Over budget",
        "popupMsgBudgetExceeded" to "Average {avgPrice}m a player",
        "budgetTooltip" to "{budget}m for each open place",
        "popupMsgTeamInBudget" to "Within budget",
    )

    /** A store that answers translations only, as the tooltip reads nothing else. */
    private val store = Proxy.newProxyInstance(Store::class.java.classLoader, arrayOf(Store::class.java)) { _, method, args ->
        check(method.name == "getTranslation") { "unexpected read: ${method.name}" }
        // Known keys come from the map; any other key falls back to the default lambda passed as
        // the second argument.
        translations[args[0] as String] ?: (args[1] as () -> String)()
    } as Store

    private val utils = BudgetTooltipMessageUtils(store)

    @Test
    fun overBudgetShowsTheAveragePriceOfFifteenEvenWithOpenPlaces() {
        // Over by 0.5 with 12 players and 105 in total, the average is 105 / 15 = 7, not 105 / 12.
        val content = utils.getTooltipContent(remainingBudget = -0.5f, playerCount = 12, totalValue = 105f)
        assertEquals("Over budget", content.title)
        assertEquals("Average 7m a player", content.message)
    }

    @Test
    fun openPlacesShareTheRemainingBudget() {
        // 20 left for 15 - 11 = 4 open places gives 20 / 4 = 5 for each.
        val content = utils.getTooltipContent(remainingBudget = 20f, playerCount = 11, totalValue = 80f)
        assertEquals("5m for each open place", content.message)
        // Within budget there is no title.
        assertNull(content.title)
        // Zero left with a full squad of 15 gives the in-budget message.
        assertEquals("Within budget", utils.getTooltipContent(0f, 15, 100f).message)
    }
}
