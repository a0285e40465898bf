/*
 * Reads and writes Links as a JSON object whose only recognized key is pagelink, and skips any
 * other key. The nested value goes through Moshi's PageLink adapter in both directions.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pagelink"
    )

    private val pageLinkAdapter: JsonAdapter<PageLink?> = moshi.adapter(PageLink::class.java, emptySet(), "pagelink")

    /**
     * A missing or null pagelink never throws. Either case builds Links with a null pagelink, so
     * {} reads as Links(pagelink = null).
     */
    override fun fromJson(reader: JsonReader): Links {
        var pagelink: PageLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    pagelink = this.pageLinkAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Links(pagelink = pagelink)
    }

    override fun toJson(writer: JsonWriter, value: Links?) {
        // A null Links is rejected here, but the nested pagelink may still be null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pagelink")
        this.pageLinkAdapter.toJson(writer, value.pagelink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Links)"
}
