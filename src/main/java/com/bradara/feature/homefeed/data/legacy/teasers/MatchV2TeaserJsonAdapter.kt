/*
 * Reads and writes a MatchV2Teaser as a JSON object with competitionId and id keys through Moshi.
 * fromJson starts from a default-constructed MatchV2Teaser and overwrites only the fields the JSON
 * supplies, while toJson always writes both keys in a fixed order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchV2TeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MatchV2Teaser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("competitionId", "id")

    private val competitionIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "competitionId")

    private val idAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MatchV2Teaser {
        var competitionId: String? = null
        var idContentType0: String? = null
        // Tells an explicit null competitionId apart from an absent key: only when the key appears
        // does the parsed value, null included, replace the default.
        var competitionId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId_set = true
                }
                // A JSON null id throws the exception built by Util.unexpectedNull, while an
                // absent id leaves whatever the constructor set.
                1 -> idContentType0 = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MatchV2Teaser().apply { if (competitionId_set) this.competitionId = competitionId
            this.id = idContentType0 ?: this.id }
    }

    override fun toJson(writer: JsonWriter, value_: MatchV2Teaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        idAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * Capacity 35 fits the text exactly: a 21-character prefix, the 13-character class name and
     * one parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("MatchV2Teaser").append(')')
    }
}
