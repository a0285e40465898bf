/*
 * Reads and writes DataInfo<T> as an object with one "zones" field, and hands that field's value
 * to the adapter Moshi supplies for T. When ContentWithoutDotJson<T> is parsed, the value found
 * under "data" is passed to Moshi's adapter for DataInfo<T>, which is how the nested "zones"
 * object gets read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class DataInfoJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>,
) : JsonAdapter<DataInfo<T>>() {
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("zones")
    /**
     * This adapter is resolved once per instance from the single type argument checked above, and
     * "zones" is only the field name Moshi uses in its error messages.
     */
    private val dataAdapter: JsonAdapter<T> = moshi.adapter(types[0], emptySet(), "zones")

    override fun fromJson(reader: JsonReader): DataInfo<T> {
        reader.beginObject()
        var data: T? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown names return -1 and are skipped together with their values. A null zones
                // value throws instead of being stored.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "zones",
                    "zones",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DataInfo(
            data ?: throw Util.missingProperty(
                "zones",
                "zones",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: DataInfo<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("zones")
        dataAdapter.toJson(writer, value.zones)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DataInfo)"
    }
}
