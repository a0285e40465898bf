/*
 * Maps Images to and from JSON, with bigImageUrl optional and imageUrl required. Two String
 * adapters come from the same lookup but differ in declared nullability, which decides whether a
 * JSON null is accepted. fromJson collects values while scanning keys, then builds Images once the
 * object closes.
 */
package com.bradara.android.core.api.playerranking.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImagesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Images>() {
    private val options: JsonReader.Options = JsonReader.Options.of("bigImageUrl", "imageUrl")

    /**
     * Declared nullable, so bigImageUrl may be null or absent without error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "bigImageUrl",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "imageUrl",
        )

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(Images)") }

    override fun fromJson(reader: JsonReader): Images {
        var bigImageUrl: String? = null
        var imageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // There is no null check here, so an explicit null and a missing key both leave
                // bigImageUrl null.
                0 -> bigImageUrl = nullableStringAdapter.fromJson(reader)
                1 ->
                    imageUrl =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "imageUrl",
                                "imageUrl",
                                reader,
                            )
            }
        }
        reader.endObject()
        // For example, {"imageUrl":"a"} yields Images(bigImageUrl = null, imageUrl = "a"), while
        // {"bigImageUrl":"b"} throws because imageUrl is missing.
        return Images(
            bigImageUrl = bigImageUrl,
            imageUrl =
                imageUrl ?: throw Util.missingProperty(
                    "imageUrl",
                    "imageUrl",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: Images?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when bigImageUrl is null. The writer's serializeNulls setting
        // decides whether the pair appears in the output.
        writer.name("bigImageUrl")
        nullableStringAdapter.toJson(writer, value_.bigImageUrl)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value_.imageUrl)
        writer.endObject()
    }
}
