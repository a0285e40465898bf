package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts [NodesSys] instances from JSON, and converts instances into JSON.
 *
 * This adapter implements:
 * - Reading the "type" field into [NodesSys.SysType] through the adapter provided by Moshi.
 * - Writing [NodesSys.SysType] back into the "type" field.
 *
 * A missing or null "type" field causes a [com.squareup.moshi.JsonDataException] to be thrown during parsing.
 */
internal class NodesSysJsonAdapter(moshi: Moshi) : JsonAdapter<NodesSys>() {
    /**
     * Index 0 is "type"; the when branches below rely on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("type")
    private val typeAdapter: JsonAdapter<NodesSys.SysType> =
        moshi.adapter(NodesSys.SysType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): NodesSys {
        var type: NodesSys.SysType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "type" fails at once. If "type" repeats, the last value wins.
                0 -> type = typeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName returned -1 without consuming the name, so the name and its value
                    // are both skipped here.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "type" is reported only after endObject, so the whole object has been read
        // first.
        val result = NodesSys()
        result.type = type
            ?: throw Util.missingProperty("type", "type", reader)
        return result
    }

    override fun toJson(writer: JsonWriter, value_: NodesSys?) {
        if (value_ == null) {
            // Null is rejected here; callers that need null output wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("NodesSys").append(')')
    }
}
