/*
 * Converts Poll.Nominee.Asset.ContentItemAsset to and from a JSON object with a required enum type
 * and a required data object whose keys are strings. The Kotlin property data_ is carried under
 * the JSON key data, in reading, in error reports and in writing. Parsing collects both keys in
 * any order, skips unknown ones and checks that both are present after the object closes.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Poll_Nominee_Asset_ContentItemAssetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.ContentItemAsset>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "data",
    )

    private val typeAdapter: JsonAdapter<Poll.Nominee.Asset.Type> = moshi.adapter(
        Poll.Nominee.Asset.Type::class.java,
        emptySet(),
        "type",
    )

    /**
     * The data map is described as Map<String, ContentItem> through Types.newParameterizedType, so
     * each value in the JSON object is parsed by Moshi's ContentItem adapter while its key stays a
     * plain string.
     */
    private val dataAdapter: JsonAdapter<Map<String, Poll.Nominee.Asset.ContentItemAsset.ContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Poll.Nominee.Asset.ContentItemAsset.ContentItem::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.ContentItemAsset {
        var type: Poll.Nominee.Asset.Type? = null
        var data_: Map<String, Poll.Nominee.Asset.ContentItemAsset.ContentItem>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                // unexpectedNull and missingProperty take the property name first and the JSON
                // name second, which is why data_ and data appear side by side.
                1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader,
                )
            }
        }
        reader.endObject()
        return Poll.Nominee.Asset.ContentItemAsset(
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
            data_ = data_ ?: throw Util.missingProperty(
                "data_",
                "data",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.ContentItemAsset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("data")
        // An empty map is written as an empty JSON object; the key is not left out.
        dataAdapter.toJson(writer, value_.data_)
        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.ContentItemAsset").append(')')
    }
}
