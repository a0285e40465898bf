/*
 * Reads and writes ListItem<T> as a JSON object with one "nodeData" key. That key's value goes
 * through an adapter for T. The concrete T arrives through the types array, so each instance is
 * bound to a single element type, chosen when the adapter is made. Unknown keys are skipped, and
 * nodeData is required in both directions.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

class ListItemJsonAdapter<T>(
    moshi: Moshi,
    types: Array<out Type>,
) : JsonAdapter<ListItem<T>>() {
    init {
        // Exactly one type argument, the one for T, is accepted. Any other count throws
        // IllegalArgumentException during construction, before types[0] is read below.
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options =
        JsonReader.Options.of("nodeData")

    private val nodeDataAdapter: JsonAdapter<T> =
        moshi.adapter(types[0], emptySet(), "nodeData")

    override fun fromJson(reader: JsonReader): ListItem<T> {
        reader.beginObject()

        var nodeData: T? = null
        while (reader.hasNext()) {
            // Index 0 is "nodeData", and -1 covers every other key, which is skipped together with
            // its value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> nodeData =
                    nodeDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "nodeData",
                        "nodeData",
                        reader,
                    )
            }
        }
        reader.endObject()
        // A JSON null for nodeData is rejected above, even when T itself is nullable, and a
        // missing key throws here. Either way, nodeData always comes back non-null.
        return ListItem<T>(
            nodeData = nodeData ?: throw Util.missingProperty("nodeData", "nodeData", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ListItem<T>?,
    ) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("nodeData")
        nodeDataAdapter.toJson(writer, value.nodeData)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "ListItem" and 1 for ")".
     */
    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(").append("ListItem").append(')') }
}
