/*
 * Moshi adapter that turns JSON objects into VideoDetailData and back. fromJson walks the object
 * once, matches each name against options, and hands its value to that field's adapter; it skips
 * unknown names. The non-null String adapter also reads title and summary. Whether "url" was seen
 * decides how the object is built: either a direct constructor call, or the Kotlin defaults
 * constructor, found by reflection and cached in constructorRef.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VideoDetailDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VideoDetailData>() {
    /**
     * The order of these names sets the indices that selectName returns, so it must match the when
     * branches in fromJson: "id" is 0 and "url" is 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "attributes", "files", "title", "summary", "url")
    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val attributesAdapter: JsonAdapter<VideoAttributes> =
        moshi.adapter(VideoAttributes::class.java, emptySet(), "attributes")
    private val filesAdapter: JsonAdapter<Files<VideoDetailDocument>> =
        moshi.adapter(
            Types.newParameterizedType(Files::class.java, VideoDetailDocument::class.java),
            emptySet(),
            "files",
        )
    /**
     * This adapter is separate because url may be JSON null, unlike title and summary, which go
     * through idAdapter and reject null.
     */
    private val urlAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    // Synthetic defaults constructor, cached on first use when "url" is absent
    @Volatile
    private var constructorRef: Constructor<VideoDetailData>? = null

    override fun fromJson(reader: JsonReader): VideoDetailData {
        var id: String? = null
        var attributes: VideoAttributes? = null
        var files: Files<VideoDetailDocument>? = null
        var title: String? = null
        var summary: String? = null
        var url: String? = null
        // This bitmask goes to the defaults constructor, where a set bit makes Kotlin use that
        // parameter's default; starting at -1 sets every bit, so each defaultable parameter takes
        // its default unless its bit is cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, skipping both the name and the value leaves the reader
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails right away, while a missing key
                // is caught only after the loop.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)
                2 -> files = filesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("files", "files", reader)
                3 -> title = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> summary = idAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("summary", "summary", reader)
                5 -> {
                    url = urlAdapter.fromJson(reader)
                    // "url" was present, so its default must not be applied
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
            }
        }
        reader.endObject()
        // With "url" present, mask0 becomes -1 and 0xffffffdf, which equals 0xffffffdf, so the
        // primary constructor is called directly; with "url" absent, mask0 stays -1 and the else
        // branch gets the default through reflection.
        if (mask0 == 0xffffffdf.toInt()) {
            return VideoDetailData(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
                files = files ?: throw Util.missingProperty("files", "files", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                summary = summary ?: throw Util.missingProperty("summary", "summary", reader),
                url = url,
            )
        } else {
            // The lookup runs only the first time this branch is taken; two threads racing here
            // find equivalent constructors, so it does not matter whose write is kept.
            val localConstructor: Constructor<VideoDetailData> = this.constructorRef
                ?: VideoDetailData::class.java.getDeclaredConstructor(
                    String::class.java,
                    VideoAttributes::class.java,
                    Files::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter, and mask0 still has bit 5 set so "url"
            // takes its default, and bit 6 so the transient "hlsStreamUrl" does.
            return localConstructor.newInstance(
                id ?: throw Util.missingProperty("id", "id", reader),
                attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
                files ?: throw Util.missingProperty("files", "files", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                summary ?: throw Util.missingProperty("summary", "summary", reader),
                url,
                null,
                mask0,
                null,
            )
        }
    }

    /**
     * toJson writes the six keys in a fixed order, with url going through its nullable adapter;
     * hlsStreamUrl is never written, and fromJson never reads it, so a round trip leaves it at its
     * default.
     */
    override fun toJson(writer: JsonWriter, value: VideoDetailData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("files")
        filesAdapter.toJson(writer, value.files)
        writer.name("title")
        idAdapter.toJson(writer, value.title)
        writer.name("summary")
        idAdapter.toJson(writer, value.summary)
        writer.name("url")
        urlAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VideoDetailData)"
}
