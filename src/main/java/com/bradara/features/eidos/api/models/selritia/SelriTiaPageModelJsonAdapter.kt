/*
 * Converts SelriTiaPageModel to and from a JSON object with keys "data" and "nodes", fetching both
 * nested adapters from Moshi once at construction and reusing them on every call. Reading collects
 * the fields in a single pass over the object, skipping unknown keys, then builds the model, so
 * data must be present and non-null while nodes may be absent or null. Writing names data first,
 * then nodes.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class SelriTiaPageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaPageModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")


    private val dataAdapter: JsonAdapter<SelriTiaModel> = moshi.adapter<SelriTiaModel>(SelriTiaModel::class.java,
        emptySet(), "data")

    private val nodesAdapter: JsonAdapter<Map<String, SelriTiaNode>> =
        moshi.adapter<Map<String, SelriTiaNode>>(
            Types.newParameterizedType(Map::class.java, String::class.java, SelriTiaNode::class.java),
            emptySet(), "nodes"
        )

    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(").append("SelriTiaPageModel").append(')') }
    }

    override fun fromJson(reader: JsonReader): SelriTiaPageModel {
        reader.beginObject()
        var data: SelriTiaModel? = null
        var nodes: Map<String, SelriTiaNode>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // data is checked twice: here for an explicit null, as in {"data":null}, which
                    // throws unexpectedNull, and after the loop for absence, as in {"nodes":{}},
                    // which throws missingProperty.
                    data =  dataAdapter.fromJson(reader)?: throw Util.unexpectedNull(
                        "data_", "data", reader)
                }

                1 -> nodes = nodesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelriTiaPageModel(
            data = data?: throw Util.missingProperty("data_", "data", reader),
            nodes = nodes
        )
    }

    override fun toJson(
        writer: JsonWriter,
        selriTiaPageModel: SelriTiaPageModel?
    ) {
        if (selriTiaPageModel == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, selriTiaPageModel.data)
        writer.name("nodes")
        nodesAdapter.toJson(writer, selriTiaPageModel.nodes)
        writer.endObject()
    }
}
