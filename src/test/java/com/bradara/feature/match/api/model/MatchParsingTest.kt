/*
 * Parses Match JSON with a Moshi adapter, then checks the nested stadium, the phase mapping and
 * that a match without a status is rejected.
 */
package com.bradara.feature.match.api.model

import com.bradara.feature.match.ui.data.legacy.MatchPhaseModel
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class MatchParsingTest {

    /**
     * The RFC 3339 adapter lets Date fields be read from strings such as the dateTime below.
     */
    private val adapter = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
        .adapter(Match::class.java)

    /**
     * Required JSON pieces, spliced into each document.
     */
    private val competition = """"competition":{"id":"1","translations":{"name":{"EN":"Cup"}}}"""
    private val kickOff = """"kickOffTime":{"date":"2025-05-31","dateTime":"2025-05-31T19:00:00Z"}"""

    @Test
    fun readsAMatchWithItsStadiumAndPhase() {
        val match = adapter.fromJson(
            """{"id":"2036178","seasonYear":2025,$competition,$kickOff,"status":"FINISHED",
            "phase":"PENALTY_SHOOT_OUT","homeTeam":null,
            "stadium":{"id":"s1","city":{"id":"c1","translations":{"name":{"EN":"Munich"}}},
            "images":{"MEDIUM_WIDE":"https://img.example/s1.jpg"},"geolocation":{"latitude":48.2,"longitude":11.6},
            "translations":{"name":{"EN":"Arena"}}}}"""
        )!!

        assertEquals(MatchStatus.FINISHED, match.status)
        // fromPhase turns the raw PENALTY_SHOOT_OUT phase into PENALTY.
        assertEquals(MatchPhaseModel.PENALTY, MatchPhaseModel.fromPhase(match.phase))
        assertNull(match.homeTeam)
        val stadium = match.stadium!!
        assertEquals("c1", stadium.city.id)
        assertEquals("https://img.example/s1.jpg", stadium.images!!["MEDIUM_WIDE"])
        // A delta of 0.0 asks for the exact value.
        assertEquals(48.2, stadium.geolocation!!.latitude!!, 0.0)
        assertEquals("Arena", stadium.translations.name["EN"])
    }

    /**
     * Without a status, Moshi throws JsonDataException rather than returning a match.
     */
    @Test(expected = JsonDataException::class)
    fun refusesAMatchWithoutStatus() {
        adapter.fromJson("""{"id":"1","seasonYear":2025,$competition,$kickOff}""")
    }
}
