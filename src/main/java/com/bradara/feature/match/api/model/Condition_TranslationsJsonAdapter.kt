/*
 * Reads and writes Condition.Translations as a JSON object with two optional keys, each holding a
 * string-to-string map. One map adapter serves both keys. Absent or null keys leave the matching
 * field null, and unknown keys are skipped. toJson writes both names in a fixed order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class Condition_TranslationsJsonAdapter(moshi: Moshi) : JsonAdapter<Condition.Translations>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pitchConditionName",
        "weatherConditionName")

    /**
     * Shared by both keys; the "pitchConditionName" argument is only the field name passed to
     * Moshi and does not limit its use to that key.
     */
    private val translationsMapAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            String::class.java), emptySet(), "pitchConditionName")

    public override fun fromJson(reader: JsonReader): Condition.Translations {
        var pitchConditionName: Map<String, String>? = null
        var weatherConditionName: Map<String, String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> pitchConditionName = translationsMapAdapter.fromJson(reader)
                // A later duplicate key replaces an earlier map entirely; the two maps are never
                // merged.
                1 -> weatherConditionName = translationsMapAdapter.fromJson(reader)
                -1 -> {
                    // Unmatched names are not consumed by selectName, hence skipName before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Condition.Translations(
                pitchConditionName = pitchConditionName,
                weatherConditionName = weatherConditionName
        )
    }

    public override fun toJson(writer: JsonWriter, value: Condition.Translations?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pitchConditionName")
        translationsMapAdapter.toJson(writer, value.pitchConditionName)
        writer.name("weatherConditionName")
        translationsMapAdapter.toJson(writer, value.weatherConditionName)
        writer.endObject()
    }

    /**
     * 44 = 21 for "GeneratedJsonAdapter(" + 22 for "Condition.Translations" + 1 for ')'.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("Condition.Translations").append(')')
    }
}
