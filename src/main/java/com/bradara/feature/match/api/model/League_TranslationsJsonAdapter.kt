/*
 * Reads and writes League.Translations as a JSON object whose name and shortName fields are each a
 * required string-to-string map. One map adapter from Moshi serves both fields. fromJson fills
 * nullable locals as keys arrive, skips unknown ones and checks for missing fields after
 * endObject, while toJson emits name and then shortName.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class League_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<League.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "shortName")
    /**
     * Moshi resolves this parameterized Map<String, String> type to a map adapter, which reads a
     * nested JSON object into the map.
     */
    private val adapter: JsonAdapter<Map<String, String>> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(League.Translations)"

    override fun fromJson(reader: JsonReader): League.Translations {
        var name: Map<String, String>? = null
        var shortName: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> shortName = adapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shortName", "shortName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue drop both the unmatched key and its whole value,
                    // including nested objects or arrays, so extra fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return League.Translations(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shortName = shortName ?: throw Util.missingProperty("shortName", "shortName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: League.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        adapter.toJson(writer, value_.name)
        writer.name("shortName")
        adapter.toJson(writer, value_.shortName)
        writer.endObject()
    }
}
