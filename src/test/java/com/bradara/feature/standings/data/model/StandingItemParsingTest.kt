/*
 * Reads standings rows with the Moshi adapter that the standings API module builds on the network
 * module's builder. The first test reads a row whose form guide comes from the endpoint and checks
 * its match ids, its outcomes and a round trip back through the adapter. The second reads a row
 * with no form guide and expects null.
 */
package com.bradara.feature.standings.data.model

import com.bradara.feature.common.datamodels.MatchOutcome
import com.bradara.feature.core.network.di.NetworkModule
import com.bradara.feature.standings.data.data.remote.di.StandingsApiModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StandingItemParsingTest {

    /**
     * Calls the modules' provider methods directly, so any types they register apply to this
     * adapter too.
     */
    private val adapter = StandingsApiModule().provideMoshi(NetworkModule().provideMoshiBuilder())
        .adapter(StandingItem::class.java)

    private val team = """{"logoUrl":"","teamCode":"FCB","typeIsNational":false,"typeTeam":"CLUB"}"""

    @Test
    fun `a row with the endpoints' form guide parses into form guide entries`() {
        val item = adapter.fromJson(
            """{"team":$team,"rank":2,"points":7,"formGuide":[
              {"date":"2026-11-04T20:00:00Z","matchId":"2041","result":"W","title":"A 2 - B 1","subtitle":"4 Nov 2026"},
              {"date":"2026-10-21T18:45:00Z","matchId":"2030","result":"L","title":"C 3 - A 0","subtitle":"21 Oct 2026"}]}"""
        )!!
        val guide = item.formGuide!!
        assertEquals(listOf("2041", "2030"), guide.map { it!!.matchId })
        // Result letters W and L become WIN and LOSS through toMatchOutcome, in the order the
        // entries were sent.
        assertEquals(listOf(MatchOutcome.WIN, MatchOutcome.LOSS), guide.map { it!!.toMatchOutcome() })
        assertEquals(7, item.points)
        // The form guide round-trips through the same adapter.
        assertEquals(item, adapter.fromJson(adapter.toJson(item)))
    }

    @Test
    fun `a row without a form guide leaves it empty so the repository computes one`() {
        // Only team and rank are given, so formGuide stays null rather than becoming an empty
        // list.
        assertNull(adapter.fromJson("""{"team":$team,"rank":1}""")!!.formGuide)
    }
}
