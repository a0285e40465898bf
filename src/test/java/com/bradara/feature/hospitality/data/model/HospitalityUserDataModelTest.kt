/*
 * Checks two ways of reading the hospitality registration: the generated Moshi adapter with RFC
 * 3339 dates, and a round trip through the app's kotlinx JsonSerializer.
 */
package com.bradara.feature.hospitality.data.model

import com.bradara.feature.core.utils.serialization.JsonSerializer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import java.util.Date
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HospitalityUserDataModelTest {

    /**
     * The adapter gets a Moshi that reads Date as RFC 3339, so "2025-05-31T19:00:00Z" becomes
     * Date(1748718000000L).
     */
    private val adapter = HospitalityUserDataModelJsonAdapter(
        Moshi.Builder().add(Date::class.java, Rfc3339DateJsonAdapter()).build()
    )

    @Test
    fun adapterReadsARegistrationAndDefaultsTheMissingGameSets() {
        // The two game sets are missing from this JSON and come back empty.
        val user = adapter.fromJson(
            """{"code":"GUEST1","passType":"VIP","matchId":"2036178","matchKickOffDate":"2025-05-31T19:00:00Z"}"""
        )!!

        assertEquals(HospitalityUserDataModel.HospitalityPassDataType.VIP, user.passType)
        assertEquals(Date(1748718000000L), user.matchKickOffDate)
        assertTrue(user.predictedGamePlayedMatchIds.isEmpty() && user.moreorlessGamePlayedMatchIds.isEmpty())
    }

    /**
     * An explicit null for a game set is refused, while a missing set is defaulted to empty.
     */
    @Test(expected = JsonDataException::class)
    fun adapterRefusesANullGameSet() {
        adapter.fromJson("""{"predictedGamePlayedMatchIds":null}""")
    }

    @Test
    fun storedJsonKeepsTheDateAndThePlayedGames() {
        // The fields not named here take their constructor defaults.
        val user = HospitalityUserDataModel(
            code = "GUEST1",
            passType = HospitalityUserDataModel.HospitalityPassDataType.CHAMPIONS_LEAGUE,
            matchKickOffDate = Date(1748718000000L),
            moreorlessGamePlayedMatchIds = mutableSetOf("2036178"),
        )
        // The decoded copy must equal the original, so the date and the set must both survive
        // encoding.
        val stored = JsonSerializer.json.encodeToString(user)

        assertEquals(user, JsonSerializer.json.decodeFromString<HospitalityUserDataModel>(stored))
    }
}
