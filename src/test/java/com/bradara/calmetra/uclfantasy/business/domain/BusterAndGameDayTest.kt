/*
 * Checks how request paths map to buster endpoint slugs, and how a GameDay finds its current match
 * day. POST slugs are matched on the path's end, whatever comes before it. The optimized GET
 * mapping returns null for some paths the plain mapping recognises. The current match day is the
 * first one in map order whose state is substitution or live.
 */
package com.bradara.calmetra.uclfantasy.business.domain

import com.bradara.calmetra.uclfantasy.business.domain.buster.GetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.PostEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.isBusterPostEndPointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterGetEndpointSlug
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterGetEndpointSlugOptimized
import com.bradara.calmetra.uclfantasy.business.domain.buster.toBusterPostEndPointSlug
import com.bradara.calmetra.uclfantasy.business.domain.fixture.FixtureStates
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.GameDay
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.MatchDayDetail
import com.bradara.calmetra.uclfantasy.business.domain.gameplay.isLive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class BusterAndGameDayTest {

    @Test
    fun postSlugMatchesWholePathEndOnly() {
        // The services/api prefix does not matter; only the end of the path is matched.
        assertEquals(PostEndpointSlug.CREATE, "services/api/leagues/user/g1/create".toBusterPostEndPointSlug())
        assertEquals(PostEndpointSlug.UN_SUSPEND, "/leagues/user/g1/unsuspend".toBusterPostEndPointSlug())
        // "recreate" ends with the text "create" but gets no slug, so a plain string suffix is not
        // enough.
        assertNull("/leagues/user/g1/recreate".toBusterPostEndPointSlug())
        assertFalse("/leagues/user/g1/members".isBusterPostEndPointSlug())
    }

    @Test
    fun optimizedGetSlugSkipsExcludedApis() {
        assertEquals(GetEndpointSlug.TEAM, "/gameplay/user/g1/opponent-team".toBusterGetEndpointSlug())
        // The same path maps to TEAM in the plain mapping but is skipped by the optimized one.
        assertNull("/gameplay/user/g1/opponent-team".toBusterGetEndpointSlugOptimized())
        assertEquals(GetEndpointSlug.GAMER_CARD, "/gameplay/user/gamercard".toBusterGetEndpointSlugOptimized())
    }

    @Test
    fun currentMatchDayIsTheFirstLiveOrSubstitutionOne() {
        // linkedMapOf keeps insertion order, which makes "first" well defined.
        val day = GameDay(
            cuGdid = 3, ftGdid = 4, ftMdid = 2,
            mdDetails = linkedMapOf(
                "1" to MatchDayDetail(FixtureStates.VIEWPOINT.value, 1, 40),
                "2" to MatchDayDetail(FixtureStates.SUBSTITUTION.value, 1, null),
                "3" to MatchDayDetail(FixtureStates.LIVE.value, 1, null)
            )
        )
        // Day 1 is VIEWPOINT, so day 2 in SUBSTITUTION is chosen ahead of the live day 3.
        assertEquals("2", day.getCurrentMatchDayId())
        assertTrue(day.isLive())
        val over = day.copy(mdDetails = mapOf("1" to MatchDayDetail(FixtureStates.VIEWPOINT.value, 1, 40)))
        assertNull(over.getCurrentMatchDayId())
        assertFalse(over.isLive())
        // A null GameDay gives null through the nullable receiver instead of throwing.
        assertNull((null as GameDay?).getCurrentMatchDayId())
    }
}
