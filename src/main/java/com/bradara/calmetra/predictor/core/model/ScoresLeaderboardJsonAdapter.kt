/*
 * Maps a JSON object with points, position and users_overall to a ScoresLeaderboard and back,
 * reading all three as non-null Ints through one shared Moshi Int adapter. fromJson accepts the
 * keys in any order, skips any others, and builds the object after the closing brace. toJson
 * writes the three keys in a fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoresLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<ScoresLeaderboard>() {
    private val options: JsonReader.Options = JsonReader.Options.of("points", "position", "users_overall")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "points")

    override fun toString(): String  = "GeneratedJsonAdapter(ScoresLeaderboard)".toString()

    /**
     * A JSON null for any of the three keys fails at once, and a key never seen fails after
     * endObject. For {"points":5,"position":2} the loop ends with usersOverall still null, so
     * missingProperty is thrown for users_overall.
     */
    override fun fromJson(reader: JsonReader): ScoresLeaderboard {
        var points: Int? = null
        var position: Int? = null
        var usersOverall: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
                    "points", reader)
                1 -> position = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position",
                    "position", reader)
                2 -> usersOverall = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usersOverall", "users_overall", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ScoresLeaderboard(
            points = points ?: throw Util.missingProperty("points", "points", reader),
            position = position ?: throw Util.missingProperty("position", "position", reader),
            usersOverall = usersOverall ?: throw Util.missingProperty("usersOverall",
                "users_overall", reader)
        )
    }

    /**
     * Throws on a null value; wrap the adapter with nullSafe() to write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: ScoresLeaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("position")
        intAdapter.toJson(writer, value_.position)
        writer.name("users_overall")
        intAdapter.toJson(writer, value_.usersOverall)
        writer.endObject()
    }
}
