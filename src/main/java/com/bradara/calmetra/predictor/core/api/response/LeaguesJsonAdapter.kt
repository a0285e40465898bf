package com.bradara.calmetra.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.predictor.core.model.League

/**
 * Maps a Leagues object to and from JSON. leaderboard_active is nullable: a missing key or an
 * explicit JSON null reads as null. The other four are required and non-null, so a missing key or
 * an explicit JSON null fails the parse.
 */
class LeaguesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Leagues>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson branches on
     * those indices. Reordering these names without changing the branches would store values in
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("leaderboard_active", 
        "is_calculating_leaderboard", "global_leaderboard", "public", "private")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "leaderboardActive")

    /**
     * The "global_leaderboard" key uses this adapter. The list adapter below is shared by both
     * "public" and "private".
     */
    private val leagueAdapter: JsonAdapter<League> = moshi.adapter(League::class.java, emptySet(),
        "global")

    private val listOfLeagueAdapter: JsonAdapter<List<League>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, League::class.java), emptySet(), "public")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Leagues)") }

    override fun fromJson(reader: JsonReader): Leagues {
        reader.beginObject()

        var leaderboardActive: Boolean? = null
        var isCalculatingLeaderboard: Boolean? = null
        var global: League? = null
        var public: List<League>? = null
        var private: List<League>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> leaderboardActive = booleanAdapter.nullSafe().fromJson(reader)

                // For the other keys an explicit JSON null throws here immediately, rather than
                // leaving the field unset until the final check.
                1 -> isCalculatingLeaderboard = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isCalculatingLeaderboard", "is_calculating_leaderboard", reader)

                2 -> global = leagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("global",
                    "global_leaderboard", reader)

                3 -> public = listOfLeagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("public_",
                    "public", reader)

                4 -> private = listOfLeagueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("private_",
                    "private", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required key that never appeared throws missingProperty. The error names both the
        // Kotlin property and the JSON key.
        return Leagues(
            leaderboardActive = leaderboardActive,
            isCalculatingLeaderboard = isCalculatingLeaderboard ?: throw Util.missingProperty("isCalculatingLeaderboard",
                "is_calculating_leaderboard", reader),
            global = global ?: throw Util.missingProperty("global", "global_leaderboard", reader),
            public = public ?: throw Util.missingProperty("public_", "public", reader),
            private = private ?: throw Util.missingProperty("private_", "private", reader)
        )
    }

    /**
     * A null Leagues is rejected. Callers that need to write null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, leagues: Leagues?) {
        if (leagues == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("leaderboard_active")
        booleanAdapter.nullSafe().toJson(writer, leagues.leaderboardActive)
        writer.name("is_calculating_leaderboard")
        booleanAdapter.toJson(writer, leagues.isCalculatingLeaderboard)
        writer.name("global_leaderboard")
        leagueAdapter.toJson(writer, leagues.global)
        writer.name("public")
        listOfLeagueAdapter.toJson(writer, leagues.public)
        writer.name("private")
        listOfLeagueAdapter.toJson(writer, leagues.private)
        writer.endObject()
    }
}
