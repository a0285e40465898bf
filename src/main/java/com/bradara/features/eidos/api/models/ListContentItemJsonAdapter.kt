/*
 * Maps ListContentItem to and from a JSON object whose one key, "_html", holds the item's html
 * string. fromJson walks the object's keys once and then builds the item. toJson writes the same
 * key back, so its output reads back through fromJson. Both directions hand the string itself to
 * htmlAdapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ListContentItem>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("_html")

    private val htmlAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): ListContentItem {
        reader.beginObject()

        var html: String? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "_html" and -1 for any other key. For -1, both the name and
            // the value are skipped, so extra fields are ignored. A repeated "_html" overwrites
            // the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> html =
                    htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "html",
                        "_html",
                        reader,
                    )
            }
        }
        reader.endObject()
        // An explicit JSON null under "_html" fails above with unexpectedNull, and a missing key
        // fails here with missingProperty, so html is never null.
        return ListContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ListContentItem?,
    ) {
        // Null is rejected before beginObject, so nothing reaches the writer when this throws.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("_html")
        htmlAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    /**
     * 37 is the exact length: 21 for "GeneratedJsonAdapter(", 15 for "ListContentItem" and 1 for
     * ")".
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("ListContentItem").append(')') }
}
