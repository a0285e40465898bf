/*
 * Reads and writes a VideoAdPreroll as a JSON object with keys section, kind, vastUrlContext and
 * sponsorName, all through one nullable String adapter from Moshi. Reading accepts keys in any
 * order, skips unknown ones and leaves absent or null keys as null, so no field is required.
 * Writing gives each of the four names in fixed order and passes null values on to the string
 * adapter.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VideoAdPrerollJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoAdPreroll>() {
    /**
     * Each name's position is the index selectName returns, matching the 0 to 3 branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("section", "kind", "vastUrlContext",
        "sponsorName")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "section")
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(").append("VideoAdPreroll)") }
    override fun fromJson(reader: JsonReader): VideoAdPreroll {
        var section: String? = null
        var kind: String? = null
        var vastUrlContext: String? = null
        var sponsorName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key repeats, the later value replaces the earlier one.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> section = nullableStringAdapter.fromJson(reader)
                1 -> kind = nullableStringAdapter.fromJson(reader)
                2 -> vastUrlContext = nullableStringAdapter.fromJson(reader)
                3 -> sponsorName = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return VideoAdPreroll(section, kind, vastUrlContext, sponsorName)
    }

    override fun toJson(writer: JsonWriter, value: VideoAdPreroll?) {
        // Null is rejected; wrap the adapter with nullSafe for nullable values.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("section")
        this.nullableStringAdapter.toJson(writer, value.section)
        writer.name("kind")
        this.nullableStringAdapter.toJson(writer, value.kind)
        writer.name("vastUrlContext")
        this.nullableStringAdapter.toJson(writer, value.vastUrlContext)
        writer.name("sponsorName")
        this.nullableStringAdapter.toJson(writer, value.sponsorName)
        writer.endObject()
    }
}
