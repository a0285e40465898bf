/*
 * Reads and writes ContentSys as a JSON object with a single "type" key. The value of that key
 * goes to the ContentType adapter that Moshi resolves. Unknown keys are skipped. An explicit null
 * throws through Util.unexpectedNull, and an object without "type" throws through
 * Util.missingProperty. Writing always emits exactly that one key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentSysJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentSys>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<ContentType> = moshi.adapter(
        ContentType::class.java,
        emptySet(),
        "type"
    )

    override fun fromJson(reader: JsonReader): ContentSys {
        var type: ContentType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means the name is not "type"; skipName consumes it and skipValue
            // drops its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "type", "type",
                        reader
                    )
            }
        }
        reader.endObject()
        return ContentSys(
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentSys?) {
        // Null input throws instead of writing JSON null; nullSafe() is needed for nullable
        // values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ContentSys"})"
}
