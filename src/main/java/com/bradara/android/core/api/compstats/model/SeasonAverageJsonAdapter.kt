/*
 * Maps SeasonAverage to and from a two-key JSON object. One nullable string adapter serves both
 * fields, unknown keys are skipped, and a missing key leaves its field null.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED", "INAPPLICABLE_JVM_NAME", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class SeasonAverageJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonAverage>() {
    /**
     * Index 0 is minuteFrequency and index 1 is value, which matches the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("minuteFrequency",
            "value")

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "minuteFrequency")

    override fun fromJson(reader: JsonReader): SeasonAverage {
        reader.beginObject()
        var minuteFrequency: String? = null
        var value: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> minuteFrequency = stringAdapter.fromJson(reader)
                1 -> value = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SeasonAverage(minuteFrequency=minuteFrequency, value=value)
    }

    override fun toJson(writer: JsonWriter, value: SeasonAverage?) {
        // A null instance throws here; wrap the adapter in nullSafe() to write nulls.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("minuteFrequency")
        stringAdapter.toJson(writer, value.minuteFrequency)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(SeasonAverage)") }
}
