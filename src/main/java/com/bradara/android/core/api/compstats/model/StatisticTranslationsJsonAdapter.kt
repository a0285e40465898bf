/*
 * Converts StatisticTranslations to and from a JSON object whose only recognised key, name, holds
 * a string-to-string map. The adapter for that map comes from Moshi for Map<String, String>. Other
 * keys are skipped, and reading throws unless name is present and non-null.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatisticTranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticTranslations>() {
    private val fieldOptions: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<Map<String, String>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "name")

    override fun fromJson(reader: JsonReader): StatisticTranslations {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is name, and -1 marks any other key, whose value is skipped. If name appears
            // twice, the last map is kept.
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    name = nameAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Reached when the object has no name key at all; for example, {} fails here rather than
        // inside the loop.
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return StatisticTranslations(name)
    }

    override fun toJson(writer: JsonWriter, value_: StatisticTranslations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 43 is exactly the length of the appended text.
        return buildString(43) { append("GeneratedJsonAdapter(StatisticTranslations)") }
    }
}
