/*
 * Converts DiceLinkModel to and from JSON for Moshi. Each key is matched against options and
 * handed to a delegate adapter. The required type and optional event are checked once the object
 * is closed.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiceLinkModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceLinkModel>() {

    /**
     * Index 0 must stay "type" and index 1 "event" to match the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type", "event")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val diceEventModelAdapter: JsonAdapter<DiceEventModel?> =
        moshi.adapter(DiceEventModel::class.java, emptySet(), "event")

    override fun fromJson(reader: JsonReader): DiceLinkModel {
        var type: String? = null
        var event: DiceEventModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for "type" throws at once, while an absent "type" throws
                // missingProperty after the object is read.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type", reader
                )

                // An event that is null or absent is kept as null.
                1 -> event = diceEventModelAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // If "type" is repeated, the last value read is the one used.
        return DiceLinkModel(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            event = event
        )
    }

    override fun toJson(writer: JsonWriter, value_: DiceLinkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("event")
        diceEventModelAdapter.toJson(writer, value_.event)
        writer.endObject()
    }

    /**
     * The capacity of 35 matches the length of the appended text.
     */
    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(DiceLinkModel)") }
}
