/*
 * Reads and writes Competition as a JSON object through Moshi's streaming reader and writer.
 * fromJson collects each known field into a nullable local and builds Competition once the object
 * closes, failing when a field is null or missing. toJson writes both fields in a fixed order. A
 * single String adapter serves both fields.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CompetitionJsonAdapter(moshi: Moshi) : JsonAdapter<Competition>() {
    /**
     * selectName returns a key's index in this list, 0 for id and 1 for seasonYear, or -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "seasonYear")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): Competition {
        var id: String? = null
        var seasonYear: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also {
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here. A repeated key overwrites the earlier
                // value, so the last one wins.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader)
                1 -> seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "seasonYear",
                    "seasonYear",
                    reader
                )
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, once every key has been seen, so key
        // order does not matter.
        return Competition(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            seasonYear = seasonYear ?: throw Util.missingProperty(
                "seasonYear",
                "seasonYear",
                reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: Competition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("seasonYear")
        stringAdapter.toJson(writer, value.seasonYear)
        writer.endObject()
    }

    /**
     * Sizes the buffer exactly: 21 characters of prefix, 11 for the name and 1 for the closing
     * parenthesis make 33.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("Competition").append(')')
    }
}
