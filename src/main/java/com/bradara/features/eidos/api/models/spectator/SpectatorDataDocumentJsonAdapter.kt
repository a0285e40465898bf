/*
 * Converts a SpectatorDataDocument to and from a JSON object with four list members. Each list's
 * element type is decoded by an adapter for a parameterized List type obtained from Moshi. None of
 * the members is required. fromJson therefore never throws for an absent or null member, and an
 * object like "{}" yields a document with all four fields null. toJson writes the four members in
 * the same fixed order, using "_elements" as the JSON key for elements.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.ElementsItem
import com.bradara.features.eidos.api.models.HeadItem
import com.bradara.features.eidos.api.models.PhotoContentItem

class SpectatorDataDocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<SpectatorDataDocument>() {

    /**
     * The fourth name is "_elements", the JSON key, while the Kotlin field is elements; the
     * indices 0 to 3 here must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "headgroup",
        "mediagroup",
        "content",
        "_elements"
    )

    /**
     * Types.newParameterizedType builds List<HeadItem> so Moshi resolves an adapter for the
     * element type, not a raw List.
     */
    private val headgroupAdapter: JsonAdapter<List<HeadItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            HeadItem::class.java
        ),
        emptySet<Annotation>(),
        "headgroup"
    )

    private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PhotoContentItem::class.java
        ),
        emptySet<Annotation>(),
        "mediagroup"
    )

    private val contentAdapter: JsonAdapter<List<ContentItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ContentItem::class.java
        ),
        emptySet<Annotation>(),
        "content"
    )

    /**
     * The last argument is the Kotlin property name "elements", even though the JSON key read and
     * written is "_elements".
     */
    private val elementsAdapter: JsonAdapter<List<ElementsItem>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            ElementsItem::class.java
        ),
        emptySet<Annotation>(),
        "elements"
    )

    /**
     * All four locals start as null and stay null unless their member appears; a repeated member
     * keeps only its last value.
     */
    override fun fromJson(reader: JsonReader): SpectatorDataDocument {
        var headgroup: List<HeadItem>? = null
        var mediagroup: List<PhotoContentItem>? = null
        var content: List<ContentItem>? = null
        var elements: List<ElementsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headgroup = headgroupAdapter.fromJson(reader)
                1 -> mediagroup = mediagroupAdapter.fromJson(reader)
                2 -> content = contentAdapter.fromJson(reader)
                // Only a member named exactly "_elements" lands here; a plain "elements" key falls
                // to the skip branch and is discarded.
                3 -> elements = elementsAdapter.fromJson(reader)
                -1 -> {
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // member of this object.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No required-field check is done here, unlike the attribute adapters, because every
        // constructor parameter is nullable.
        return SpectatorDataDocument(
            headgroup = headgroup,
            mediagroup = mediagroup,
            content = content,
            elements = elements
        )
    }

    /**
     * A null document cannot be written directly; callers must wrap this adapter with nullSafe to
     * emit JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SpectatorDataDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headgroup")
        headgroupAdapter.toJson(writer, value.headgroup)
        writer.name("mediagroup")
        mediagroupAdapter.toJson(writer, value.mediagroup)
        writer.name("content")
        contentAdapter.toJson(writer, value.content)
        // The JSON key written here is "_elements", which matches what fromJson reads, so a round
        // trip preserves the list.
        writer.name("_elements")
        elementsAdapter.toJson(writer, value.elements)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpectatorDataDocument)"
}
