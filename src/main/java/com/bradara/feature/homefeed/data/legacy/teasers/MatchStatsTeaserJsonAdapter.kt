/*
 * Reads and writes MatchStatsTeaser as a JSON object holding only competitionId and id. fromJson
 * collects both keys, builds the teaser with its no-argument constructor and then copies the
 * collected values onto it, so the constructor never receives them. toJson writes both keys in
 * that same order.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MatchStatsTeaserJsonAdapter(moshi: Moshi) : JsonAdapter<MatchStatsTeaser>() {

    /**
     * Index 0 is competitionId and index 1 is id in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "competitionId",
        "id")

    private val competitionIdAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "competitionId")

    private val idAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MatchStatsTeaser {
        var competitionId: String? = null
        // Lets an explicit null competitionId replace the default, while a missing key leaves it
        // as it was.
        var competitionId_set = false
        var id: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId_set = true
                }
                1 -> {
                    // Unlike competitionId, id rejects a JSON null.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No key is required, so an empty object {} yields a teaser with its default competitionId
        // and id.
        return MatchStatsTeaser()
            .apply {
            this.competitionId = if (competitionId_set) competitionId else this.competitionId
            this.id = id ?: this.id
        }
    }

    override fun toJson(writer: JsonWriter, value_: MatchStatsTeaser?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(MatchStatsTeaser)"
    }
}
