/*
 * Reads and writes MostPopularPrediction as a JSON object with two required integers. The JSON key
 * team_id maps to teamId, and standing maps to standing. fromJson fails on a JSON null as soon as
 * it is read, and on an absent key only after the object closes. toJson writes team_id first and
 * then standing.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MostPopularPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<MostPopularPrediction>() {
    private val options: JsonReader.Options = JsonReader.Options.of("team_id", "standing")
    /**
     * One primitive-int adapter serves both fields. Its result is still checked for null in
     * fromJson, because a JSON null can arrive there.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "teamId")

    override fun toString(): String {
        return "GeneratedJsonAdapter(MostPopularPrediction)"
    }

    override fun fromJson(reader: JsonReader): MostPopularPrediction {
        reader.beginObject()
        var teamId: Int? = null
        var standing: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The error names both the property teamId and the JSON key team_id, so
                    // messages point at either spelling.
                    teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
                }
                1 -> {
                    standing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standing", "standing", reader)
                }
            }
        }
        reader.endObject()
        // An object such as {"team_id":5} passes the loop and fails here, reporting that standing
        // is missing.
        return MostPopularPrediction(
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
            standing = standing ?: throw Util.missingProperty("standing", "standing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MostPopularPrediction?) {
        // A null MostPopularPrediction is rejected; callers that write nullable values need
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("team_id")
        intAdapter.toJson(writer, value.teamId)
        writer.name("standing")
        intAdapter.toJson(writer, value.standing)
        writer.endObject()
    }
}
