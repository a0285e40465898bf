/*
 * Reads and writes the three on/off flags of PhasesEnabled as a JSON object with the keys group,
 * third_places and knockout. All three are required booleans. fromJson skips unknown keys, rejects
 * null or missing flags, then builds the object, and toJson writes the same three keys back.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PhasesEnabledJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhasesEnabled>() {
    /**
     * The key third_places is stored in the additionalQualifiers property, so the JSON name and
     * the Kotlin name differ only for this flag.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("group", "third_places", "knockout")
    /**
     * One primitive boolean adapter is shared by all three flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "group")

    override fun toString(): String = buildString(35) { append("GeneratedJsonAdapter(PhasesEnabled)") }

    override fun fromJson(reader: JsonReader): PhasesEnabled {
        reader.beginObject()
        var group: Boolean? = null
        var additionalQualifiers: Boolean? = null
        var knockout: Boolean? = null

        while (reader.hasNext()) {
            // An unknown key has its name and value skipped, and a repeated flag keeps its last
            // value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> group = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("group", "group", reader)
                1 -> {
                    additionalQualifiers =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("additionalQualifiers", "third_places", reader)
                }

                2 -> knockout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("knockout", "knockout", reader)
            }
        }
        reader.endObject()

        // Any flag left unset throws missingProperty; for example, {"group":true,"knockout":false}
        // fails naming additionalQualifiers and third_places.
        if (group == null) throw Util.missingProperty("group", "group", reader)
        if (additionalQualifiers == null) throw Util.missingProperty("additionalQualifiers", "third_places", reader)
        if (knockout == null) throw Util.missingProperty("knockout", "knockout", reader)

        return PhasesEnabled(group, additionalQualifiers, knockout)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PhasesEnabled?,
    ) {
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("group")
        booleanAdapter.toJson(writer, value.group)
        // Written back under third_places so that fromJson can read its own output.
        writer.name("third_places")
        booleanAdapter.toJson(writer, value.additionalQualifiers)
        writer.name("knockout")
        booleanAdapter.toJson(writer, value.knockout)
        writer.endObject()
    }
}
