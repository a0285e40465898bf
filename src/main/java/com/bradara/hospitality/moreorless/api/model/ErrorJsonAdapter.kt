/*
 * Converts Error to and from JSON by key name. It skips unknown keys and fails when either field
 * is null or absent. The options table lets selectName return an index instead of a string, and
 * one shared String adapter reads and writes both fields.
 */
package com.bradara.hospitality.moreorless.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {

    /**
     * The order here sets the branch indexes in fromJson: 0 is message and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "type")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(Error)"

    override fun fromJson(reader: JsonReader): Error {
        var message: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws straight away, while a key that is simply missing
                // is caught only after the object ends.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown keys are skipped together with their values, so the reader stays on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, and a repeated key keeps the last value read.
        return Error(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Error?) {
        if (value == null) {
            // A null value cannot be written directly; wrapping the adapter in nullSafe() handles
            // it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
