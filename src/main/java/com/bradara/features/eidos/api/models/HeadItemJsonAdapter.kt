/*
 * Maps HeadItem to and from a JSON object with underscore-prefixed keys: _type fills the type
 * property and _html fills html. Type values go through the adapter Moshi supplies for
 * HeadItem.Type, and text goes through the String adapter. Unknown keys are skipped, and both
 * properties must be present and non-null.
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
internal class HeadItemJsonAdapter(moshi: Moshi) : JsonAdapter<HeadItem>() {

    /**
     * Index 0 is _type and 1 is _html, and the when branches in fromJson rely on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_type", "_html")

    private val typeAdapter: JsonAdapter<HeadItem.Type> = moshi.adapter(
        HeadItem.Type::class.java,
        emptySet(),
        "type"
    )

    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "html"
    )

    override fun fromJson(reader: JsonReader): HeadItem? {
        reader.beginObject()
        var type: HeadItem.Type? = null
        var html: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // unexpectedNull and missingProperty take the Kotlin name first and the JSON name
                // second, so errors show both type and _type.
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "_type", reader)
                1 -> html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "html",
                    "_html", reader
                )
            }
        }
        reader.endObject()
        return HeadItem(
            type = type ?: throw Util.missingProperty("type", "_type", reader),
            html = html ?: throw Util.missingProperty("html", "_html", reader),
        )
    }

    /**
     * Always writes _type before _html, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, item: HeadItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_type")
        typeAdapter.toJson(writer, item.type)
        writer.name("_html")
        htmlAdapter.toJson(writer, item.html)
        writer.endObject()
    }

    /**
     * 30 covers the 21-character prefix, the 8-letter name and the bracket.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HeadItem").append(')')
    }
}
