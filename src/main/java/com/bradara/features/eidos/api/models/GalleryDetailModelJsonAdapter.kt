/*
 * Reads and writes the GalleryDetailModel envelope, a JSON object whose single data key holds
 * GalleryDetailData. The nested value goes to the GalleryDetailData adapter that Moshi supplies,
 * so parsing recurses into id, title and files.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport"
)
internal class GalleryDetailModelJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryDetailModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<GalleryDetailData> = moshi.adapter(
        GalleryDetailData::class.java,
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): GalleryDetailModel? {
        reader.beginObject()
        var data: GalleryDetailData? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Errors name the Kotlin property data_ while the JSON key is data; an explicit
                // null throws here, and an absent key throws after endObject.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        return GalleryDetailModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null model is rejected rather than written as JSON null; as the message says, nullSafe()
     * is needed for nullable values.
     */
    override fun toJson(writer: JsonWriter, model: GalleryDetailModel?) {
        if (model == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, model.data)
        writer.endObject()
    }

    /**
     * 40 is the exact length: the 18-letter class name plus 22 characters of wrapping.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GalleryDetailModel").append(')')
    }
}
