/*
 * Reads and writes SelriTiaModel, whose id, attributes and files are all required. fromJson scans
 * keys against the options table and hands each value to an adapter resolved from Moshi. It throws
 * on an explicit null or on a key that never appears. toJson writes the three keys in a fixed
 * order. The derived properties of SelriTiaModel are neither read nor written, since the
 * constructor recomputes them.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Files
import kotlin.collections.emptySet

class SelriTiaModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelriTiaModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id",
        "attributes", "files")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<SelriTiaAttributes> =
        moshi.adapter(SelriTiaAttributes::class.java, emptySet(), "attributes")

    /**
     * Files is generic, so the lookup uses the parameterized type Files<SelriTiaDocument> rather
     * than the raw class.
     */
    private val filesAdapter: JsonAdapter<Files<SelriTiaDocument>> =
        moshi.adapter(Types.newParameterizedType(Files::class.java, SelriTiaDocument::class.java),
            emptySet(), "files")

    override fun fromJson(reader: JsonReader): SelriTiaModel {
        var id: String? = null
        var attributes: SelriTiaAttributes? = null
        var files: Files<SelriTiaDocument>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is "id", 1 is "attributes" and 2 is "files", matching the options table; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                    reader)
                1 -> attributes = attributesAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("attributes", "attributes", reader)
                2 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
                    "files", reader)
                -1 -> {
                    // For an unknown key, skipName and then skipValue discard it, including any
                    // nested object, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object reaches here as null and fails with missingProperty,
        // checked in the order id, attributes, files.
        return SelriTiaModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelriTiaModel?) {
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
        writer.endObject()
    }

    /**
     * 21 + 13 ("SelriTiaModel") + 1 = 35 characters, the exact output length.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("SelriTiaModel").append(')')
    }
}
