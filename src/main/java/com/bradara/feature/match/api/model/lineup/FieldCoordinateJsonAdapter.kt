/*
 * Reads and writes a FieldCoordinate as a JSON object with the required integer keys "x" and "y".
 * It skips any other key on input and writes x before y on output.
 */
package com.bradara.feature.match.api.model.lineup

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FieldCoordinateJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FieldCoordinate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("x", "y")

    /**
     * One Int adapter is shared by both axes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "x")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FieldCoordinate").append(')')
    }

    override fun fromJson(reader: JsonReader): FieldCoordinate {
        var x: Int? = null
        var y: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for an axis fails here at once, while an absent axis is caught only
                // after the object closes.
                0 ->
                    x = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("x", "x", reader)

                1 ->
                    y = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("y", "y", reader)

                -1 -> {
                    // selectName does not consume unknown names, so skipName must come before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"x": 3} fails with a missing-property error for "y", while {"x": 3, "y": 5, "z": 1}
        // yields FieldCoordinate(3, 5).
        return FieldCoordinate(
            x = x ?: throw Util.missingProperty("x", "x", reader),
            y = y ?: throw Util.missingProperty("y", "y", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FieldCoordinate?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("x")
        intAdapter.toJson(writer, value.x)
        writer.name("y")
        intAdapter.toJson(writer, value.y)
        writer.endObject()
    }
}
