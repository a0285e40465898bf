/*
 * Converts TableContentItem to and from a JSON object with the single key "_html", using Moshi's
 * String adapter for the value. fromJson keeps the last "_html" seen, ignores other keys and
 * requires the html to be present and non-null; toJson writes that one key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TableContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<TableContentItem>() {

    /**
     * Index 0 of these options is "_html"; the when branches below rely on that index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_html")

    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): TableContentItem {
        reader.beginObject()
        var html: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value fails with unexpectedNull, unlike an absent key, which fails
                    // with missingProperty.
                    html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
                }
                -1 -> {
                    // Skipping both the name and its value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TableContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TableContentItem?) {
        if (value == null) {
            // Null items must be handled by a nullSafe() wrapper around this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        htmlAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(TableContentItem)"
}
