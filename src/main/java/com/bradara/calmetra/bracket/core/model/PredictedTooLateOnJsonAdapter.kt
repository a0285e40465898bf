/*
 * Converts PredictedTooLateOn values to and from a JSON object with two required boolean keys,
 * groups and knockout, using one boolean adapter from the Moshi instance for both. fromJson reads
 * the keys in any order, discards unknown ones, and builds the object only after the closing
 * brace. A missing key is therefore reported as missing instead of producing a partial value.
 * toJson always writes both keys, groups first.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PredictedTooLateOnJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PredictedTooLateOn>() {
    private val options = JsonReader.Options.of("groups", "knockout")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "groups")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(PredictedTooLateOn)") }

    /**
     * A key repeated in the input overwrites the earlier value. An explicit null for either key
     * fails at once, while an absent key fails only after endObject.
     */
    override fun fromJson(reader: JsonReader): PredictedTooLateOn {
        reader.beginObject()
        var groups: Boolean? = null
        var knockout: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> groups = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "groups", "groups", reader
                )
                1 -> knockout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "knockout", "knockout", reader
                )
            }
        }
        reader.endObject()
        return PredictedTooLateOn(
            groups = groups ?: throw Util.missingProperty("groups", "groups", reader),
            knockout = knockout ?: throw Util.missingProperty("knockout", "knockout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictedTooLateOn?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("groups")
        booleanAdapter.toJson(writer, value_.groups)
        writer.name("knockout")
        booleanAdapter.toJson(writer, value_.knockout)
        writer.endObject()
    }
}
