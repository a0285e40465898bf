/*
 * Moshi adapter that reads and writes WebContentDataZones as an object with one "pageTemplate"
 * key, using a String adapter fetched once at construction and reused for every call.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WebContentDataZonesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebContentDataZones>() {
    private val options: JsonReader.Options = JsonReader.Options.of("pageTemplate")

    private val pageTemplateAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "pageTemplate")

    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(WebContentDataZones)")
    }

    public override fun fromJson(reader: JsonReader): WebContentDataZones {
        var pageTemplate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "pageTemplate" and -1 for any other key, whose name and value
            // are then skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Unlike a required field, a JSON null or an absent key is accepted here and
                // leaves pageTemplate null.
                0 -> pageTemplate = pageTemplateAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return WebContentDataZones(
            pageTemplate = pageTemplate,
        )
    }

    public override fun toJson(writer: JsonWriter, value: WebContentDataZones?) {
        // A null value cannot be written directly; callers needing JSON null wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pageTemplate")
        pageTemplateAdapter.toJson(writer, value.pageTemplate)
        writer.endObject()
    }
}
