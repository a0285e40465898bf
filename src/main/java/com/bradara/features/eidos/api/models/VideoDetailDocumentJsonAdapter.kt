/*
 * Moshi adapter for VideoDetailDocument. fromJson reads "mediagroup" and "headgroup" through list
 * adapters built for their element types and skips every other key, and toJson writes both keys
 * back in that same order. mediagroup must be present and non-null, while headgroup may be null or
 * missing.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VideoDetailDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoDetailDocument>() {
    private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "headgroup")
    private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java), emptySet(), "mediagroup")
    private val headgroupAdapter: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(), "headgroup")

    override fun fromJson(reader: JsonReader): VideoDetailDocument {
        var mediagroup: List<PhotoContentItem>? = null
        var headgroup: List<HeadItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null is rejected here; a missing key is reported only after
                // endObject, once the whole object has been read.
                0 -> mediagroup = mediagroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mediagroup", "mediagroup", reader)
                // There is no null check here, so a JSON null and a missing key both leave
                // headgroup as null.
                1 -> headgroup = headgroupAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VideoDetailDocument(
            mediagroup = mediagroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader),
            headgroup = headgroup,
        )
    }

    override fun toJson(writer: JsonWriter, value: VideoDetailDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mediagroup")
        mediagroupAdapter.toJson(writer, value.mediagroup)
        writer.name("headgroup")
        // headgroup is written under its name even when it is null, and the nullable list adapter
        // handles that case.
        headgroupAdapter.toJson(writer, value.headgroup)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoDetailDocument)"
}
