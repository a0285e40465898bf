/*
 * Reads and writes Round.Translations as a JSON object whose name and shortName keys each hold a
 * string-to-string map. A single map adapter, looked up once from Moshi, serves both keys. Reading
 * skips unknown keys and throws if either map is null or absent; writing emits both.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class Round_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Round.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name", "shortName"
    )

    /**
     * Looked up under the name field but reused for shortName, because both have the same
     * Map<String, String> type.
     */
    private val stringMapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java
        ), emptySet(), "name"
    )

    override fun toString(): String {
        // Capacity 40 is the exact result length: 21 for the prefix, 18 for Round.Translations and
        // 1 for the parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("Round.Translations").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): Round.Translations? {
        reader.beginObject()
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = stringMapAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull(
                            "name", "name", reader
                        )
                    }
                }

                1 -> {
                    // A repeated key replaces the earlier map; its entries are not merged.
                    shortName = stringMapAdapter.fromJson(reader)
                    if (shortName == null) {
                        throw Util.unexpectedNull(
                            "shortName", "shortName", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        if (name == null) {
            throw Util.missingProperty(
                "name", "name", reader
            )
        }
        // The test is inverted: it returns once both maps are known, and otherwise falls through
        // to the missing-shortName error below.
        if (shortName != null) {
            return Round.Translations(
                name, shortName
            )
        }
        throw Util.missingProperty(
            "shortName", "shortName", reader
        )
    }

    override fun toJson(writer: JsonWriter, value: Round.Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringMapAdapter.toJson(writer, value.name)
        writer.name("shortName")
        stringMapAdapter.toJson(writer, value.shortName)
        writer.endObject()
    }
}
