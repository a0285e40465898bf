/*
 * Converts WebContainerData to and from a JSON object with seven keys, all required and non-null.
 * fromJson scans the keys in any order and stores each value in a local nullable holder. It builds
 * the data class only after the object is closed, so an absent key can be reported by name. toJson
 * writes the same seven keys in a fixed order. Nested objects go to adapters that are fetched from
 * the Moshi instance once, when this adapter is constructed.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebContainerDataJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerData>() {
    /**
     * selectName returns a key's index in this table, and the when branches in fromJson match on
     * those indexes, so adding or reordering a name shifts every branch. The JSON key "foreignId",
     * at index 2, fills the trackingId property.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "description",
            "foreignId",
            "attributes",
            "links",
            "files",
            "title")

    /**
     * One String adapter serves id, description, foreignId and title; the "id" argument only names
     * the field for Moshi's reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<Attributes> =
        moshi.adapter(Attributes::class.java, emptySet(), "attributes")

    private val linksAdapter: JsonAdapter<Links> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    /**
     * Built from a parameterized type so that Moshi resolves an adapter for WebContent carrying
     * its WebContentDataZones argument. A null result from it is still rejected in fromJson.
     */
    @Suppress("UNCHECKED_CAST")
    private val filesAdapter: JsonAdapter<WebContent<WebContentDataZones>?> =
	    moshi.adapter<WebContent<WebContentDataZones>?>(Types.newParameterizedType(WebContent::class.java, WebContentDataZones::class.java), emptySet(), "files")

    /**
     * An explicit JSON null for any key throws through Util.unexpectedNull, which names both the
     * property and the JSON key. For example, "foreignId": null fails as trackingId/foreignId. If
     * a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): WebContainerData {
        var id: String? = null
        var description: String? = null
        var trackingId: String? = null
        var attributes: Attributes? = null
        var links: Links? = null
        var files: WebContent<WebContentDataZones>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id",
                    reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                2 -> trackingId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("trackingId", "foreignId", reader)
                3 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes", "attributes", reader)
                4 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links",
                    "links",
                    reader)
                5 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
                    "files",
                    reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the unknown name and its whole value must be consumed, or the next
                    // hasNext/selectName would land on the unread value.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the checks below run. A key absent from the JSON leaves its
        // holder null, and Util.missingProperty then throws. For example, an object lacking
        // "title" fails here even though the other six keys were read.
        reader.endObject()
        return WebContainerData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            description = description ?: throw Util.missingProperty("description",
                "description",
                reader),
            trackingId = trackingId ?: throw Util.missingProperty("trackingId",
                "foreignId",
                reader),
            attributes = attributes ?: throw Util.missingProperty("attributes",
                "attributes",
                reader),
            links = links ?: throw Util.missingProperty("links", "links", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value throws; wrapping this adapter with nullSafe() writes JSON null instead.
     * trackingId is always written under the key "foreignId", matching what fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value_: WebContainerData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("foreignId")
        stringAdapter.toJson(writer, value_.trackingId)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 16
     * for the class name and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebContainerData").append(')')
    }
}
