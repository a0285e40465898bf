/*
 * Unwraps the top-level object into a SelriTiaContentDotJson. It reads the one required "data" key
 * through the SelriTiaContentJsonData adapter and ignores any other key.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelriTiaContentDotJsonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaContentDotJson>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<SelriTiaContentJsonData> =
        moshi.adapter(SelriTiaContentJsonData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): SelriTiaContentDotJson? {
        reader.beginObject()

        var data: SelriTiaContentJsonData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for data throws immediately; the error uses "data_" as the
                // property name and "data" as the JSON name.
                0 -> data =
                    dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }

        reader.endObject()
        return SelriTiaContentDotJson(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, json: SelriTiaContentDotJson?) {
        if (json == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes the object back with data as its only key.
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, json.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelriTiaContentDotJson)"
}
