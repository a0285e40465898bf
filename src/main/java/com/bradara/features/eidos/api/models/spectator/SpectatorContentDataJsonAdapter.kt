/*
 * Reads and writes SpectatorContentData JSON with Moshi's streaming reader and writer. The
 * constructor gets one delegate adapter per field from the given Moshi. fromJson matches each
 * object key against options by index and collects the values in locals. It builds the data class
 * once the object ends. id, attributes and files are required, while links may be null or absent.
 * toJson writes only the four constructor fields, so the computed properties of
 * SpectatorContentData never reach the output.
 */
package com.bradara.features.eidos.api.models.spectator

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.features.eidos.api.models.Files
import com.bradara.features.eidos.api.models.PageLink

class SpectatorContentDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SpectatorContentData>() {
    /**
     * Positions 0 to 3 here are the branch numbers in fromJson, so reordering these names changes
     * which field each value lands in.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "attributes", "files", "links")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<SpectatorDataAttributes> =
        moshi.adapter(
            SpectatorDataAttributes::class.java,
            emptySet(),
            "attributes",
        )

    /**
     * Built as a parameterized type so that Moshi resolves the adapter for Files of
     * SpectatorDataDocument and not for a raw Files.
     */
    private val filesAdapter: JsonAdapter<Files<SpectatorDataDocument>> =
        moshi.adapter(
            Types.newParameterizedType(
                Files::class.java,
                SpectatorDataDocument::class.java,
            ),
            emptySet(),
            "files",
        )

    private val linksAdapter: JsonAdapter<PageLink?> =
        moshi.adapter(PageLink::class.java, emptySet(), "links")

    /**
     * Capacity 42 is the exact length of the appended text: 21 characters for the prefix with its
     * opening parenthesis, 20 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        StringBuilder(42).append("GeneratedJsonAdapter(SpectatorContentData)").toString()

    override fun fromJson(reader: JsonReader): SpectatorContentData? {
        var id: String? = null
        var attributes: SpectatorDataAttributes? = null
        var files: Files<SpectatorDataDocument>? = null
        var links: PageLink? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key gives -1, and its name and whole value are skipped so that
                    // extra fields do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails at once, and a repeated key
                // overwrites the earlier value.
                0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> attributes = attributesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("attributes", "attributes", reader)

                2 -> files = filesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("files", "files", reader)

                // links has no null check, so an explicit null and an absent key both leave it
                // null.
                3 -> links = linksAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A required field still unset after the object ends means its key never appeared, and it
        // is reported as a missing property, not an unexpected null.
        return SpectatorContentData(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            links = links,
        )
    }

    override fun toJson(writer: JsonWriter, value: SpectatorContentData?) {
        // Writing needs a non-null value, and null is rejected before anything is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options list.
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value.attributes)
        writer.name("files")
        filesAdapter.toJson(writer, value.files)
        writer.name("links")
        linksAdapter.toJson(writer, value.links)
        writer.endObject()
    }
}
