/*
 * Converts a PageItem to and from a JSON object with the keys id, title, content, image,
 * mobile_image and sort. fromJson fills one local per key, skips unknown keys, and requires id,
 * title and sort before calling the constructor. toJson names every key in the same fixed order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PageItem>() {
    /**
     * Branch numbers in fromJson are positions in this list, so mobile_image is branch 4.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "content",
            "image",
            "mobile_image",
            "sort",
        )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    /**
     * Shared by the three optional text fields content, image and mobile_image; unlike
     * stringAdapter, its null result is accepted.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PageItem)") }

    override fun fromJson(reader: JsonReader): PageItem {
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var content: String? = null
        var image: String? = null
        var mobileImage: String? = null
        var sort: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                2 -> content = nullableStringAdapter.fromJson(reader)
                3 -> image = nullableStringAdapter.fromJson(reader)
                4 -> mobileImage = nullableStringAdapter.fromJson(reader)
                5 -> sort = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sort", "sort", reader)
            }
        }
        reader.endObject()

        // A missing required key throws missingProperty, so {"id":5,"title":"a"} fails on sort,
        // while absent content, image or mobile_image simply stay null.
        id ?: throw Util.missingProperty("id", "id", reader)
        title ?: throw Util.missingProperty("title", "title", reader)
        sort ?: throw Util.missingProperty("sort", "sort", reader)

        return PageItem(id, title, content, image, mobileImage, sort)
    }

    override fun toJson(
        writer: JsonWriter,
        value: PageItem?,
    ) {
        // Writing a null PageItem is rejected up front; callers needing null output wrap this
        // adapter with nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        // Null optional fields are passed on to the writer, whose serializeNulls setting decides
        // whether the key is emitted.
        nullableStringAdapter.toJson(writer, value.content)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("mobile_image")
        nullableStringAdapter.toJson(writer, value.mobileImage)
        writer.name("sort")
        intAdapter.toJson(writer, value.sort)
        writer.endObject()
    }
}
