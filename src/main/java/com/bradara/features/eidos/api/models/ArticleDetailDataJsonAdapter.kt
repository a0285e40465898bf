/*
 * Converts ArticleDetailData to and from a JSON object by routing each key through selectName to a
 * per-type Moshi adapter created once in the constructor. fromJson gathers values into nullable
 * locals and skips unknown keys. Only after endObject does it check that every required field was
 * seen, and then it calls the constructor. links and pubInfo are the only optional fields. toJson
 * writes all eight keys in a fixed order and passes the optional values to their adapters even
 * when they are null.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailDataJsonAdapter(moshi: Moshi) : JsonAdapter<ArticleDetailData>() {
    /**
     * The position of each name here is the index matched in fromJson's when branches, so
     * reordering this list requires renumbering them. "foreignId" is the JSON name for trackingId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "description", "foreignId", "attributes", "files", "links", "title", "pubInfo")
    /**
     * One adapter is shared by id, description, foreignId and title, since all four are non-null
     * Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val attributesAdapter: JsonAdapter<Attributes> = moshi.adapter(Attributes::class.java, emptySet(), "attributes")
    private val filesAdapter: JsonAdapter<Files<ArticleDetailDocument>> = moshi.adapter(Types.newParameterizedType(Files::class.java, ArticleDetailDocument::class.java), emptySet(), "files")
    private val linksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java, emptySet(), "links")
    private val pubInfoAdapter: JsonAdapter<PubInfo?> = moshi.adapter(PubInfo::class.java, emptySet(), "pubInfo")
    override fun fromJson(reader: JsonReader) : ArticleDetailData? {
        reader.beginObject()
        // Every local starts null. A required one still null after the loop means its key was
        // absent, because an explicit null throws inside the loop.
        var id: String? = null
        var description: String? = null
        var trackingId: String? = null
        var attributes: Attributes? = null
        var files: Files<ArticleDetailDocument>? = null
        var links: Links? = null
        var title: String? = null
        var pubInfo: PubInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value, so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) throw Util.unexpectedNull("description", "description", reader)
                }

                2 -> {
                    trackingId = stringAdapter.fromJson(reader)
                    // Util.unexpectedNull takes the Kotlin property name first and the JSON key
                    // second; this is why trackingId and foreignId differ here.
                    if (trackingId == null) throw Util.unexpectedNull("trackingId", "foreignId", reader)
                }

                3 -> {
                    attributes = attributesAdapter.fromJson(reader)
                    if (attributes == null) throw Util.unexpectedNull("attributes", "attributes", reader)
                }

                4 -> {
                    files = filesAdapter.fromJson(reader)
                    if (files == null) throw Util.unexpectedNull("files", "files", reader)
                }

                5 -> {
                    // No null check: links is optional, so a JSON null or a missing key leaves it
                    // null. pubInfo below follows the same rule.
                    links = linksAdapter.fromJson(reader)
                }

                6 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) throw Util.unexpectedNull("title", "title", reader)
                }

                7 -> {
                    pubInfo = pubInfoAdapter.fromJson(reader)
                }
            }
        }
        // The required-field checks run after endObject, so the whole object is consumed first.
        // For example, a body with only id and title fails on description, the first missing field
        // in this order.
        reader.endObject()
        if (id == null) throw Util.missingProperty("id", "id", reader)
        if (description == null) throw Util.missingProperty("description", "description", reader)
        if (trackingId == null) throw Util.missingProperty("trackingId", "foreignId", reader)
        if (attributes == null) throw Util.missingProperty("attributes", "attributes", reader)
        if (files == null) throw Util.missingProperty("files", "files", reader)
        if (title == null) throw Util.missingProperty("title", "title", reader)
        return ArticleDetailData(id, description, trackingId, attributes, files, links, title, pubInfo)
    }

    override fun toJson(writer: JsonWriter, value_ : ArticleDetailData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options list, with trackingId under
        // "foreignId", so fromJson can read the output back.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("foreignId")
        stringAdapter.toJson(writer, value_.trackingId)
        writer.name("attributes")
        attributesAdapter.toJson(writer, value_.attributes)
        writer.name("files")
        filesAdapter.toJson(writer, value_.files)
        writer.name("links")
        linksAdapter.toJson(writer, value_.links)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("pubInfo")
        pubInfoAdapter.toJson(writer, value_.pubInfo)
        writer.endObject()
    }

    override fun toString() : String = buildString(39) { append("GeneratedJsonAdapter(ArticleDetailData)") }
}
