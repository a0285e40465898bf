/*
 * Converts Referee.Translations to and from a JSON object whose only recognised key is roleName, a
 * map from string to string. fromJson skips every other key, rejects an explicit null roleName and
 * fails if roleName never appears. toJson writes just that key and refuses a null value.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Referee_TranslationsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Referee.Translations>() {
    /**
     * With a single option, selectName returns 0 for roleName and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("roleName")

    private val stringMapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java,
            ),
            emptySet(),
            "roleName",
        )

    override fun fromJson(reader: JsonReader): Referee.Translations {
        reader.beginObject()
        var roleName: Map<String, String>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For example, {"roleName":null} throws here, while {} passes the loop and then
                // fails at the missingProperty check below.
                0 -> roleName =
                    stringMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "roleName",
                        "roleName",
                        reader,
                    )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including nested objects or arrays, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Referee.Translations(
            roleName =
                roleName
                    ?: throw Util.missingProperty("roleName", "roleName", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: Referee.Translations?,
    ) {
        // A null value is rejected rather than written as JSON null; nullSafe() is needed for
        // that.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("roleName")
        stringMapAdapter.toJson(writer, value.roleName)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Referee.Translations"})"
}
