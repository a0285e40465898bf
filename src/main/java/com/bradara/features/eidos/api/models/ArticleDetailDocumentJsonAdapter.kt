/*
 * Converts ArticleDetailDocument to and from JSON with Moshi by handing each list field to its own
 * list adapter, built once when the adapter is constructed. fromJson walks the object's keys,
 * matching them by position in options and skipping unknown ones. Only after endObject does it
 * check that mediagroup and _elements appeared. headgroup, content and linkgroup may be absent or
 * null, and toJson writes all five keys in a fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ArticleDetailDocumentJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ArticleDetailDocument>() {
    /**
     * selectName returns the index of a name in this list, so the when branches 0 to 4 in fromJson
     * must stay in this order; reordering it would send values to the wrong adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("headgroup", "content", "mediagroup", "linkgroup", "_elements")
    private val listOfHeadItemAdapter: JsonAdapter<List<HeadItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, HeadItem::class.java),
            emptySet(),
            "headgroup",
        )
    private val listOfContentItemAdapter: JsonAdapter<List<ContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ContentItem::class.java),
            emptySet(),
            "content",
        )
    /**
     * The type is not nullable because mediagroup is required; a JSON null here is rejected in
     * fromJson rather than stored.
     */
    private val listOfPhotoContentItemAdapter: JsonAdapter<List<PhotoContentItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
            emptySet(),
            "mediagroup",
        )
    private val listOfLinkContentItemAdapter: JsonAdapter<List<LinkContentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, LinkContentItem::class.java),
            emptySet(),
            "linkgroup",
        )
    /**
     * The last argument is the property name elements, while the JSON key used in options and
     * toJson is _elements.
     */
    private val listOfElementsItemAdapter: JsonAdapter<List<ElementsItem>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ElementsItem::class.java),
            emptySet(),
            "elements",
        )

    override fun fromJson(reader: JsonReader): ArticleDetailDocument {
        reader.beginObject()
        var headGroup: List<HeadItem>? = null
        var content: List<ContentItem>? = null
        var mediaGroup: List<PhotoContentItem>? = null
        var linkGroup: List<LinkContentItem>? = null
        var elements: List<ElementsItem>? = null
        // A key repeated in the input is read again and its last value wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> headGroup = listOfHeadItemAdapter.fromJson(reader)
                1 -> content = listOfContentItemAdapter.fromJson(reader)
                // An explicit "mediagroup": null fails at once, while a missing key is caught only
                // after the loop.
                2 ->
                    mediaGroup =
                        listOfPhotoContentItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("mediagroup", "mediagroup", reader)
                3 -> linkGroup = listOfLinkContentItemAdapter.fromJson(reader)
                4 ->
                    elements =
                        listOfElementsItemAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("elements", "_elements", reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays aligned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input {"_elements": []}, mediaGroup is still null here, so this throws
        // missingProperty before elements is checked.
        if (mediaGroup == null) throw Util.missingProperty("mediagroup", "mediagroup", reader)
        if (elements == null) throw Util.missingProperty("elements", "_elements", reader)
        return ArticleDetailDocument(headGroup, content, mediaGroup, linkGroup, elements)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ArticleDetailDocument?,
    ) {
        // A null document is refused; callers that need null output must use the nullSafe wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("headgroup")
        listOfHeadItemAdapter.toJson(writer, value_.headgroup)
        writer.name("content")
        listOfContentItemAdapter.toJson(writer, value_.content)
        writer.name("mediagroup")
        listOfPhotoContentItemAdapter.toJson(writer, value_.mediagroup)
        writer.name("linkgroup")
        listOfLinkContentItemAdapter.toJson(writer, value_.linkgroup)
        // The key written is _elements, matching options, so that output from toJson can be read
        // back by fromJson.
        writer.name("_elements")
        listOfElementsItemAdapter.toJson(writer, value_.elements)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ArticleDetailDocument)"
}
