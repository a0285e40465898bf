/*
 * Moshi adapter for VideoDetailModel. It reads the single "data" key through the VideoDetailData
 * adapter obtained from moshi and ignores every other key; toJson writes that one key back.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoDetailModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoDetailModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<VideoDetailData> =
        moshi.adapter(VideoDetailData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): VideoDetailModel {
        var data: VideoDetailData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // The first argument names the property data_ in the error message and the second
                // is the JSON key; an explicit null fails here.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        reader.endObject()
        // A body without "data" throws only after the object has been fully read.
        return VideoDetailModel(data = data ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: VideoDetailModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoDetailModel)"
}
