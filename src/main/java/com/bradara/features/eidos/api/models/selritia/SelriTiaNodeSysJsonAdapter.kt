/*
 * Reads and writes SelriTiaNodeSys through Moshi, whose only mapped field is type, decoded by
 * whatever adapter this Moshi instance supplies for ContentType. Parsing builds the object with
 * its no-argument constructor and assigns type afterwards, so a missing or null "type" key leaves
 * type null rather than failing.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.features.eidos.api.models.ContentType

/**
 * Maps SelriTiaNodeSys to and from an object with a single "type" key. Any other key in the input
 * is read past and dropped.
 */
internal class SelriTiaNodeSysJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaNodeSys>() {
    /**
     * Index 0 here is the case matched in fromJson; selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val typeAdapter: JsonAdapter<ContentType?> = moshi.adapter<ContentType?>(ContentType::class.java,
        emptySet(), "type")

    override fun toString(): String {
        return buildString(37) { append("GeneratedJsonAdapter(").append("SelriTiaNodeSys").append(')') }
    }

    override fun fromJson(reader: JsonReader): SelriTiaNodeSys {
        reader.beginObject()
        var type: ContentType? = null

        while (reader.hasNext()) {
            // If "type" appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SelriTiaNodeSys().apply {
            this.type = type
        }
    }

    /**
     * A null root value throws instead of being written as JSON null, though type itself may be
     * null.
     */
    override fun toJson(writer: JsonWriter,selriTiaNode: SelriTiaNodeSys?) {
        if (selriTiaNode == null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, selriTiaNode.type)
        writer.endObject()
    }
}
