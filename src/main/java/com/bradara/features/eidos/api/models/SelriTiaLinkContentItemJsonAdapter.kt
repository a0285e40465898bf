/*
 * Converts SelriTiaLinkContentItem to and from a JSON object with one required key, "_attributes".
 * That key's nested object is handed whole to the adapter Moshi supplies for
 * SelriTiaLinkContentItemAttributes. The item's ContentItem type is fixed by its constructor, so
 * it is neither read from nor written to JSON here.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelriTiaLinkContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaLinkContentItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("_attributes")

    /**
     * Looked up once, when this adapter is built, and then reused for every item.
     */
    private val attributesAdapter: JsonAdapter<SelriTiaLinkContentItemAttributes> =
        moshi.adapter(
            SelriTiaLinkContentItemAttributes::class.java,
            emptySet(),
            "attributes",
        )

    override fun fromJson(reader: JsonReader): SelriTiaLinkContentItem {
        reader.beginObject()

        var attributes: SelriTiaLinkContentItemAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Any key other than "_attributes" is skipped, and an explicit null under that key
                // throws unexpectedNull.
                0 -> attributes =
                    attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "attributes",
                        "_attributes",
                        reader,
                    )
            }
        }
        reader.endObject()
        // A missing "_attributes" key throws missingProperty, so every returned item has
        // attributes.
        return SelriTiaLinkContentItem(
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelriTiaLinkContentItem?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("_attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    /**
     * 45 is the exact length: 21 for "GeneratedJsonAdapter(", 23 for "SelriTiaLinkContentItem" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("SelriTiaLinkContentItem").append(')') }
}
