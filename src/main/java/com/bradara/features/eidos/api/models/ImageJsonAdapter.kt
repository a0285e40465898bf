/*
 * Converts Image values to and from JSON objects keyed data-id, src, emk-softCrop, emk-width and
 * emk-height. fromJson maps each key to an index through the options table and reads its value
 * with one of three sub-adapters, all obtained from Moshi at construction. It collects the fields
 * into locals and builds the Image only after the object closes. toJson writes the same five keys
 * in a fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data-id",
        "src",
        "emk-softCrop",
        "emk-width",
        "emk-height"
    )

    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    private val cropAdapter: JsonAdapter<Image.Crop> = moshi.adapter(Image.Crop::class.java,
        emptySet(), "crop")

    /**
     * The boxed Integer type lets a JSON null read as a Kotlin null. This one adapter serves both
     * emk-width and emk-height.
     */
    private val widthAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
        emptySet(), "width")

    override fun fromJson(reader: JsonReader): Image {
        var id: String? = null
        var src: String? = null
        var crop: Image.Crop? = null
        var width: Int? = null
        var height: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 to 4 in the order of options, or -1 for any other key. If a key
            // repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> id = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "data-id", reader)

                1 -> src = this.idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src",
                    "src", reader)

                2 -> crop = this.cropAdapter.fromJson(reader) ?: throw Util.unexpectedNull("crop",
                    "emk-softCrop", reader)

                3 -> width = this.widthAdapter.fromJson(reader)
                4 -> height = this.widthAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key is dropped together with its value, so {"src":"b","x":1}
                    // passes x without failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id, src and crop must all be present. An absent key throws here, after the whole object
        // is read. A key that is present but null has already thrown unexpectedNull in the loop.
        return Image(
            id = id ?: throw Util.missingProperty("id", "data-id", reader),
            src = src ?: throw Util.missingProperty("src", "src", reader),
            crop = crop ?: throw Util.missingProperty("crop", "emk-softCrop", reader),
            width = width,
            height = height
        )
    }

    override fun toJson(writer: JsonWriter, value: Image?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data-id")
        this.idAdapter.toJson(writer, value.id)
        writer.name("src")
        this.idAdapter.toJson(writer, value.src)
        writer.name("emk-softCrop")
        this.cropAdapter.toJson(writer, value.crop)
        writer.name("emk-width")
        this.widthAdapter.toJson(writer, value.width)
        writer.name("emk-height")
        this.widthAdapter.toJson(writer, value.height)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Image)"
}
