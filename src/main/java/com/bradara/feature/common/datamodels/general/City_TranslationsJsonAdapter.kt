/*
 * Converts City.Translations to and from a JSON object whose single required key, "name", holds a
 * string-to-string map. fromJson skips other keys and throws if "name" is null or missing. toJson
 * always writes the object with that one key.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class City_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<City.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    /**
     * The parameterized Map<String, String> type lets Moshi resolve a map adapter, so every entry
     * of "name" must be a JSON string.
     */
    private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
            moshi.adapter<Map<String, String>>(Types.newParameterizedType(Map::class.java,
            String::class.java, String::class.java), emptySet(), "name")

    /**
     * 39 is the length of the result: 21 + 17 + 1.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("City.Translations").append(')') }

    override fun fromJson(reader: JsonReader): City.Translations {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = mapOfStringStringAdapter.fromJson(reader)
                    // Rejecting null here keeps the later missing check meaningful: name can only
                    // stay null if the key never appeared.
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return City.Translations(
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: City.Translations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapOfStringStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
