/*
 * Converts WebContainerModel to and from a JSON object that holds a "data" object and a "nodes"
 * map, both required. fromJson scans the keys in any order into nullable holders and checks for
 * absent keys only after endObject. "data" is parsed by the WebContainerData adapter, and each map
 * value by the WebContainerNode adapter, both resolved from the Moshi instance. toJson writes data
 * first, then nodes.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebContainerModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")

    private val dataAdapter: JsonAdapter<WebContainerData> =
        moshi.adapter(WebContainerData::class.java, emptySet(), "data")

    /**
     * The type is declared with MutableMap so that Moshi's built-in map handling supplies an
     * adapter with String keys. The cast narrows it to the read-only Map that the model holds.
     */
    @Suppress("UNCHECKED_CAST")
    private val nodesAdapter: JsonAdapter<Map<String, WebContainerNode>> =
        moshi.adapter<Map<String, WebContainerNode>>(
            Types.newParameterizedType(
                MutableMap::class.java,
                String::class.java,
                WebContainerNode::class.java),
            emptySet(),
            "nodes") as JsonAdapter<Map<String, WebContainerNode>>

    override fun fromJson(reader: JsonReader): WebContainerModel {
        var data: WebContainerData? = null
        var nodes: Map<String, WebContainerNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "data", 1 is "nodes" and -1 is any other key. An explicit null for either
            // key throws instead of leaving its holder empty.
            when (reader.selectName(options)) {
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
                    "data",
                    reader)
                1 -> nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes",
                    "nodes",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws Util.missingProperty, while an empty "nodes" object is accepted and
        // gives an empty map.
        return WebContainerModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebContainerModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        nodesAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    /**
     * 39 = 21 prefix characters + 17 for "WebContainerModel" + 1 for ')'.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("WebContainerModel").append(')')
    }
}
