/*
 * Reads and writes MiniTournamentsFormat as a JSON object whose three keys are all required.
 * Because none is optional, no bit mask or reflective constructor is needed, and the constructor
 * is called directly once the object ends. A JSON null fails immediately, an absent key fails
 * after the whole object is read, and unknown keys are skipped.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MiniTournamentsFormatJsonAdapter(moshi: Moshi) : JsonAdapter<MiniTournamentsFormat>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("enabled", "firstRoundCaveatMessage", "secondRoundCaveatMessage")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "enabled")
    /**
     * One adapter serves both caveat fields because they share a type. The field name passed here
     * only labels the adapter and does not choose which key is read.
     */
    private val caveatMessageAdapter: JsonAdapter<CaveatMessage> =
        moshi.adapter(CaveatMessage::class.java, emptySet(), "firstRoundCaveatMessage")

    override fun toString(): String {
        // The capacity of 43 is exactly the length of the string that is built.
        return buildString(43) { append("GeneratedJsonAdapter(").append("MiniTournamentsFormat").append(')') }
    }

    override fun fromJson(reader: JsonReader): MiniTournamentsFormat {
        reader.beginObject()
        // The holders start as null so that, after the loop, a key that never appeared can be told
        // apart from one that was read.
        var enabled: Boolean? = null
        var firstRoundCaveatMessage: CaveatMessage? = null
        var secondRoundCaveatMessage: CaveatMessage? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "enabled",
                    "enabled",
                    reader
                )

                1 -> firstRoundCaveatMessage = caveatMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "firstRoundCaveatMessage",
                    "firstRoundCaveatMessage",
                    reader
                )

                2 -> secondRoundCaveatMessage = caveatMessageAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "secondRoundCaveatMessage",
                    "secondRoundCaveatMessage",
                    reader
                )
            }
        }
        reader.endObject()
        // Arguments are checked in order, and the first missing key throws. If both messages are
        // absent, only firstRoundCaveatMessage is named in the error.
        return MiniTournamentsFormat(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
            firstRoundCaveatMessage = firstRoundCaveatMessage ?: throw Util.missingProperty(
                "firstRoundCaveatMessage",
                "firstRoundCaveatMessage",
                reader
            ),
            secondRoundCaveatMessage = secondRoundCaveatMessage ?: throw Util.missingProperty(
                "secondRoundCaveatMessage",
                "secondRoundCaveatMessage",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MiniTournamentsFormat?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in constructor order, and every property is non-null, so all three
        // always appear in the output.
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.name("firstRoundCaveatMessage")
        caveatMessageAdapter.toJson(writer, value_.firstRoundCaveatMessage)
        writer.name("secondRoundCaveatMessage")
        caveatMessageAdapter.toJson(writer, value_.secondRoundCaveatMessage)
        writer.endObject()
    }
}
