/*
 * Reads and writes HeadingContentItem as a JSON object that carries only _html. fromJson skips
 * every other key, including any type field, and builds the item from the HTML string; HEADING
 * comes from the class itself. toJson writes _html alone, so the type value is not part of the
 * output.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport"
)
internal class HeadingContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<HeadingContentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of("_html")

    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "html"
    )

    override fun fromJson(reader: JsonReader): HeadingContentItem? {
        reader.beginObject()
        var html: String? = null

        // The loop ends at the close of the object; if _html appears twice, the last value is
        // kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for _html throws here, while leaving the key out throws
                // after the loop instead.
                0 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "html",
                    "_html", reader
                )
            }
        }
        reader.endObject()
        return HeadingContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, item: HeadingContentItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        htmlAdapter.toJson(writer, item.html)
        writer.endObject()
    }

    /**
     * 40 is the exact length: a 21-character prefix, the 18-letter class name and the closing
     * bracket.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("HeadingContentItem").append(')')
    }
}
