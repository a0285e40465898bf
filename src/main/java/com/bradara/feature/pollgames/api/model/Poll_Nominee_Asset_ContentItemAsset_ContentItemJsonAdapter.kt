/*
 * Reads and writes Poll.Nominee.Asset.ContentItemAsset.ContentItem as a JSON object with required
 * id, type and imageUrl and an optional images map from string to string. The one String adapter
 * obtained for id also reads and writes imageUrl, and an enum adapter handles type. fromJson
 * collects the four keys, skips unknown ones and checks for the three required ones after
 * endObject; images stays null if its key is missing or holds JSON null.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class Poll_Nominee_Asset_ContentItemAsset_ContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.ContentItemAsset.ContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "type",
        "imageUrl",
        "images",
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    private val typeAdapter: JsonAdapter<Poll.Nominee.Asset.Type> = moshi.adapter(
        Poll.Nominee.Asset.Type::class.java,
        emptySet(),
        "type",
    )

    /**
     * Built as Map<String, String> through Types.newParameterizedType; unlike the other adapters
     * here, its result is stored without a null check, so images is the only field that can end up
     * null.
     */
    private val imagesAdapter: JsonAdapter<Map<String, String>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            String::class.java,
        ),
        emptySet(),
        "images",
    )

    override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.ContentItemAsset.ContentItem {
        var id: String? = null
        var type: Poll.Nominee.Asset.Type? = null
        var imageUrl: String? = null
        var images: Map<String, String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader,
                )
                1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )
                // imageUrl reuses idAdapter because both fields are plain required strings; a null
                // imageUrl is still reported under its own name.
                2 -> imageUrl = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "imageUrl",
                    "imageUrl",
                    reader,
                )
                3 -> images = imagesAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Poll.Nominee.Asset.ContentItemAsset.ContentItem(
            id = id ?: throw Util.missingProperty(
                "id",
                "id",
                reader,
            ),
            type = type ?: throw Util.missingProperty(
                "type",
                "type",
                reader,
            ),
            imageUrl = imageUrl ?: throw Util.missingProperty(
                "imageUrl",
                "imageUrl",
                reader,
            ),
            images = images,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Poll.Nominee.Asset.ContentItemAsset.ContentItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.name("type")
        typeAdapter.toJson(writer, value_.type)
        writer.name("imageUrl")
        idAdapter.toJson(writer, value_.imageUrl)
        // A null images value is passed on to imagesAdapter, which writes JSON null; whether the
        // key appears in the output depends on the writer's serializeNulls setting.
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.endObject()
    }

    /**
     * The capacity of 69 is the exact length of the finished text: 21 characters for the prefix,
     * 47 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(69) {
        append("GeneratedJsonAdapter(").append("Poll.Nominee.Asset.ContentItemAsset.ContentItem")
            .append(')')
    }
}
