/*
 * Each case builds on one JSON draw that holds the fields the model needs, with extra text spliced
 * in before the closing brace, and reads it with Moshi plus an RFC 3339 date adapter. The tests
 * follow nested rounds, results and groups down to their enums. They also check that unknown keys
 * are passed over and that dropping a required field makes parsing throw.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A draw from the API is read through its Moshi adapters: the group details, the enums and the required fields. */
class DrawAPIModelParsingTest {

    private val adapter = Moshi.Builder()
        .add(Date::class.java, Rfc3339DateJsonAdapter())
        .build()
        .adapter(DrawAPIModel::class.java)

    /**
     * A non-empty extra must start with a comma, because it is placed right after the translations
     * object.
     */
    private fun draw(extra: String) = """
        {"cityId":"c1","competitionId":"1","date":"2025-08-28T16:00:00Z","id":"d1","seasonYear":"2026",
         "status":{"commentaryStatus":"LIVE","eventStatus":"UPCOMING","potsAvailable":true,
                   "resultsAvailable":false,"videoStreamAvailable":false},
         "translations":{"title":{"EN":"League phase draw"}}$extra}
    """.trimIndent()

    @Test
    fun roundsGroupsAndEnumsAreRead() {
        val model = adapter.fromJson(draw(""","rounds":[{"roundId":"r1","pots":[],
            "round":{"id":"r1","mode":"GROUP","teamCount":32,"translations":{"name":{"EN":"Groups"}},
                     "orderInCompetition":3,"phase":"TOURNAMENT"},
            "result":{"groups":[{"groupId":"g1","numOrder":1,"numberOfTeamsInGroup":4,"teamSlots":[],
                "group":{"competitionId":"1","id":"g1","order":1,"phase":"TOURNAMENT","roundId":"r1",
                         "seasonYear":"2026","translations":{"name":{"EN":"Group A"},"shortName":{"EN":"A"}},
                         "metaData":{"groupName":"Group A","groupShortName":"A"}}}]}}]"""))!!

        assertEquals(DrawAPIModel.Status.StatusEnum.LIVE, model.status.commentaryStatus)
        val round = model.rounds!!.single()
        assertEquals(DrawAPIModel.Round.RoundDetails.Mode.GROUP, round.details!!.mode)
        val group = round.result!!.groups!!.single()
        assertEquals("Group A", group.details!!.metaData.groupName)
        assertEquals(DrawAPIModel.Round.Result.Group.Phase.TOURNAMENT, group.details!!.phase)
        // teamSlotConfiguration is absent from the JSON and comes back null.
        assertNull(model.teamSlotConfiguration)
    }

    @Test
    fun aResultKeyTheAppDoesNotKnowIsSkippedWithItsValue() {
        // The unknown "extra" key appears at two levels, each time with a nested object and array,
        // so skipping it has to consume the whole value.
        val model = adapter.fromJson(draw(""","rounds":[{"roundId":"r1","pots":[],
            "result":{"extra":{"a":[1]},"groups":[{"groupId":"g1","numOrder":1,"numberOfTeamsInGroup":4,
                "extra":{"a":[1]},"teamSlots":[]}]}}]"""))!!

        assertEquals("g1", model.rounds!!.single().result!!.groups!!.single().groupId)
    }

    @Test(expected = JsonDataException::class)
    fun aMissingRequiredFieldFails() {
        // Removing seasonYear together with its trailing comma keeps the JSON well-formed, so the
        // failure comes from the missing field.
        adapter.fromJson(draw("").replace("\"seasonYear\":\"2026\",", ""))
    }
}
