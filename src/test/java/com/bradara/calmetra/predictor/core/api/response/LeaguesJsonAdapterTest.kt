package com.bradara.calmetra.predictor.core.api.response

import com.bradara.calmetra.predictor.core.model.League
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import org.junit.Assert.assertNull
import org.junit.Test

/** The leagues reply keeps a null leaderboard_active, which the model declares nullable. */
class LeaguesJsonAdapterTest {

    // Every league in the reply reads as this one; the test is about the reply's own keys.
    private val league = League(type = null, trackingCategory = "rank", name = "Global", code = null, status = null, userId = null,
        usersNumber = null, usersNumberAbbr = null, waitingRejoinNumber = null, mediumIcon = null, smallIcon = null, userLeaderboard = null)

    private val moshi = Moshi.Builder().add(League::class.java, object : JsonAdapter<League>() {
        override fun fromJson(reader: JsonReader): League {
            reader.skipValue()
            return league
        }

        override fun toJson(writer: JsonWriter, value: League?) {
            writer.nullValue()
        }
    }).build()

    @Test
    fun anExplicitNullLeaderboardActiveReadsAsNull() {
        val leagues = LeaguesJsonAdapter(moshi).fromJson(
            """{"leaderboard_active":null,"is_calculating_leaderboard":false,"global_leaderboard":{},"public":[],"private":[]}"""
        )!!
        assertNull(leagues.leaderboardActive)
    }
}
