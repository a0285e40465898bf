/*
 * Converts WebContainerNode to and from a JSON object with six required, non-null keys. fromJson
 * dispatches each key through the options table into a local holder and skips unknown keys. After
 * the object closes, it checks that every key was present and then calls the constructor. The
 * node's derived values are computed from the parsed files and attributes during that call. toJson
 * writes only the six constructor fields, in fixed order, delegating nested objects to adapters
 * fetched from Moshi once, at construction.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebContainerNodeJsonAdapter(moshi: Moshi) : JsonAdapter<WebContainerNode>() {
    /**
     * These indexes are what the when branches in fromJson match on, so the order here and the
     * branch numbers must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description", "attributes", "files", "sys")

    /**
     * Shared by id, title and description; the "id" argument only names the field for Moshi's
     * reporting.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val attributesAdapter: JsonAdapter<ArticleDetailNodeAttributes> =
        moshi.adapter(ArticleDetailNodeAttributes::class.java,
            emptySet(),
            "attributes")

    /**
     * Files is generic, so the adapter is looked up with a parameterized type that carries
     * ArticleDetailDocument; the cast only restates that type for the field.
     */
    @Suppress("UNCHECKED_CAST")
    private val filesAdapter: JsonAdapter<Files<ArticleDetailDocument>?> =
        moshi.adapter<Files<ArticleDetailDocument>?>(
            Types.newParameterizedType(
                Files::class.java, ArticleDetailDocument::class.java
            ),
            emptySet(),
            "files"
        ) as JsonAdapter<Files<ArticleDetailDocument>?>

    private val sysAdapter: JsonAdapter<NodesSys> =
        moshi.adapter(NodesSys::class.java, emptySet(), "sys")

    /**
     * Keys may arrive in any order. An explicit JSON null for a known key throws at once through
     * Util.unexpectedNull, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): WebContainerNode {
        var id: String? = null
        var title: String? = null
        var description: String? = null
        var attributes: ArticleDetailNodeAttributes? = null
        var files: Files<ArticleDetailDocument>? = null
        var sys: NodesSys? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                    "id",
                    reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title",
                    reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "description", "description", reader)
                3 -> attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attributes", "attributes", reader)
                4 -> files = filesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("files",
                    "files",
                    reader)
                5 -> sys = sysAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sys",
                    "sys",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value of an unknown key is skipped whole, including any nested object or
                    // array, so the reader stays positioned at the next name.
                    reader.skipValue()
                }
            }
        }
        // Only after the object is closed can absence be told apart from "not yet read". For
        // example, a node without "sys" throws missingProperty here.
        reader.endObject()
        // Construction also evaluates the class's derived values, such as document, summary and
        // leadPhoto, so they are fixed from the parsed files and attributes at this point.
        return WebContainerNode(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description",
                "description",
                reader),
            attributes = attributes ?: throw Util.missingProperty("attributes",
                "attributes",
                reader),
            files = files ?: throw Util.missingProperty("files", "files", reader),
            sys = sys ?: throw Util.missingProperty("sys", "sys", reader)
        )
    }

    /**
     * Throws on null unless wrapped with nullSafe(). Derived values such as document and summary
     * are not written, so only the six keys read by fromJson appear.
     */
    override fun toJson(writer: JsonWriter, value_: WebContainerNode?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.name("sys")
        sysAdapter.toJson(writer, value_.sys)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact result length: 21 prefix characters, 16 for "WebContainerNode"
     * and 1 for ')'.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("WebContainerNode").append(')')
    }
}
