/*
 * Reads and writes a SelriTiaContentData whose five JSON keys are all required and must not be
 * null. fromJson collects each matched value into a local and rejects an explicit null on the
 * spot. After the object closes, it checks the locals in the order id, title, summary, attributes,
 * files and throws for the first one that is missing. A single String adapter serves id, title and
 * summary. The files adapter is parameterized with SelriTiaContentDataDocument, so the nested
 * document goes through that type's own adapter.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Files

class SelriTiaContentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaContentData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "summary", "attributes", "files")
    /**
     * Looked up once under the "id" label but reused for title and summary, since all three are
     * plain Strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val attributesAdapter: JsonAdapter<SelriTiaContentDataAttributes> =
        moshi.adapter(SelriTiaContentDataAttributes::class.java, emptySet(), "attributes")
    private val filesAdapter: JsonAdapter<Files<SelriTiaContentDataDocument>> =
        moshi.adapter(
            Types.newParameterizedType(
                Files::class.java,
                SelriTiaContentDataDocument::class.java,
            ),
            emptySet(),
            "files",
        )

    override fun fromJson(reader: JsonReader): SelriTiaContentData? {
        reader.beginObject()

        var id: String? = null
        var title: String? = null
        var summary: String? = null
        var attributes: SelriTiaContentDataAttributes? = null
        var files: Files<SelriTiaContentDataDocument>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here fails at once with Moshi's unexpected-null error, which names
                // the property and the reader's current path, instead of waiting for the
                // missing-property checks.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id", "id", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "title", "title", reader
                )
                2 -> summary = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "summary", "summary", reader
                )
                3 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes", "attributes", reader
                )
                4 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "files", "files", reader
                )
            }
        }
        reader.endObject()

        // These checks run after endObject, so the whole object has already been consumed. For
        // input {"title":"t"}, the error names id, because id is checked first.
        val finalId = id ?: throw Util.missingProperty("id", "id", reader)
        val finalTitle = title ?: throw Util.missingProperty("title", "title", reader)
        val finalSummary = summary ?: throw Util.missingProperty("summary", "summary", reader)
        val finalAttributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
        val finalFiles = files ?: throw Util.missingProperty("files", "files", reader)

        return SelriTiaContentData(finalId, finalTitle, finalSummary, finalAttributes, finalFiles)
    }

    override fun toJson(writer: JsonWriter, value_: SelriTiaContentData?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as the options table. Every field is non-null, so
        // each adapter is given a real value.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("summary")
        stringAdapter.toJson(writer, value_.summary)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelriTiaContentData)"
}
