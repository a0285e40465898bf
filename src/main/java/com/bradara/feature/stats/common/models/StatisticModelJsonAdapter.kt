/*
 * Converts between a JSON object and StatisticModel with Moshi, reading and writing the five keys
 * listed in options. fromJson collects each key into a local variable and skips unknown keys. It
 * builds the model only after the object closes, so a missing required key fails at that point.
 * The JSON key "name" fills the type property. type and value are required, while translations,
 * seasonAverage and averagePerMatch may be absent or null. toJson writes all five keys in a fixed
 * order.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StatisticModelJsonAdapter(moshi: Moshi) : JsonAdapter<StatisticModel>() {
    /**
     * selectName returns the index of a key in this list, so the positions here must match the
     * branches in fromJson; for example, "value" is index 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("name", "translations", "seasonAverage", "averagePerMatch", "value")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")
    private val translationsAdapter: JsonAdapter<StatisticTranslations?> =
        moshi.adapter(StatisticTranslations::class.java, emptySet(), "translations")
    private val seasonAverageAdapter: JsonAdapter<SeasonAverage?> =
        moshi.adapter(SeasonAverage::class.java, emptySet(), "seasonAverage")
    private val averagePerMatchAdapter: JsonAdapter<AveragePerMatch?> =
        moshi.adapter(AveragePerMatch::class.java, emptySet(), "averagePerMatch")
    private val valueAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): StatisticModel {
        var type: String? = null
        var translations: StatisticTranslations? = null
        var seasonAverage: SeasonAverage? = null
        var averagePerMatch: AveragePerMatch? = null
        var value: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails at once, while an absent key is
                // caught only after endObject. A repeated key overwrites the earlier value.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "name", reader)
                1 -> translations = translationsAdapter.fromJson(reader)
                2 -> seasonAverage = seasonAverageAdapter.fromJson(reader)
                3 -> averagePerMatch = averagePerMatchAdapter.fromJson(reader)
                4 -> value = valueAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StatisticModel(
            type = type ?: throw Util.missingProperty("type", "name", reader),
            translations = translations,
            seasonAverage = seasonAverage,
            averagePerMatch = averagePerMatch,
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: StatisticModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.type)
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

    override fun toString(): String = "GeneratedJsonAdapter(StatisticModel)"
}
