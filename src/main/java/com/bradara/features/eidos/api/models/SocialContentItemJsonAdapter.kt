/*
 * Reads and writes SocialContentItem as a JSON object with one required nested object under
 * "_attributes". The nested value is parsed and written by the attributes adapter taken from
 * Moshi, so its own key rules apply inside. This adapter only skips other keys, keeps the last
 * "_attributes" value, and fails on a JSON null or a missing key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SocialContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<SocialContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_attributes")

    private val attributesAdapter: JsonAdapter<SocialContentItemAttributes> = moshi.adapter(SocialContentItemAttributes::class.java, emptySet(), "attributes")

    override fun fromJson(reader: JsonReader): SocialContentItem {
        reader.beginObject()
        var attributes: SocialContentItemAttributes? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The attributes adapter consumes the whole nested object here, and any null
                // result it gives fails at once.
                0 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes", "_attributes", reader)
            }
        }
        reader.endObject()
        return SocialContentItem(
            attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SocialContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SocialContentItem)"
}
