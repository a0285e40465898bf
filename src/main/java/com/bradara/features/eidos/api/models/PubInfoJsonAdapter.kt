/*
 * Converts PubInfo to and from a JSON object with the optional key "status", whose value is
 * handled by whatever adapter Moshi supplies for PubInfo.Status. fromJson skips all other keys and
 * leaves status null when the key is missing or null, so an empty object {} yields PubInfo(status
 * = null). toJson refuses a null PubInfo but passes a null status straight to the status adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PubInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PubInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val statusAdapter: JsonAdapter<PubInfo.Status?> =
        moshi.adapter(
            PubInfo.Status::class.java,
            emptySet(),
            "status",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PubInfo {
        var status: PubInfo.Status? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Unrecognised status strings are handled, or rejected, by the status adapter,
                    // not by this method.
                    status = statusAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PubInfo(
            status = status,
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PubInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PubInfo)"
}
