package com.bradara.mps.sdk.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** The teams request's query string: unset values are left out, the others encoded, in a fixed order. */
class MpsTeamQueryTest {

    @Test
    fun queryLeavesOutUnsetValuesAndEncodesTheRest() {
        val query = MPSTeamQuery()
        assertEquals("?lang=en", query.toURLString())

        query.setNationalTeam(true)
        query.season = "2025/26"
        query.firstLetter = "É"
        assertEquals("?lang=en&nationalTeam=true&season=2025%2F26&firstLetter=%C3%89", query.toURLString())

        assertEquals("?nationalTeam=false", MPSTeamQuery(null, false).toURLString())
    }
}
