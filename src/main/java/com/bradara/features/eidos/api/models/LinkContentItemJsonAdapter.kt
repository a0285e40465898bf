/*
 * Reads and writes LinkContentItem as a JSON object with _attributes, _text and _html keys. The
 * nested _attributes object is passed to Moshi's attributes adapter, and one string adapter serves
 * both _text and _html. Only _attributes is required: fromJson throws if it is null or absent,
 * while either string may be missing or null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinkContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<LinkContentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "_attributes",
        "_text",
        "_html"
    )

    private val attributesAdapter: JsonAdapter<LinkContentItemAttributes> =
        moshi.adapter(LinkContentItemAttributes::class.java, emptySet(), "attributes")

    /**
     * Nullable, so either string field can come back as null without an error.
     */
    private val textAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")

    override fun fromJson(reader: JsonReader): LinkContentItem {
        var attributes: LinkContentItemAttributes? = null
        var text: String? = null
        var html: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit "_attributes": null throws at once, before the rest of the object is
                // read.
                0 -> attributes = this.attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes",
                    "_attributes",
                    reader
                )
                1 -> {
                    text = this.textAdapter.fromJson(reader)
                }
                2 -> {
                    html = this.textAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"_text":"t"} reads fine in the loop but throws missingProperty here,
        // because _attributes never appeared. text and html stay null when absent.
        return LinkContentItem(
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader), text = text, html = html
        )
    }

    override fun toJson(writer: JsonWriter, value: LinkContentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_attributes")
        this.attributesAdapter.toJson(writer, value.attributes)
        writer.name("_text")
        this.textAdapter.toJson(writer, value.text)
        writer.name("_html")
        this.textAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LinkContentItem)"
}
