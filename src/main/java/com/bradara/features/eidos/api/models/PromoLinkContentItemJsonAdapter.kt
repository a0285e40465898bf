/*
 * Converts PromoLinkContentItem to and from a JSON object with one required key, "_attributes".
 * That key's value is decoded and encoded by Moshi's adapter for PromoLinkContentItemAttributes.
 * fromJson consumes the whole object, skipping keys other than "_attributes", then builds the
 * item. Errors raised while reading the nested object propagate out of fromJson unchanged. toJson
 * writes the single key and hands the attributes to the same nested adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PromoLinkContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoLinkContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_attributes")

    private val attributesAdapter: JsonAdapter<PromoLinkContentItemAttributes> =
        moshi.adapter(
            PromoLinkContentItemAttributes::class.java,
            emptySet(),
            "attributes",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PromoLinkContentItem {
        var attributes: PromoLinkContentItemAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    attributes =
                        attributesAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "attributes",
                                "_attributes",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so skipName must discard the
                    // key before this call skips its value. Without skipName, the reader would
                    // fall out of step with the object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromoLinkContentItem(
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PromoLinkContentItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoLinkContentItem)"
}
