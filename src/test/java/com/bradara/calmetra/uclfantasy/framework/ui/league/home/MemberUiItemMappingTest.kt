/*
 * Checks how `mapToMemberUiItem` turns a leaderboard row into a member row. A row without a guid
 * maps to null. A row whose guid equals the given guid is marked self and disabled, and keeps its
 * matchday and total points. A row for another user on matchday 1 has no total points and is
 * neither self nor disabled.
 */
package com.bradara.calmetra.uclfantasy.framework.ui.league.home

import com.bradara.calmetra.uclfantasy.business.domain.leagues.leaderboard.LeaderboardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MemberUiItemMappingTest {

    /**
     * Only the guid and the trend vary. The matchday points `12` and the total points `40` are
     * fixed across every row.
     */
    private fun item(guid: String?, trend: String?) = LeaderboardItem(
        null, "12", "Ann", null, guid, null, null, null, null, "40", null, "3", 3, "Team A", trend,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, emptyList()
    )

    @Test
    fun `leaderboard rows map to member rows by guid, matchday and trend`() {
        // A missing guid gives no member row at all.
        assertNull(item(null, "1").mapToMemberUiItem("me", 2, false))

        val self = item("me", "-1").mapToMemberUiItem("me", 2, false)!!
        assertEquals("12", self.mdPts)
        assertEquals("40", self.totPts)
        assertTrue(self.isSelf)
        assertTrue(self.isDisabled)

        // The same mapping on matchday 1 leaves the total points null.
        val firstMatchday = item("other", "1").mapToMemberUiItem("me", 1, false)!!
        assertNull(firstMatchday.totPts)
        assertFalse(firstMatchday.isSelf)
        assertFalse(firstMatchday.isDisabled)
    }
}
