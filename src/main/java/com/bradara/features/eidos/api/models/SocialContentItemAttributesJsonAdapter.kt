/*
 * Reads and writes SocialContentItemAttributes as a JSON object with the keys "emk-postid",
 * "emk-type" and "emk-posturl". fromJson skips unknown keys, keeps the last value of a repeated
 * key, and builds the object once the JSON object is closed. id and postUrl are required: a JSON
 * null fails at that key, and a key that never appears fails when the object is built. type may be
 * null or absent and is passed on as read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialContentItemAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<SocialContentItemAttributes>() {
    private val options: JsonReader.Options = JsonReader.Options.of("emk-postid", "emk-type", "emk-posturl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val typeAdapter: JsonAdapter<SocialContentItemType?> = moshi.adapter(SocialContentItemType::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): SocialContentItemAttributes {
        reader.beginObject()
        var id: String? = null
        var type: SocialContentItemType? = null
        var postUrl: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "emk-postid", reader)
                // Unlike the other two keys, type has no null check, so a JSON null simply leaves
                // it null.
                1 -> type = typeAdapter.fromJson(reader)
                2 -> postUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("postUrl", "emk-posturl", reader)
            }
        }
        reader.endObject()
        // A null still left here means the key never appeared, since a JSON null already failed
        // inside the loop.
        return SocialContentItemAttributes(
            id = id ?: throw Util.missingProperty("id", "emk-postid", reader),
            type = type,
            postUrl = postUrl ?: throw Util.missingProperty("postUrl", "emk-posturl", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContentItemAttributes?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("emk-postid")
        stringAdapter.toJson(writer, value_.id)
        writer.name("emk-type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("emk-posturl")
        stringAdapter.toJson(writer, value_.postUrl)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialContentItemAttributes)"
}
