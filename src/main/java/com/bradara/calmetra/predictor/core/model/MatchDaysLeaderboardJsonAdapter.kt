/*
 * Converts a match-day leaderboard JSON object into MatchDaysLeaderboard and back. id and
 * is_md_live are required non-null values, while points is optional. The read loop fills local
 * holders by key position, skips unknown keys and builds the result after the closing brace.
 * Writing emits the three keys in the same order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchDaysLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<MatchDaysLeaderboard>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "is_md_live",
            "points",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "isLive",
    )

    /**
     * Uses the boxed Integer type, so a JSON null reads as null instead of failing as it would
     * with the plain int adapter above.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "points",
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"MatchDaysLeaderboard"})"
    }

    override fun fromJson(reader: JsonReader): MatchDaysLeaderboard {
        reader.beginObject()

        var id: Int? = null
        var _isLive: Boolean? = null
        var points: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> _isLive = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isLive", "is_md_live", reader)
                // There is no null check here, so an absent points key and an explicit null both
                // leave points null. For example, {"id":4,"is_md_live":false} gives points = null.
                2 -> points = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        @Suppress("LocalVariableName")
        return MatchDaysLeaderboard(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isLive = _isLive ?: throw Util.missingProperty("isLive", "is_md_live", reader),
            points = points,
        )
    }

    /**
     * A null object throws, but a null points inside a non-null object is handed to the writer
     * through the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, value_: MatchDaysLeaderboard?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_md_live")
        booleanAdapter.toJson(writer, value_.isLive)
        writer.name("points")
        nullableIntAdapter.toJson(writer, value_.points)
        writer.endObject()
    }
}
