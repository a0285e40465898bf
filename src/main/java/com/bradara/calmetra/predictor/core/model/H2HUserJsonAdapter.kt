/*
 * Converts H2HUser objects to and from JSON with six snake_case keys. id, ref_id and gh_user_data
 * are required and reject JSON null. fav_team_id, country_code and season_leaderboard may be null
 * or absent, and in either case they stay null. Nested season and user-data objects go to the
 * adapters Moshi resolves for those types.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class H2HUserJsonAdapter(moshi: Moshi) : JsonAdapter<H2HUser>() {
    private val options = JsonReader.Options.of(
        "id", "ref_id", "fav_team_id", "country_code", "season_leaderboard", "gh_user_data"
    )
    private val intAdapter: JsonAdapter<Int>          = moshi.adapter(Int::class.java,               emptySet(), "id")
    private val stringAdapter: JsonAdapter<String>    = moshi.adapter(String::class.java,            emptySet(), "refId")
    /**
     * Requested for the boxed Integer class so the adapter can read and write null. It is shared
     * by fav_team_id and country_code.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java,           emptySet(), "favTeamId")
    private val nullableSeasonLeaderboardAdapter: JsonAdapter<SeasonLeaderboard?> = moshi.adapter(SeasonLeaderboard::class.java, emptySet(), "seasonLeaderboard")
    private val userDataAdapter: JsonAdapter<UserData> = moshi.adapter(UserData::class.java,          emptySet(), "ghUserData")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(H2HUser)") }

    override fun fromJson(reader: JsonReader): H2HUser {
        reader.beginObject()
        var id: Int? = null
        var refId: String? = null
        var favTeamId: Int? = null
        var countryCode: Int? = null
        var seasonLeaderboard: SeasonLeaderboard? = null
        var ghUserData: UserData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // The required keys throw unexpectedNull on a JSON null. The optional keys at
                // indexes 2 to 4 take whatever their adapter returns, null included.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> refId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refId", "ref_id", reader)
                2 -> favTeamId = nullableIntAdapter.fromJson(reader)
                3 -> countryCode = nullableIntAdapter.fromJson(reader)
                4 -> seasonLeaderboard = nullableSeasonLeaderboardAdapter.fromJson(reader)
                5 -> ghUserData = userDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ghUserData", "gh_user_data", reader)
            }
        }
        reader.endObject()
        // Named arguments make this independent of parameter order. Optional fields are passed
        // through as they are, so an absent key and an explicit null produce the same object.
        return H2HUser(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            refId = refId ?: throw Util.missingProperty("refId", "ref_id", reader),
            favTeamId = favTeamId,
            countryCode = countryCode,
            seasonLeaderboard = seasonLeaderboard,
            ghUserData = ghUserData ?: throw Util.missingProperty("ghUserData", "gh_user_data", reader)
        )
    }

    /**
     * Writes the keys in the same order as options. Optional values go to adapters that can take
     * null, so unset fields need no special case here.
     */
    override fun toJson(writer: JsonWriter, user: H2HUser?) {
        user ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id");                 intAdapter.toJson(writer, user.id)
        writer.name("ref_id");             stringAdapter.toJson(writer, user.refId)
        writer.name("fav_team_id");        nullableIntAdapter.toJson(writer, user.favTeamId)
        writer.name("country_code");       nullableIntAdapter.toJson(writer, user.countryCode)
        writer.name("season_leaderboard"); nullableSeasonLeaderboardAdapter.toJson(writer, user.seasonLeaderboard)
        writer.name("gh_user_data");       userDataAdapter.toJson(writer, user.ghUserData)
        writer.endObject()
    }
}
