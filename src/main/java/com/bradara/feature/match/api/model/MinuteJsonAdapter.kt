/*
 * Converts Minute to and from a JSON object with the keys normal and injury. fromJson requires
 * normal to be present and non-null, and lets injury be absent or null. toJson writes both keys,
 * in that order.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MinuteJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Minute>() {
    /**
     * Index 0 is normal and index 1 is injury in fromJson's when, so this order and those branches
     * must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("normal", "injury")

    private val normalAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "normal")

    /**
     * The boxed Integer type lets a JSON null for injury give null instead of failing.
     */
    private val injuryAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "injury")

    override fun toString(): String = "GeneratedJsonAdapter(Minute)"

    override fun fromJson(reader: JsonReader): Minute {
        var normal: Int? = null
        var injury: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    normal = normalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("normal",
                            "normal", reader)
                }
                1 -> injury = injuryAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"normal":45,"injury":2} this builds Minute(45, 2). For {"injury":2} alone it throws
        // missingProperty for normal. For {"normal":null} the loop has already thrown
        // unexpectedNull.
        return Minute(
                normal = normal ?: throw Util.missingProperty("normal", "normal", reader),
                injury = injury)
    }

    /**
     * A null Minute throws; wrapping this adapter with nullSafe() writes a JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value_: Minute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("normal")

        normalAdapter.toJson(writer, value_.normal)
        writer.name("injury")
        injuryAdapter.toJson(writer, value_.injury)
        writer.endObject()
    }
}
