/*
 * Converts SelritiaPostElements to and from a JSON object whose only recognised key is _elements,
 * a list of ContentItem stored in body. Reading skips unknown keys and accepts a missing or null
 * _elements as a null body. Writing always emits _elements and rejects a null
 * SelritiaPostElements.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentItem

public class SelritiaPostElementsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelritiaPostElements>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_elements")

    /**
     * Each ContentItem element is decoded by whatever adapter this Moshi instance supplies for
     * that type.
     */
    private val elementsAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java), emptySet(), "body")

    override fun fromJson(reader: JsonReader): SelritiaPostElements {
        reader.beginObject()
        var elements: List<ContentItem>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated _elements key replaces the earlier list rather than merging with it.
                0 -> elements = elementsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelritiaPostElements(
            body = elements
        )
    }

    override fun toJson(writer: JsonWriter, value: SelritiaPostElements?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_elements")
        elementsAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(SelritiaPostElements)") }
}
