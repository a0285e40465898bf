/*
 * Converts PromoLinkContentItemAttributes to and from a JSON object whose single required key is
 * "href". fromJson walks the object's keys, decodes a matching value with a String adapter from
 * Moshi and skips all other keys. toJson writes just "href". Reading fails with a Moshi data error
 * if "href" is missing or explicitly null. Writing throws if the attributes object itself is null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class PromoLinkContentItemAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromoLinkContentItemAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("href")

    /**
     * The result is still checked in fromJson, because the adapter Moshi returns for String can
     * yield null when it reads a JSON null.
     */
    private val hrefAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "href",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PromoLinkContentItemAttributes {
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    href =
                        hrefAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "href",
                                "href",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty string passes this check; only an absent or null value is rejected.
        return PromoLinkContentItemAttributes(
            href = href ?: throw Util.missingProperty("href", "href", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PromoLinkContentItemAttributes?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("href")
        hrefAdapter.toJson(writer, value_.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromoLinkContentItemAttributes)"
}
