/*
 * Reads and writes RelevancyGroupStandingsTeaser as a JSON object with groupId, competitionId and
 * id through Moshi. fromJson builds the teaser with its no-argument constructor and then assigns
 * only the values it found, so absent keys keep the class defaults. toJson always writes all three
 * keys.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelevancyGroupStandingsTeaserJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelevancyGroupStandingsTeaser>() {
    private val options: JsonReader.Options = JsonReader.Options.of("groupId", "competitionId", "id")

    /**
     * This String adapter is also reused for id in both directions.
     */
    private val groupIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "groupId")

    private val competitionIdAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "competitionId")

    override fun fromJson(reader: JsonReader): RelevancyGroupStandingsTeaser {
        var groupId: String? = null
        var competitionId: String? = null
        var idContentType0: String? = null
        // Records whether competitionId appeared, so an explicit null overwrites the default but
        // an absent key does not.
        var competitionId_set = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for groupId or id throws the exception from Util.unexpectedNull. An
                // absent key only keeps the default, so groupId would stay empty.
                0 -> groupId = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                1 -> {
                    competitionId = competitionIdAdapter.fromJson(reader)
                    competitionId_set = true
                }
                2 -> idContentType0 = groupIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RelevancyGroupStandingsTeaser().apply { this.groupId = groupId ?: this.groupId
            if (competitionId_set) this.competitionId = competitionId
            this.id = idContentType0 ?: this.id }
    }

    override fun toJson(writer: JsonWriter, value_: RelevancyGroupStandingsTeaser?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("groupId")
        groupIdAdapter.toJson(writer, value_.groupId)
        writer.name("competitionId")
        competitionIdAdapter.toJson(writer, value_.competitionId)
        writer.name("id")
        groupIdAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 51 is the exact length: the 21-character prefix, the 29-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RelevancyGroupStandingsTeaser").append(')')
    }
}
