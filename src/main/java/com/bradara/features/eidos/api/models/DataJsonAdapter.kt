/*
 * Reads and writes Data<T> as an object whose only recognised key is "document", passing that
 * value to Moshi's adapter for T. Other keys are skipped, and the field must be present and
 * non-null when reading. Writing a null Data throws unless the adapter is wrapped with nullSafe().
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>,
) : JsonAdapter<Data<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    /**
     * selectName returns 0 for "document" and -1 for any other name, and that result drives the
     * when below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("document")
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "document")

    override fun fromJson(reader: JsonReader): Data<T> {
        reader.beginObject()
        var data: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "document",
                    "document",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached after endObject, so a missing document key throws here. If the key
        // repeats, the last value read is the one kept.
        return Data(
            data ?: throw Util.missingProperty(
                "document",
                "document",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: Data<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        dataAdapter.toJson(writer, value.document)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Data)"
    }
}
