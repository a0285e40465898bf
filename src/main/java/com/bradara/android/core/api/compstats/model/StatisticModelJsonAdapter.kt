/*
 * Reads and writes the JSON object for one statistic, using one delegate adapter per field taken
 * from the Moshi instance. fromJson reads the keys in any order into local variables, then
 * requires name and value before it builds StatisticModel. toJson writes all five keys in a fixed
 * order. The JSON key name holds the model's type property in both directions.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticModel>() {
    /**
     * selectName returns an index into this list, so the order here must match the 0 to 4 branches
     * in fromJson.
     */
    private val fieldOptions: JsonReader.Options =
        JsonReader.Options.of("name", "translations", "seasonAverage", "averagePerMatch", "value")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val translationsAdapter: JsonAdapter<StatisticTranslations> = moshi.adapter(
        StatisticTranslations::class.java,
        emptySet(),
        "translations",
    )
    private val seasonAverageAdapter: JsonAdapter<SeasonAverage> = moshi.adapter(
        SeasonAverage::class.java,
        emptySet(),
        "seasonAverage",
    )
    private val averagePerMatchAdapter: JsonAdapter<AveragePerMatch> = moshi.adapter(
        AveragePerMatch::class.java,
        emptySet(),
        "averagePerMatch",
    )
    private val valueAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType!!, emptySet(), "value")

    override fun fromJson(reader: JsonReader): StatisticModel {
        reader.beginObject()
        var name: String? = null
        var translations: StatisticTranslations? = null
        var seasonAverage: SeasonAverage? = null
        var averagePerMatch: AveragePerMatch? = null
        var value: Float? = null
        while (reader.hasNext()) {
            // An unknown key (-1) is skipped together with its value. A repeated key overwrites
            // the earlier one, so the last occurrence wins.
            when (reader.selectName(fieldOptions)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    name = nameAdapter.fromJson(reader)
                    // An explicit JSON null for name fails here, while a missing name key fails
                    // after the loop.
                    if (name == null) {
                        throw Util.unexpectedNull("type", "name", reader)
                    }
                }
                1 -> {
                    translations = translationsAdapter.fromJson(reader)
                }
                2 -> {
                    seasonAverage = seasonAverageAdapter.fromJson(reader)
                }
                3 -> {
                    averagePerMatch = averagePerMatchAdapter.fromJson(reader)
                }
                4 -> {
                    value = valueAdapter.fromJson(reader)
                    if (value == null) {
                        throw Util.unexpectedNull("value__", "value", reader)
                    }
                }
            }
        }
        reader.endObject()
        // translations, seasonAverage and averagePerMatch may stay null when absent; only name and
        // value are required.
        if (name == null) {
            throw Util.missingProperty("type", "name", reader)
        }
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader)
        }
        return StatisticModel(name, translations, seasonAverage, averagePerMatch, value)
    }

    override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        // The model's type goes under the JSON key name, which mirrors fromJson.
        nameAdapter.toJson(writer, value_.type)
        writer.name("translations")
        translationsAdapter.toJson(writer, value_.translations)
        writer.name("seasonAverage")
        seasonAverageAdapter.toJson(writer, value_.seasonAverage)
        writer.name("averagePerMatch")
        averagePerMatchAdapter.toJson(writer, value_.averagePerMatch)
        writer.name("value")

        valueAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 36 is exactly the length of the appended text.
        return buildString(36) { append("GeneratedJsonAdapter(StatisticModel)") }
    }
}
