/*
 * Reads and writes ContentListModel as a JSON object with a "data" object and a "nodes" map. The
 * "data" value goes to the adapter for ContentListModelData. The "nodes" value goes to an adapter
 * for a string-keyed map of ContentData. Both keys are required. An explicit null throws while the
 * key is read, and an absent key throws once the object is closed.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentListModel>() {
    /**
     * The indices 0 and 1 from selectName map to "data" and "nodes" in this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "nodes")

    private val dataAdapter: JsonAdapter<ContentListModelData> =
        moshi.adapter(
            ContentListModelData::class.java,
            emptySet(),
            "data"
        )

    /**
     * Types.newParameterizedType keeps the key and value types, so Moshi resolves the map entries
     * as ContentData rather than raw objects.
     */
    private val nodesAdapter: JsonAdapter<Map<String, ContentData>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java, ContentData::class.java
            ),
            emptySet(), "nodes"
        )

    override fun fromJson(reader: JsonReader): ContentListModel {
        var data: ContentListModelData? = null
        var nodes: Map<String, ContentData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // The error reports the property as "data_" while the JSON name stays "data".
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "data_", "data",
                        reader
                    )

                1 -> nodes = nodesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "nodes", "nodes",
                        reader
                    )
            }
        }
        reader.endObject()
        return ContentListModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentListModel?) {
        // Writing a null model throws; wrap the adapter with nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("nodes")
        nodesAdapter.toJson(writer, value.nodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ContentListModel"})"
}
