/*
 * Converts Image objects to and from JSON with the keys large, small and medium, each a string.
 * large may be absent or null, and then stays null; small and medium must be present and non-null.
 * Keys may arrive in any order and unknown keys are skipped. toJson writes them back as large,
 * small, medium.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImageJsonAdapter(moshi: Moshi) : JsonAdapter<Image>() {
    private val options: JsonReader.Options = JsonReader.Options.of("large", "small", "medium")
    /**
     * Both string adapters come from the same Moshi lookup and differ only in declared
     * nullability. The null checks in fromJson decide which fields may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "large")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "small")

    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Image)") }

    override fun fromJson(reader: JsonReader): Image {
        reader.beginObject()
        var large: String? = null
        var small: String? = null
        var medium: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check here, so a JSON null and a missing key both leave large
                // null.
                0 -> large = nullableStringAdapter.fromJson(reader)

                1 -> small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)

                2 -> medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)

            }
        }
        reader.endObject()
        // small and medium are checked only after the object closes, so a missing key is reported
        // as missingProperty. An explicit null was already rejected while the keys were being
        // read.
        return Image(large, small
                ?: throw Util.missingProperty("small", "small", reader), medium
                ?: throw Util.missingProperty("medium", "medium", reader)
        )
    }

    /**
     * A null Image throws instead of being written as JSON null, while a null large is passed as
     * it is to the nullable adapter.
     */
    override fun toJson(writer: JsonWriter, image: Image?) {
        if (image == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("large")
        this.nullableStringAdapter.toJson(writer, image.large)
        writer.name("small")
        this.stringAdapter.toJson(writer, image.small)
        writer.name("medium")
        this.stringAdapter.toJson(writer, image.medium)
        writer.endObject()
    }
}
