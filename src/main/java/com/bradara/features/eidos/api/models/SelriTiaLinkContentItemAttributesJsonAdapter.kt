/*
 * Maps SelriTiaLinkContentItemAttributes to and from a JSON object with the keys "data-id",
 * "emk-class" and "href". fromJson accepts the keys in any order, collects them into local
 * variables and then builds the object, checking only href. toJson writes all three keys in a
 * fixed order. The string and enum values are handled by adapters that are fetched from Moshi
 * once, at construction.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelriTiaLinkContentItemAttributesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaLinkContentItemAttributes>() {
    /**
     * Each name's position here is the index that selectName returns. This order must therefore
     * match the 0, 1 and 2 branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "data-id",
            "emk-class",
            "href",
        )

    private val idAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<SelriTiaContentItemType?> =
        moshi.adapter(SelriTiaContentItemType::class.java, emptySet(), "type")

    private val hrefAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "href")

    override fun fromJson(reader: JsonReader): SelriTiaLinkContentItemAttributes {
        reader.beginObject()

        var id: String? = null
        var type: SelriTiaContentItemType? = null
        var href: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // id and type accept both a missing key and a JSON null, and either case leaves
                // the field null.
                0 -> id = idAdapter.fromJson(reader)

                1 -> type = typeAdapter.fromJson(reader)

                // Unlike the other two keys, an explicit null for href throws.
                2 ->
                    href =
                        hrefAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "href",
                            "href",
                            reader,
                        )
            }
        }
        reader.endObject()
        // For {"data-id": null, "href": "x"}, this yields id = null, type = null and href = "x".
        // Without "href", it throws missingProperty.
        return SelriTiaLinkContentItemAttributes(
            id = id,
            type = type,
            href = href ?: throw Util.missingProperty("href", "href", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: SelriTiaLinkContentItemAttributes?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        // id and type are written even when they are null, and the null is handed to their
        // adapters unchanged.
        writer.name("data-id")
        idAdapter.toJson(writer, value.id)
        writer.name("emk-class")
        typeAdapter.toJson(writer, value.type)
        writer.name("href")
        hrefAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    /**
     * 55 is the exact length: 21 for "GeneratedJsonAdapter(", 33 for the class name and 1 for ")".
     */
    override fun toString(): String = buildString(55) { append("GeneratedJsonAdapter(").append("SelriTiaLinkContentItemAttributes").append(')') }
}
