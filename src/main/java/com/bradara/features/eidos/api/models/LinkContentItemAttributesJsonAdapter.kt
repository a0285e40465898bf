/*
 * Reads and writes LinkContentItemAttributes as a JSON object keyed data-id, emk-class and href.
 * Every field is nullable, so fromJson accepts absent keys and explicit nulls alike and skips
 * unknown keys. Once the object closes, it builds a result without any presence checks. toJson
 * writes all three keys in that fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LinkContentItemAttributesJsonAdapter(moshi: Moshi) :
    JsonAdapter<LinkContentItemAttributes>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data-id",
        "emk-class",
        "href"
    )

    /**
     * Shared by data-id and href, which are both read as nullable strings.
     */
    private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * emk-class is decoded through the adapter that Moshi holds for LinkContenItemType.
     */
    private val typeAdapter: JsonAdapter<LinkContenItemType?> =
        moshi.adapter(LinkContenItemType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): LinkContentItemAttributes {
        var id: String? = null
        var type: LinkContenItemType? = null
        var href: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. For example, {"href":"/a","href":"/b"}
            // yields href "/b".
            when (reader.selectName(this.options)) {
                0 -> {
                    id = this.idAdapter.fromJson(reader)
                }
                1 -> {
                    type = this.typeAdapter.fromJson(reader)
                }
                2 -> {
                    href = this.idAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkContentItemAttributes(
            id = id,
            type = type,
            href = href
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkContentItemAttributes?) {
        // Only a non-null attributes object can be written here. A caller with a nullable value
        // must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data-id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("emk-class")
        this.typeAdapter.toJson(writer, value.type)
        writer.name("href")
        this.idAdapter.toJson(writer, value.href)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkContentItemAttributes)"
}
