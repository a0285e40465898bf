/*
 * Checks `takeMemberUiItemsForDashboardStanding` when `myGuid` matches no member. A single-member
 * list gives back that member. An eight-member list gives the first five in order, and no returned
 * row is flagged as the user's own.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.dashboard

import com.bradara.calmetra.uclfantasy.framework.ui.league.home.MemberUiItem
import org.junit.Assert.assertEquals
import org.junit.Test

class DashboardStandingRowsTest {

    /**
     * Each member's rank equals its guid, and no member is flagged as self or disabled.
     */
    private fun member(guid: String) = MemberUiItem(
        guid = guid, rank = guid, trend = null, userName = "User $guid", teamName = "Team $guid",
        mdPts = "0", totPts = "0", isSelf = false, isDisabled = false,
    )

    @Test
    fun aStandingWithoutTheUserShowsItsTopRows() {
        // A user missing from the standing (not loaded yet, or no user) must not break the card.
        assertEquals(listOf("a"), listOf(member("a")).takeMemberUiItemsForDashboardStanding(myGuid = "me").map { it.guid })

        // Eight members with guids 1 to 8, of which only the first five are expected back.
        val standing = (1..8).map { member(it.toString()) }
        val rows = standing.takeMemberUiItemsForDashboardStanding(myGuid = "me")
        assertEquals(listOf("1", "2", "3", "4", "5"), rows.map { it.guid })
        assertEquals(false, rows.any { it.isSelf })
    }
}
