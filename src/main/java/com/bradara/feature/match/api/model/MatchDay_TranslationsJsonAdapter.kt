/*
 * Converts the translations object of a match day between JSON and MatchDay.Translations, where
 * longName and name are each a map of string to string. fromJson walks the object's keys, sends
 * each known key to one shared map adapter and skips the rest, then requires both maps before
 * building the value. toJson writes both maps back under the same two keys.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchDay_TranslationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchDay.Translations>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the 0 and 1 branches in fromJson; any key not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("longName", "name")

    /**
     * One adapter serves both fields, since both have the same Map<String, String> type.
     */
    private val mapAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(), "longName"
        )

    override fun toString(): String = "GeneratedJsonAdapter(MatchDay.Translations)"

    override fun fromJson(reader: JsonReader): MatchDay.Translations {
        var longName: Map<String, String>? = null
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> longName = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "longName",
                    "longName", reader
                )

                1 -> name = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name", "name",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its map null and throws missingProperty here. An
        // explicit JSON null was already rejected inside the loop, and a repeated key keeps its
        // last value.
        return MatchDay.Translations(longName ?: throw Util.missingProperty("longName", "longName", reader), name ?: throw Util.missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: MatchDay.Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("longName")
        mapAdapter.toJson(writer, value.longName)
        writer.name("name")
        mapAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
