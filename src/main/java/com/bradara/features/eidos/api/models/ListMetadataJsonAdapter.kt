/*
 * Converts ListMetadata to and from a JSON object with one optional integer key, "position".
 * Unlike the other adapters here, no value is required. A missing key, an explicit null and an
 * empty object all give position = null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ListMetadataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListMetadata>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("position")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so null can pass through it
     * instead of a primitive int.
     */
    private val positionAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "position")

    override fun fromJson(reader: JsonReader): ListMetadata {
        reader.beginObject()

        var position: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Keys other than "position" fall to -1 and are skipped, and a later "position"
                // replaces an earlier one.
                0 -> position = positionAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ListMetadata(
            position = position,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ListMetadata?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("position")
        // A null position is passed straight to positionAdapter, with no check here.
        positionAdapter.toJson(writer, value.position)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("ListMetadata").append(')') }
}
