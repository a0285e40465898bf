/*
 * Converts SpectatorContentListModel JSON with Moshi and requires both data and nodes. fromJson
 * reads each known key through its delegate adapter and skips unknown keys. It builds the model
 * after the closing brace. toJson writes data and then nodes.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SpectatorContentListModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorContentListModel>() {
    /**
     * Position 0 maps to data and position 1 to nodes in the fromJson branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")
    private val dataAdapter: JsonAdapter<SpectatorContentListData> =
        moshi.adapter(SpectatorContentListData::class.java, emptySet(), "data")

    /**
     * The Map type is parameterized so that Moshi picks the node adapter for each value, while
     * keys stay strings.
     */
    private val nodesAdapter: JsonAdapter<Map<String, SpectatorContentListNode>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                SpectatorContentListNode::class.java,
            ),
            emptySet(),
            "nodes",
        )

    /**
     * Capacity 47 matches the appended text: 21 characters of prefix, 25 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(47).append("GeneratedJsonAdapter(SpectatorContentListModel)").toString()

    override fun fromJson(reader: JsonReader): SpectatorContentListModel? {
        var data: SpectatorContentListData? = null
        var nodes: Map<String, SpectatorContentListNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // Error messages name the property data_ while the JSON name is data. A null in
                // either field fails at once.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> nodes = nodesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodes", "nodes", reader)
            }
        }
        reader.endObject()
        // A field left unset means its key was absent and raises a missing-property error, with
        // data checked first.
        return SpectatorContentListModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            nodes = nodes ?: throw Util.missingProperty("nodes", "nodes", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorContentListModel?) {
        // A null model is rejected before any writing begins.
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
}
