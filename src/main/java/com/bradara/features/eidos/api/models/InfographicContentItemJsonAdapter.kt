/*
 * Reads and writes InfographicContentItem as a JSON object with a single figure key that holds an
 * array of Figure objects. The list adapter is resolved once from Moshi and is used in both
 * directions. Any other key is skipped on read.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class InfographicContentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InfographicContentItem>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "figure"
    )

    /**
     * The parameterized List<Figure> type makes Moshi supply a collection adapter that reads each
     * element through its Figure adapter.
     */
    private val figureAdapter: JsonAdapter<List<Figure>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            Figure::class.java
        ), emptySet(),
        "figure"
    )

    override fun fromJson(reader: JsonReader): InfographicContentItem {
        var figure: List<Figure>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> figure = this.figureAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "figure",
                    "figure", reader
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent figure key throws missingProperty here. A figure set to null has already
        // thrown unexpectedNull in the loop. An empty array is accepted.
        return InfographicContentItem(
            figure = figure ?: throw Util.missingProperty("figure", "figure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InfographicContentItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("figure")
        this.figureAdapter.toJson(writer, value.figure)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InfographicContentItem)"
}
