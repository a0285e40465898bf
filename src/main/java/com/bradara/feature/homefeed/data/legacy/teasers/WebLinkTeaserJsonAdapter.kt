/*
 * Reads and writes a WebLinkTeaser as a JSON object with two string fields, competitionId and id,
 * through Moshi's String adapters. Reading gathers the fields into locals, then builds a default
 * WebLinkTeaser and overwrites only what the JSON supplied. Writing always emits both names.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi JSON adapter for [WebLinkTeaser].
 */
class WebLinkTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<WebLinkTeaser>() {

    /**
     * The name order here fixes the indices that selectName returns: 0 is competitionId, 1 is id
     * and -1 is any other name.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("competitionId", "id")

    private val competitionIdAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): WebLinkTeaser {
        var id: String? = null
        var competitionId: String? = null
        // Tells an explicit JSON null for competitionId apart from an absent key, because only a
        // present key, even one holding null, overwrites the default.
        var isCompetitionIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    isCompetitionIdSet = true
                }
                1 -> {
                    // A present id holding JSON null fails the read with a JsonDataException
                    // naming the path, while competitionId accepts null.
                    id = idAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val result = WebLinkTeaser()
        if (isCompetitionIdSet) {
            result.competitionId = competitionId
        }
        // An absent id keeps whatever the WebLinkTeaser constructor set; for example,
        // {"competitionId":"c1"} yields the default id with competitionId c1.
        result.id = id ?: result.id
        return result
    }

    override fun toJson(writer: JsonWriter, value_: WebLinkTeaser?) {
        val value = value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value.competitionId)
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(WebLinkTeaser)"
    }
}
