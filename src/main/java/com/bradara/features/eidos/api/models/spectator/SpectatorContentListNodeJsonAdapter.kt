/*
 * Converts a SpectatorContentListNode to and from a JSON object whose only required member is
 * "attributes". The member's value is handed to the adapter that the given Moshi instance supplies
 * for SpectatorDataAttributes. Reading accepts members in any order, keeps the last "attributes"
 * seen and discards every other member. Writing always emits exactly that one member.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpectatorContentListNodeJsonAdapter(moshi: Moshi) : JsonAdapter<SpectatorContentListNode>() {

    /**
     * The index of each name here is the value selectName returns, so the branches in fromJson
     * must stay in the same order as this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "attributes"
    )

    private val attributesAdapter: JsonAdapter<SpectatorDataAttributes> = moshi.adapter(
        SpectatorDataAttributes::class.java,
        emptySet<Annotation>(),
        "attributes"
    )

    override fun fromJson(reader: JsonReader): SpectatorContentListNode {
        var attributes: SpectatorDataAttributes? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once with a JsonDataException that carries the
                // reader's path, rather than being stored as null.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes",
                    "attributes",
                    reader
                )
                -1 -> {
                    // Both the name and its value must be consumed, otherwise the reader would be
                    // left inside the unknown member and the next hasNext call would misread the
                    // stream.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absence check only works after the whole object is consumed; for example "{}" passes
        // the loop and then throws here as a missing property.
        return SpectatorContentListNode(
            attributes = attributes ?: throw Util.missingProperty(
                "attributes",
                "attributes",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorContentListNode?) {
        if (value == null) {
            // Non-null adapters reject a null root value; callers with nullable values need the
            // nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(SpectatorContentListNode)"
}
