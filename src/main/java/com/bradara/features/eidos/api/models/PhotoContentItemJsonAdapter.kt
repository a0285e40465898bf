/*
 * Converts PhotoContentItem to and from a JSON object whose single key "figure" holds a list of
 * Figure values. Reading walks the object's keys, hands the "figure" value to a list adapter
 * obtained from the Moshi instance, and skips every other key. Writing always emits exactly that
 * one key. The list is required in both directions: a JSON null or a missing key fails the read,
 * and passing a null item to toJson throws.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class PhotoContentItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhotoContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("figure")

    /**
     * The "figure" argument only names the field in Moshi's error messages; each element is
     * converted by whatever adapter Moshi has for Figure.
     */
    private val figureListAdapter: JsonAdapter<List<Figure>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Figure::class.java,
            ),
            emptySet(),
            "figure",
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PhotoContentItem {
        var figure: List<Figure>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    figure =
                        figureListAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "figure",
                                "figure",
                                reader,
                            )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty list is accepted, and only an absent key is rejected here. If "figure" appears
        // twice, the later value wins.
        return PhotoContentItem(
            figure = figure ?: throw Util.missingProperty("figure", "figure", reader),
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value_: PhotoContentItem?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("figure")
        figureListAdapter.toJson(writer, value_.figure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PhotoContentItem)"
}
