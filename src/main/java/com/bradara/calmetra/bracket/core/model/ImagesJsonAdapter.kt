/*
 * Converts Images to and from a JSON object with two required string fields, small and medium,
 * using Moshi's streaming reader and writer. fromJson matches each key against a prebuilt options
 * table and keeps the values in local variables. It checks for absent keys only after the whole
 * object has been read. toJson writes both keys in a fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<Images>() {
    /**
     * The index of each name here is the branch number in fromJson: 0 is small and 1 is medium.
     * Reordering the names without reordering the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("small", "medium")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "small")

    override fun toString(): String {
        return "GeneratedJsonAdapter(Images)"
    }

    override fun fromJson(reader: JsonReader): Images {
        reader.beginObject()
        var small: String? = null
        var medium: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for small fails at once. A repeated key simply overwrites the
                    // earlier value.
                    small = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("small", "small", reader)
                }
                1 -> {
                    medium = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("medium", "medium", reader)
                }
            }
        }
        reader.endObject()
        // A missing small or medium is reported here, after endObject, with missingProperty naming
        // the key.
        return Images(
            small = small ?: throw Util.missingProperty("small", "small", reader),
            medium = medium ?: throw Util.missingProperty("medium", "medium", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Images?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("small")
        stringAdapter.toJson(writer, value.small)
        writer.name("medium")
        stringAdapter.toJson(writer, value.medium)
        writer.endObject()
    }
}
