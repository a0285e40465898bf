/*
 * Reads and writes ArticleDetailModel as a JSON object with two required keys, data and nodes,
 * using adapters that Moshi resolves for those types. fromJson throws unexpectedNull for an
 * explicit null and missingProperty after the object when a key never appeared, and it skips
 * unknown keys. toJson writes both keys in order and rejects a null model.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDetailModel>() {
    /**
     * The when branches in fromJson depend on this order: data is 0 and nodes is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nodes")
    private val articleDetailDataAdapter: JsonAdapter<ArticleDetailData> =
        moshi.adapter(
            ArticleDetailData::class.java,
            emptySet(),
            "data",
        )
    /**
     * Each node value is parsed by whatever adapter Moshi supplies for ArticleDetailNode.
     */
    private val mapOfStringArticleDetailNodeAdapter: JsonAdapter<Map<String, ArticleDetailNode>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                ArticleDetailNode::class.java,
            ),
            emptySet(),
            "nodes",
        )

    override fun fromJson(reader: JsonReader): ArticleDetailModel {
        // Both variables start null, and null values are rejected while reading, so a null after
        // the loop means only that the key never appeared.
        var data_: ArticleDetailData? = null
        var nodes: Map<String, ArticleDetailNode>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The first argument to unexpectedNull is the local variable name used in the
                // error, and the second is the JSON key.
                0 ->
                    data_ =
                        articleDetailDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )
                1 ->
                    nodes =
                        mapOfStringArticleDetailNodeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "nodes",
                            "nodes",
                            reader,
                        )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"nodes": {}}, data_ is still null here, so this throws missingProperty naming
        // data.
        if (data_ == null) throw Util.missingProperty("data_", "data", reader)
        if (nodes == null) throw Util.missingProperty("nodes", "nodes", reader)
        return ArticleDetailModel(data_, nodes)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleDetailModel?,
    ) {
        // A null model is refused here; wrap the adapter with nullSafe to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        articleDetailDataAdapter.toJson(writer, value_.data)
        writer.name("nodes")
        mapOfStringArticleDetailNodeAdapter.toJson(writer, value_.nodes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailModel)"
}
