/*
 * Reads and writes ContentListModelData as a JSON object with the keys "title" and "links". The
 * reader loops over the keys with selectName. It keeps the last value seen for each key and drops
 * any key it does not know. After the loop it builds the model. The title must be present and
 * non-null, while links may be missing or null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentListModelDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ContentListModelData>() {
    /**
     * Order matters: selectName returns 0 for "title" and 1 for "links", which the when branches
     * rely on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("title", "links")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title"
    )

    private val linksAdapter: JsonAdapter<Links> = moshi.adapter(
        Links::class.java,
        emptySet(),
        "links"
    )

    override fun fromJson(reader: JsonReader): ContentListModelData {
        var title: String? = null
        var links: Links? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for title throws through Util.unexpectedNull instead of
                // being stored.
                0 -> title = titleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )

                1 -> links = linksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ContentListModelData(
            title = title ?: throw Util.missingProperty(
                "title", "title",
                reader
            ),
            links = links,
        )
    }

    override fun toJson(writer: JsonWriter, value: ContentListModelData?) {
        // Null values are rejected here; callers wanting nullable output must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ContentListModelData"})"
}
