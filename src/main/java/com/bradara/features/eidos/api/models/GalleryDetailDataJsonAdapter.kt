/*
 * Reads and writes GalleryDetailData as a JSON object with the keys id, title and files. fromJson
 * accepts the keys in any order, holds each in a nullable local, and builds the object only after
 * all three have been seen; toJson writes them in a fixed order. Files is handed to a nested
 * adapter that Moshi supplies, and the computed figures property is neither read nor written.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// GENERATED CODE - DO NOT MODIFY BY HAND

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RedundantVisibilityModifier",
    "UnusedImport"
)
internal class GalleryDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<GalleryDetailData>() {

    /**
     * The when branches in fromJson depend on this index order: 0 is id, 1 is title and 2 is
     * files.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "files")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * Built from a parameterized type because Files::class.java alone would lose the
     * GalleryDetailDocument type argument.
     */
    private val filesAdapter: JsonAdapter<Files<GalleryDetailDocument>> = moshi.adapter(
        Types.newParameterizedType(
            Files::class.java,
            GalleryDetailDocument::class.java
        ),
        emptySet(),
        "files"
    )

    override fun fromJson(reader: JsonReader): GalleryDetailData? {
        reader.beginObject()
        var id: String? = null
        var title: String? = null
        var files: Files<GalleryDetailDocument>? = null

        while (reader.hasNext()) {
            // An unknown name gives -1, and both the name and its value are skipped to keep the
            // reader in step; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> files = filesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("files", "files", reader)
            }
        }
        reader.endObject()
        // A key present with JSON null already failed above with unexpectedNull, while an absent
        // key fails here with missingProperty.
        return GalleryDetailData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GalleryDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("GalleryDetailData").append(')')
    }
}
