package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Converts [PageLink] instances from JSON, and converts instances into JSON.
 *
 * This adapter implements:
 * - Parsing from a JSON object with "list" field into [PageLink].
 * - Serializing [PageLink] into a JSON object with "list".
 *
 * Unknown fields are skipped; a missing "list" field leaves the list null.
 */
internal class PageLinkJsonAdapter(moshi: Moshi) : JsonAdapter<PageLink>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("list")
    /**
     * The parameterized type tells Moshi the element type. A bare List class would not give it
     * PageLinkListItem.
     */
    private val listAdapter: JsonAdapter<List<PageLinkListItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PageLinkListItem::class.java),
            emptySet(),
            "list"
        )

    override fun fromJson(reader: JsonReader): PageLink {
        var list: List<PageLinkListItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a JSON null and an absent key both leave list null.
                0 -> list = listAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so skip it before
                    // skipping its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PageLink(
            list = list
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageLink?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        // A null list still goes through listAdapter. Whether the name is written then depends on
        // the writer's serializeNulls setting.
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("PageLink").append(')')
    }
}
