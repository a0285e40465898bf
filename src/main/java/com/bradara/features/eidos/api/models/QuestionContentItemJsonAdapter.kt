/*
 * Reads and writes QuestionContentItem as a JSON object holding one required string under "_html".
 * fromJson skips any other key and keeps the last "_html" value. It fails both when that value is
 * JSON null and when the key never appears, and toJson writes the single key back.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class QuestionContentItemJsonAdapter(moshi: Moshi) : JsonAdapter<QuestionContentItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("_html")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "html")

    override fun fromJson(reader: JsonReader): QuestionContentItem {
        reader.beginObject()
        var html: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null fails at once, so html never holds a read null, and the check after
                // the loop only catches an absent key.
                0 -> html = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
            }
        }
        reader.endObject()
        return QuestionContentItem(
            html = html ?: throw Util.missingProperty("html", "_html", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: QuestionContentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_html")
        stringAdapter.toJson(writer, value_.html)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(QuestionContentItem)"
}
