/*
 * Converts Condition objects to and from JSON objects whose six keys are all optional. An absent
 * key and an explicit null both leave the field null, so fromJson never fails for a missing value.
 * Four delegate adapters from Moshi parse the values, and one nullable integer adapter serves
 * humidity, temperature and windSpeed. toJson always passes all six names in the order of the
 * options list.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ConditionJsonAdapter(moshi: Moshi) : JsonAdapter<Condition>() {
    /**
     * selectName returns positions 0 to 5 in this order, and the when branches in fromJson rely on
     * it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("humidity", "pitchCondition",
        "temperature", "translations", "weatherCondition", "windSpeed")

    /**
     * Built from the boxed Integer type so it can return and accept null; it is reused for three
     * keys, and "humidity" is only the field name passed to Moshi.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "humidity")

    private val pitchConditionAdapter: JsonAdapter<Condition.PitchCondition> =
        moshi.adapter(Condition.PitchCondition::class.java, emptySet(), "pitchCondition")

    private val translationsAdapter: JsonAdapter<Condition.Translations> =
        moshi.adapter(Condition.Translations::class.java, emptySet(), "translations")

    private val weatherConditionAdapter: JsonAdapter<Condition.WeatherCondition> =
        moshi.adapter(Condition.WeatherCondition::class.java, emptySet(), "weatherCondition")

    public override fun fromJson(reader: JsonReader): Condition {
        var humidity: Int? = null
        var pitchCondition: Condition.PitchCondition? = null
        var temperature: Int? = null
        var translations: Condition.Translations? = null
        var weatherCondition: Condition.WeatherCondition? = null
        var windSpeed: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Repeated keys overwrite: {"humidity": 40, "humidity": null} leaves humidity
                // null.
                0 -> humidity = integerAdapter.fromJson(reader)
                1 -> pitchCondition = pitchConditionAdapter.fromJson(reader)
                2 -> temperature = integerAdapter.fromJson(reader)
                3 -> translations = translationsAdapter.fromJson(reader)
                4 -> weatherCondition = weatherConditionAdapter.fromJson(reader)
                5 -> windSpeed = integerAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name and then its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are made, so an empty object {} yields a Condition with all six
        // fields null.
        return Condition(
                humidity = humidity,
                pitchCondition = pitchCondition,
                temperature = temperature,
                translations = translations,
                weatherCondition = weatherCondition,
                windSpeed = windSpeed
        )
    }

    public override fun toJson(writer: JsonWriter, value: Condition?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("humidity")
        // Null fields are still handed to the delegate; whether a null is written depends on the
        // writer's serializeNulls setting.
        integerAdapter.toJson(writer, value.humidity)

        writer.name("pitchCondition")
        pitchConditionAdapter.toJson(writer, value.pitchCondition)

        writer.name("temperature")
        integerAdapter.toJson(writer, value.temperature)

        writer.name("translations")
        translationsAdapter.toJson(writer, value.translations)

        writer.name("weatherCondition")
        weatherConditionAdapter.toJson(writer, value.weatherCondition)

        writer.name("windSpeed")
        integerAdapter.toJson(writer, value.windSpeed)
        writer.endObject()
    }

    /**
     * 31 = 21 prefix characters + 9 for "Condition" + 1 for ')'.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Condition").append(')')
    }
}
