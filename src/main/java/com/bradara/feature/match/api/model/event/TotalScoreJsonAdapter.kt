/*
 * Reads and writes a TotalScore as a JSON object with the integer keys "away" and "home". fromJson
 * collects each key into a nullable local, ignores any other key, and builds the score after the
 * object closes; toJson writes both keys in the same order.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TotalScoreJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TotalScore>() {
    /**
     * A key's position in this list is what selectName returns, so in fromJson 0 means "away" and
     * 1 means "home".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("away", "home")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "away")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("TotalScore").append(')')
    }

    override fun fromJson(reader: JsonReader): TotalScore {
        var away: Int? = null
        var home: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    away =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("away", "away", reader)

                1 ->
                    home =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)

                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are caught only here, after the whole object is read, so a body with
        // neither key fails on "away" first. A repeated key keeps its last value.
        return TotalScore(
            away = away ?: throw Util.missingProperty("away", "away", reader),
            home = home ?: throw Util.missingProperty("home", "home", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: TotalScore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("away")
        intAdapter.toJson(writer, value.away)
        writer.name("home")
        intAdapter.toJson(writer, value.home)
        writer.endObject()
    }
}
