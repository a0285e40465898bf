/*
 * Reads and writes TopTipLevel as a JSON object with two string keys, textColor and
 * backgroundColor, using a single String adapter from Moshi for both. Keys may appear in any order
 * and unknown keys are skipped. fromJson builds the object after endObject, and toJson always
 * writes textColor first.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TopTipLevelJsonAdapter(moshi: Moshi) : JsonAdapter<TopTipLevel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("textColor", "backgroundColor")

    /**
     * One adapter serves both colour fields, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "textColor")

    override fun fromJson(reader: JsonReader): TopTipLevel {
        reader.beginObject()
        var textColor: String? = null
        var backgroundColor: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor", "textColor", reader)
                }
                1 -> {
                    backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColor",
                        "backgroundColor", reader)
                }
            }
        }
        reader.endObject()
        // Both colours are required: a JSON null value throws in the loop and a missing key throws
        // here, so a parsed TopTipLevel never holds a null.
        return TopTipLevel(
            textColor = textColor ?: throw Util.missingProperty("textColor", "textColor", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TopTipLevel?) {
        // A null value is rejected rather than written as JSON null. Callers that need null
        // support must wrap the adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("textColor")
        stringAdapter.toJson(writer, value.textColor)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TopTipLevel)"
}
