/*
 * Reads and writes a SelriTiaContentJsonData, an object whose single required key "article" is
 * handed to the SelritiaPostElements adapter. Unknown keys are skipped.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelriTiaContentJsonDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SelriTiaContentJsonData>() {
    /**
     * This is a single-entry table, so selectName yields 0 for "article" and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("article")

    private val articleAdapter: JsonAdapter<SelritiaPostElements> =
        moshi.adapter(SelritiaPostElements::class.java, emptySet(), "article")

    override fun fromJson(reader: JsonReader): SelriTiaContentJsonData? {
        reader.beginObject()

        var article: SelritiaPostElements? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // "article": null is rejected at once, with the reader's current path in the
                // error. A later duplicate key replaces the earlier value.
                0 -> article =
                    articleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("article", "article", reader)
            }
        }

        reader.endObject()
        return SelriTiaContentJsonData(
            article = article ?: throw Util.missingProperty("article", "article", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: SelriTiaContentJsonData?) {
        // A null root value is refused; callers writing nullable values must wrap this adapter
        // with nullSafe(), as the message says.
        if (data == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("article")
        articleAdapter.toJson(writer, data.article)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelriTiaContentJsonData)"
}
