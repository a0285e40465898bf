/*
 * Converts between a JSON object and StatisticModelV2 with Moshi. fromJson reads the keys name,
 * value and averagePerMatch into locals, skips any other key, and builds the model only after the
 * object closes. name and value are required strings, and both go through one shared string
 * adapter. averagePerMatch may be absent or null and is handed whole to the nested adapter. toJson
 * writes the three keys in that same order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticModelV2JsonAdapter(moshi: Moshi) : JsonAdapter<StatisticModelV2>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "value", "averagePerMatch")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "name")
    private val averagePerMatchAdapter: JsonAdapter<StatisticModelV2.AveragePerMatch?> =
        moshi.adapter(
            StatisticModelV2.AveragePerMatch::class.java, emptySet(),
            "averagePerMatch"
        )

    override fun fromJson(reader: JsonReader): StatisticModelV2 {
        var name: String? = null
        var value: String? = null
        var averagePerMatch: StatisticModelV2.AveragePerMatch? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each index matches a position in options. A repeated key keeps its last value. A
            // JSON null for name or value throws here, rather than later as a missing key.
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                2 -> averagePerMatch = averagePerMatchAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatisticModelV2(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader),
            averagePerMatch = averagePerMatch
        )
    }

    /**
     * A null model is rejected here, so callers that may pass null must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: StatisticModelV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.name("averagePerMatch")
        averagePerMatchAdapter.toJson(writer, value_.averagePerMatch)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(StatisticModelV2)"
}
