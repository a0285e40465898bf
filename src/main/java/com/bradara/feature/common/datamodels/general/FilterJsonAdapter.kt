/*
 * Moshi converter for Filter: reading accepts any JSON object and drops every name and value in
 * it, and writing emits an empty object, so each settings filter reads back as a new empty Filter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads a filter object; its entries are skipped, as Filter holds none.
 */
@Suppress("UNUSED_PARAMETER")
class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {

    override fun toString(): String = "GeneratedJsonAdapter(Filter)"

    override fun fromJson(reader: JsonReader): Filter {
        // A null or non-object value fails here.
        reader.beginObject()
        while (reader.hasNext()) {
            reader.skipName()
            reader.skipValue()
        }
        reader.endObject()
        return Filter()
    }

    override fun toJson(writer: JsonWriter, value: Filter?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
