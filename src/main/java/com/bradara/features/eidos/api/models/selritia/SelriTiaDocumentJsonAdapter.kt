/*
 * Converts SelriTiaDocument to and from a JSON object by matching keys against a fixed options
 * table and handing each list to an adapter resolved from Moshi. fromJson starts with all three
 * properties null, overwrites one for each recognised key, and builds the document once the object
 * closes. toJson always writes all three keys in the same order as the options table.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem
import kotlin.collections.emptySet

/**
 * Reads and writes SelriTiaDocument. No field is required: absent keys and JSON nulls both leave
 * the property null.
 */
class SelriTiaDocumentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaDocument>() {
    /**
     * Index order here decides the when branches in fromJson: 0 is "_elements", 1 is "linkgroup"
     * and 2 is "content".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_elements",
        "linkgroup", "content")

    private val elementsAdapter: JsonAdapter<List<ElementsItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ElementsItem::class.java),
            emptySet(), "elements")

    /**
     * Serves both linkgroup and content, since both are List<ContentItem>, so no separate content
     * adapter is created.
     */
    private val linkgroupAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(), "linkgroup")

    override fun fromJson(reader: JsonReader): SelriTiaDocument {
        var elements: List<ElementsItem>? = null
        var linkgroup: List<ContentItem>? = null
        var content: List<ContentItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence in the object
            // wins.
            when (reader.selectName(options)) {
                0 -> elements = elementsAdapter.fromJson(reader)
                1 -> linkgroup = linkgroupAdapter.fromJson(reader)
                2 -> content = linkgroupAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a key outside the options, so both its name and
                    // its value are discarded to keep the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SelriTiaDocument(elements, linkgroup, content)
    }

    override fun toJson(writer: JsonWriter, value: SelriTiaDocument?) {
        // Only a non-null document can be written here; a caller who needs a null written must use
        // the nullSafe() wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.name("linkgroup")
        linkgroupAdapter.toJson(writer, value.linkgroup)
        writer.name("content")
        linkgroupAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * The capacity is the exact length of the result: 21 for "GeneratedJsonAdapter(", 16 for
     * "SelriTiaDocument" and 1 for ")" give 38.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SelriTiaDocument").append(')')
    }
}
