/*
 * Reads and writes LeagueUsers as a JSON object with three keys. "items" holds a list of
 * LeaderboardItem, "predictor_league" a League and "user_data" a LeagueUser, each handled by an
 * adapter looked up from Moshi once at construction. All three keys are required and must not be
 * null. Unknown keys are skipped, and a repeated key keeps its last value. Missing keys are
 * checked only after the whole object is consumed, so errors inside nested values surface before
 * missing-key errors.
 */
package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.LeaderboardItem
import com.bradara.calmetra.predictor.core.model.League
import com.bradara.calmetra.predictor.core.model.LeagueUser

class LeagueUsersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LeagueUsers>() {
    /**
     * Positions 0, 1 and 2 in this list match the numbered when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("items", "predictor_league", "user_data")
    private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LeaderboardItem::class.java),
            emptySet(),
            "items",
        )
    private val leagueAdapter: JsonAdapter<League> = moshi.adapter(League::class.java, emptySet(), "predictorLeague")
    private val leagueUserAdapter: JsonAdapter<LeagueUser> = moshi.adapter(LeagueUser::class.java, emptySet(), "userData")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(LeagueUsers)") }

    override fun fromJson(jsonReader: JsonReader): LeagueUsers {
        var items: List<LeaderboardItem>? = null
        var predictorLeague: League? = null
        var userData: LeagueUser? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                // A null under any of the three keys throws JsonDataException at once, naming both
                // the property and the JSON key.
                0 ->
                    items =
                        listOfLeaderboardItemAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("items", "items", jsonReader)

                1 ->
                    predictorLeague =
                        leagueAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("predictorLeague", "predictor_league", jsonReader)

                2 ->
                    userData =
                        leagueUserAdapter.fromJson(jsonReader)
                            ?: throw Util.unexpectedNull("userData", "user_data", jsonReader)
            }
        }
        jsonReader.endObject()
        // Checks run in the order items, predictor_league, user_data. For {"user_data":{...}} the
        // error names items, even though predictor_league is also missing.
        return if (items == null) {
            throw Util.missingProperty("items", "items", jsonReader)
        } else {
            if (predictorLeague == null) {
                throw Util.missingProperty("predictorLeague", "predictor_league", jsonReader)
            } else {
                if (userData != null) {
                    LeagueUsers(
                        items = items,
                        predictorLeague = predictorLeague,
                        userData = userData,
                    )
                } else {
                    throw Util.missingProperty("userData", "user_data", jsonReader)
                }
            }
        }
    }

    override fun toJson(
        jsonWriter: JsonWriter,
        leagueUsers: LeagueUsers?,
    ) {
        // Null input is refused; wrap with nullSafe() when a null LeagueUsers must be written as
        // JSON null.
        if (leagueUsers == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in a fixed order, whatever order they were read in.
        jsonWriter.beginObject()
        jsonWriter.name("items")
        listOfLeaderboardItemAdapter.toJson(jsonWriter, leagueUsers.items)
        jsonWriter.name("predictor_league")
        leagueAdapter.toJson(jsonWriter, leagueUsers.predictorLeague)
        jsonWriter.name("user_data")
        leagueUserAdapter.toJson(jsonWriter, leagueUsers.userData)
        jsonWriter.endObject()
    }
}
