/*
 * Converts between StatisticTranslationData and a JSON object with a single required key, name,
 * using Moshi. The value under name is an object read through a map adapter built from a
 * parameterized Map<String, String> type, since a generic map type cannot be given as a plain
 * class. fromJson skips any other key and fails if name is null or absent. toJson writes only
 * name.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StatisticTranslationDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatisticTranslationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")
    private val mapAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            String::class.java
        ),
        emptySet(),
        "name"
    )

    override fun fromJson(reader: JsonReader): StatisticTranslationData {
        var name: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for name fails here. An empty object {} still yields an empty map,
                // since only null is rejected.
                0 -> name = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatisticTranslationData(
            name = name ?: throw Util.missingProperty("name", "name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatisticTranslationData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        mapAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatisticTranslationData)"
}
