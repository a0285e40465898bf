/*
 * Converts SelriTiaPost to and from JSON with keys "id", "attributes" and "reactions", delegating
 * attributes to the Moshi adapter for SelriTiaPostAttibutes and so nesting its whole parse. id and
 * attributes are required, and reactions is optional. Parsing reads the keys in any order into
 * locals and constructs the post only after endObject, so its derived fields see the finished
 * attributes.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SelriTiaPostJsonAdapter(moshi: Moshi) : JsonAdapter<SelriTiaPost>() {
    /**
     * Indices 0, 1 and 2 of these names are the cases matched in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes", "reactions")

    private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<SelriTiaPostAttibutes> = moshi.adapter<SelriTiaPostAttibutes>(
        SelriTiaPostAttibutes::class.java, emptySet(), "attributes")

    private val reactionsAdapter: JsonAdapter<SelriTiaPostReactions?> = moshi.adapter<SelriTiaPostReactions?>(
        SelriTiaPostReactions::class.java, emptySet(), "reactions")

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(").append("SelriTiaPost").append(')') }
    }

    override fun fromJson(reader: JsonReader): SelriTiaPost {
        reader.beginObject()
        var id: String? = null
        var attributes:  SelriTiaPostAttibutes? = null
        var reactions:  SelriTiaPostReactions? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For id and attributes, an explicit null throws unexpectedNull here, while a
                // missing key throws missingProperty when the post is built; {"id":"a"} alone
                // fails on attributes.
                0 -> {
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    attributes = attributesAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                }
                // A null or absent reactions leaves the post's reactions null.
                2 -> {
                    reactions = reactionsAdapter.fromJson(reader)

                }
            }
        }
        reader.endObject()
        // eventTime and contentList are never read from JSON. The SelriTiaPost constructor derives
        // them from attributes.
        return SelriTiaPost(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            reactions = reactions)
    }

    /**
     * Only the three constructor fields are written; eventTime and contentList are left out, and
     * they are rebuilt from attributes when read back.
     */
    override fun toJson(writer: JsonWriter, selriTiaPost: SelriTiaPost?) {
        if (selriTiaPost ==  null){
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, selriTiaPost.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, selriTiaPost.attributes)
        writer.name("reactions")
        reactionsAdapter.toJson(writer, selriTiaPost.reactions)
        writer.endObject()
    }
}
