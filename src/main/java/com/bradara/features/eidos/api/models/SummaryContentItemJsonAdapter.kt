/*
 * Converts SummaryContentItem to and from a JSON object whose key "_html" holds the html string,
 * using Moshi's String adapter for the value. fromJson keeps the last "_html" seen and skips other
 * keys, then builds the item; toJson writes only that key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SummaryContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<SummaryContentItem>() {

    /**
     * selectName returns 0 when the next name is "_html" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_html")

    private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): SummaryContentItem {
        reader.beginObject()
        var html: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "_html" fails here, while a missing key fails
                    // after the loop.
                    html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
                }
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SummaryContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SummaryContentItem?) {
        if (value == null) {
            // A null item is rejected because the adapter is not wrapped with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        htmlAdapter.toJson(writer, value.html)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SummaryContentItem)"
}
