/*
 * Reads and writes SpectatorModel as a JSON object with a single required "data" member. The
 * member's content is delegated to Moshi's adapter for SpectatorContentData. Other members are
 * skipped when reading. A missing or null "data" fails with a JsonDataException.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorModelJsonAdapter(moshi: Moshi) : JsonAdapter<SpectatorModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data"
    )

    private val dataAdapter: JsonAdapter<SpectatorContentData> = moshi.adapter(
        SpectatorContentData::class.java,
        emptySet<Annotation>(),
        "data"
    )

    override fun fromJson(reader: JsonReader): SpectatorModel {
        var data: SpectatorContentData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data fails here with an error naming both "data_" and "data" and
                // giving the reader's path, instead of being stored.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown member must be skipped too, or the loop would next
                    // read that value as though it were a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after endObject, so an object without a "data" key, such as {"other":1},
        // reaches this point and throws as a missing property.
        return SpectatorModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorModel?) {
        // A null model cannot be written; the message tells callers to use nullSafe when a null
        // should become JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpectatorModel)"
}
