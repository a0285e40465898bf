/*
 * Reads and writes the next_page_url and prev_page_url strings of a Links object with Moshi. Both
 * keys are optional, so a missing or null key yields null.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LinksJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Links>() {
    /**
     * Index 0 fills next and index 1 fills prev in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next_page_url", "prev_page_url")

    /**
     * One nullable adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")


    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Links)") }

    override fun fromJson(reader: JsonReader): Links {
        var next: String? = null
        var prev: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names return -1 and are skipped along with their values.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> next = nullableStringAdapter.fromJson(reader)

                1 -> prev = nullableStringAdapter.fromJson(reader)


            }
        }
        reader.endObject()
        // Example: {"next_page_url":null} gives Links(null, null) without error, since neither key
        // is required.
        return Links(next, prev)
    }

    override fun toJson(writer: JsonWriter, links: Links?) {
        // A null input throws; wrap the adapter with nullSafe() to accept it.
        if (links == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("next_page_url")
        nullableStringAdapter.toJson(writer, links.next)
        writer.name("prev_page_url")
        nullableStringAdapter.toJson(writer, links.prev)
        writer.endObject()
    }

}
