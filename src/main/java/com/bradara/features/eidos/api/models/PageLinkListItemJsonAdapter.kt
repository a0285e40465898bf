package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts [PageLinkListItem] instances from JSON, and converts instances into JSON.
 *
 * This adapter implements:
 * - Parsing from a JSON object with "targetId" and "metadata" fields into [PageLinkListItem].
 * - Serializing [PageLinkListItem] into a JSON object containing those fields.
 *
 * Required "targetId" is enforced; optional "metadata" may be null or omitted.
 */
internal class PageLinkListItemJsonAdapter(moshi: Moshi) : JsonAdapter<PageLinkListItem>() {
    /**
     * Index 0 is "targetId" and index 1 is "metadata"; the when branches depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("targetId", "metadata")
    /**
     * "id" is the Kotlin property name. Error messages quote it next to the JSON name "targetId".
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val metadataAdapter: JsonAdapter<ListMetadata?> =
        moshi.adapter(
            ListMetadata::class.java,
            emptySet(),
            "metadata"
        )

    override fun fromJson(reader: JsonReader): PageLinkListItem {
        var id: String? = null
        var metadata: ListMetadata? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for targetId throws immediately. A missing targetId throws only
                // after the object ends.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "targetId", reader)
                // Null and absent metadata both end as null.
                1 -> metadata = metadataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so skip the name and then
                    // its value.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The id check runs after endObject, so unknown trailing fields are consumed before it can
        // throw.
        return PageLinkListItem(
            id = id ?: throw Util.missingProperty("id", "targetId", reader),
            metadata = metadata
        )
    }

    override fun toJson(writer: JsonWriter, value_: PageLinkListItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The JSON name is written, not the property name, so the output parses back through
        // fromJson.
        writer.name("targetId")
        idAdapter.toJson(writer, value_.id)
        writer.name("metadata")
        metadataAdapter.toJson(writer, value_.metadata)
        writer.endObject()
    }

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("PageLinkListItem").append(')')
    }
}
