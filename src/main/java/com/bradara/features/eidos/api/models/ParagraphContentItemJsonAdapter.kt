package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts [ParagraphContentItem] instances from JSON, and converts instances into JSON.
 *
 * This adapter implements:
 * - Parsing from a JSON object with "_html" field into [ParagraphContentItem].
 * - Serializing [ParagraphContentItem] into a JSON object with "_html".
 *
 * Requires that "_html" is present and non-null when parsing from JSON.
 */
class ParagraphContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<ParagraphContentItem>() {
    /**
     * There is a single option, so "_html" is index 0 and anything else returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_html")
    /**
     * "html" is the property name, used only in error messages; the JSON key is "_html".
     */
    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): ParagraphContentItem {
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "_html" throws here rather than producing an item.
                0 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "_html" throws after endObject. No type field is parsed, because PARAGRAPH
        // comes from the class.
        return ParagraphContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ParagraphContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writing under "_html" keeps the output readable by fromJson.
        writer.name("_html")
        htmlAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ParagraphContentItem").append(')')
    }
}
