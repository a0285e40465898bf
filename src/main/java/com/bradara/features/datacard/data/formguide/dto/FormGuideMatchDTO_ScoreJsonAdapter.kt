/*
 * Reads and writes FormGuideMatchDTO.Score as a JSON object whose only required key is "total".
 * The ScoreGroup adapter from Moshi handles the contents of "total".
 */
package com.bradara.features.datacard.data.formguide.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FormGuideMatchDTO_ScoreJsonAdapter(moshi: Moshi) : JsonAdapter<FormGuideMatchDTO.Score>() {

    private val options: JsonReader.Options = JsonReader.Options.of("total")
    /**
     * Obtained from Moshi, so the shape of the nested "total" object is whatever that ScoreGroup
     * adapter reads and writes.
     */
    private val scoreGroupAdapter: JsonAdapter<FormGuideMatchDTO.Score.ScoreGroup> = moshi.adapter(FormGuideMatchDTO.Score.ScoreGroup::class.java, emptySet(), "total")

    override fun fromJson(reader: JsonReader): FormGuideMatchDTO.Score? {
        reader.beginObject()
        var total: FormGuideMatchDTO.Score.ScoreGroup? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A present but null "total" is rejected immediately as an unexpected null.
                0 -> total = scoreGroupAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
            }
        }
        reader.endObject()

        // Reached with total still null only when "total" was absent, which is reported as a
        // missing property.
        return total?.let { FormGuideMatchDTO.Score(it) } ?: throw Util.missingProperty("total", "total", reader)
    }

    /**
     * Null is refused; nullable scores need nullSafe().
     */
    override fun toJson(writer: JsonWriter, score: FormGuideMatchDTO.Score?) {
        if (score == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        score.let { s ->
            writer.beginObject()
            writer.name("total")
            scoreGroupAdapter.toJson(writer, s.total)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(FormGuideMatchDTO.Score)"
}
