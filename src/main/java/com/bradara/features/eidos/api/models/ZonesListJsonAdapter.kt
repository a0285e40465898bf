/*
 * Moshi adapter that reads and writes ZonesList as an object with one "name" key, using a String
 * adapter fetched once at construction.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ZonesListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZonesList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(ZonesList)")
    }

    public override fun fromJson(reader: JsonReader): ZonesList {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "name" and -1 for any other key, whose name and value are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // name must be present and non-null: a JSON null fails here, and an absent key
                // fails after endObject, both with a JsonDataException.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
            }
        }
        reader.endObject()
        return ZonesList(
            name = name ?: throw Util.missingProperty("name", "name", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: ZonesList?) {
        // A null ZonesList cannot be written directly; wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
