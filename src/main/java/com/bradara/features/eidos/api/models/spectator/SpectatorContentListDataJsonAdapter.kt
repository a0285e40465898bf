/*
 * Converts SpectatorContentListData to and from a JSON object whose only known key is links. The
 * value is handed to the Links adapter obtained from Moshi. Other keys are skipped, and a null or
 * absent links fails the parse.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Links

class SpectatorContentListDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorContentListData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links")
    private val linksAdapter: JsonAdapter<Links> =
        moshi.adapter(Links::class.java, emptySet(), "links")

    /**
     * Capacity 46 is the exact length of the appended name: 21 + 24 + 1 characters.
     */
    override fun toString(): String =
        StringBuilder(46).append("GeneratedJsonAdapter(SpectatorContentListData)").toString()

    override fun fromJson(reader: JsonReader): SpectatorContentListData? {
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null value fails here, and a second links key replaces the first.
                0 -> links = linksAdapter.fromJson(reader) ?: throw Util.unexpectedNull("links", "links", reader)
            }
        }
        reader.endObject()
        // links is unset here only when the key never appeared, and that throws a missing-property
        // error.
        return SpectatorContentListData(
            links = links ?: throw Util.missingProperty("links", "links", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorContentListData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
