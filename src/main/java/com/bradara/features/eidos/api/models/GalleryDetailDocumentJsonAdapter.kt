/*
 * Reads and writes GalleryDetailDocument as a JSON object whose only key is content, a list of
 * PhotoContentItem handled by a Moshi list adapter. Unknown keys are skipped, and a null or
 * missing content throws.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport"
)
internal class GalleryDetailDocumentJsonAdapter(moshi: Moshi) :
    JsonAdapter<GalleryDetailDocument>() {

    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * Declared as JsonAdapter<Any>, so fromJson has to cast its result back to a list of
     * PhotoContentItem.
     */
    private val contentAdapter: JsonAdapter<Any> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PhotoContentItem::class.java
        ),
        emptySet(),
        "content"
    )

    override fun fromJson(reader: JsonReader): GalleryDetailDocument? {
        reader.beginObject()
        var content: List<PhotoContentItem>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The cast targets a nullable type, so a JSON null passes the cast and still
                // reaches unexpectedNull.
                0 -> content = contentAdapter.fromJson(reader) as List<PhotoContentItem>?
                    ?: throw Util.unexpectedNull("content", "content", reader)
            }
        }
        // endObject runs before the missing check, so the reader is already past the object when
        // that error is raised.
        reader.endObject()
        return GalleryDetailDocument(
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, document: GalleryDetailDocument?) {
        if (document == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        contentAdapter.toJson(writer, document.content)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the output exactly: 21 prefix characters, 21 for the class name and 1
     * for the closing bracket.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("GalleryDetailDocument").append(')')
    }
}
