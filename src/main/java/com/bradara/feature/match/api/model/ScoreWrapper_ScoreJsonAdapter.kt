/*
 * Reads and writes the nested Score object, whose home and away fields must both be present and
 * non-null. Names are matched through the options table, both values pass through one shared Int
 * adapter, and the Score is built only after endObject.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ScoreWrapper_ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<ScoreWrapper.Score>() {
    /**
     * Indices 0 and 1 from selectName map to home and away in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "home",
        "away"
    )

    private val intAdapter:  JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(), "home"
    )


    override fun fromJson(reader: JsonReader): ScoreWrapper.Score {
        var home: Int? = null
        var away: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unmatched name, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails immediately; a repeated key overwrites the earlier value.
                0 -> home = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "home", "home", reader
                    )

                1 -> away = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "away", "away", reader
                    )
            }
        }
        reader.endObject()


        // Example: {"home": 2} leaves away null, so missingProperty is thrown for away.
        return ScoreWrapper.Score(
            home = home ?: throw Util.missingProperty("home", "home", reader),
            away = away ?: throw Util.missingProperty("away", "away", reader)
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ScoreWrapper.Score)"
    }

    override fun toJson(writer: JsonWriter, value_: ScoreWrapper.Score?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("home")
        intAdapter.toJson(writer, value_.home)
        writer.name("away")
        intAdapter.toJson(writer, value_.away)
        writer.endObject()
    }
}
