/*
 * Reads and writes Images as a JSON object. fromJson maps keys through the options list and
 * accepts a null or missing bigImageUrl. It throws when imageUrl is null or absent and builds
 * Images once the object closes. toJson writes both keys in a fixed order, and each field has its
 * own String adapter.
 */
package com.bradara.feature.playerranking.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * Index 0 is bigImageUrl and index 1 is imageUrl. Any other key gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bigImageUrl",
            "imageUrl"
        )
    private val bigImageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bigImageUrl"
        )
    private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "imageUrl"
        )

    override fun fromJson(reader: JsonReader): Images {
        var bigImageUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> reader.skipName().also {
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null or a missing key leaves bigImageUrl
                // null, which its nullable type allows.
                0 -> bigImageUrl = bigImageUrlAdapter.fromJson(reader)
                // Unlike bigImageUrl, a JSON null here stops parsing with an error that names
                // imageUrl.
                1 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                    "imageUrl", reader
                )
            }
        }
        reader.endObject()
        return Images(
            bigImageUrl = bigImageUrl,
            imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bigImageUrl")
        bigImageUrlAdapter.toJson(writer, value.bigImageUrl)
        writer.name("imageUrl")
        imageUrlAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity of 28 is 21 prefix characters, 6 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Images").append(')')
    }
}
