/*
 * Reads and writes ContentWithoutDotJson<T> as an object holding a single "data" field. The value
 * of that field goes through Moshi's adapter for DataInfo<T> with the same T, so the nested JSON
 * shape is {"data":{"zones":...}}. fromJson walks the object's names, keeps the data value and
 * skips every other key, and toJson writes the one field back.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ContentWithoutDotJsonJsonAdapter<T>(
    moshi: Moshi, types: Array<Type>,
) : JsonAdapter<ContentWithoutDotJson<T>?>() {
    init {
        // Moshi passes the resolved type arguments in types, and only exactly one, the argument
        // for T, is accepted.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<DataInfo<T>> =
        moshi.adapter(
            Types.newParameterizedType(DataInfo::class.java, types[0]),
            emptySet(),
            "data"
        )
    override fun fromJson(reader: JsonReader): ContentWithoutDotJson<T> {
        var data: DataInfo<T>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under data throws here, and if the key appears more than once the
                // last value wins.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This check runs only after endObject, so an object without a data key fails here instead
        // of producing a wrapper whose data is null.
        return ContentWithoutDotJson<T>(
            data ?: throw Util.missingProperty(
                "data_",
                "data",
                reader
            )
        )
    }
    override fun toJson(writer: JsonWriter, value: ContentWithoutDotJson<T>?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentWithoutDotJson)"
    }
}
