/*
 * Converts InvitedIn to and from a JSON object with string keys teamId and competitionCode, using
 * one String adapter from Moshi for both. fromJson skips unknown keys and keeps the last value of
 * a repeated key. It throws if either key is null or absent. toJson writes both keys in that
 * order.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InvitedInJsonAdapter(moshi: Moshi) : JsonAdapter<InvitedIn>() {
    /**
     * Position in this list is what selectName returns: teamId 0, competitionCode 1, and other
     * names -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "competitionCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "teamId")

    /**
     * 31 is the exact result length: 21 for "GeneratedJsonAdapter(", 9 for InvitedIn and 1 for
     * ")".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(")
        append("InvitedIn")
        append(')')
    }

    public override fun fromJson(reader: JsonReader): InvitedIn {
        reader.beginObject()

        var teamId: String? = null
        var competitionCode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    teamId = stringAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while a key that is never seen fails only
                    // at construction below.
                    if (teamId == null) {
                        throw Util.unexpectedNull("teamId", "teamId", reader)
                    }
                }
                1 -> {
                    competitionCode = stringAdapter.fromJson(reader)
                    if (competitionCode == null) {
                        throw Util.unexpectedNull("competitionCode", "competitionCode", reader)
                    }
                }
            }
        }
        reader.endObject()

        return InvitedIn(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            competitionCode = competitionCode ?: throw Util.missingProperty("competitionCode", "competitionCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, invitedIn: InvitedIn?) {
        // A null InvitedIn throws rather than being written as JSON null.
        if (invitedIn == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        stringAdapter.toJson(writer, invitedIn.teamId)
        writer.name("competitionCode")
        stringAdapter.toJson(writer, invitedIn.competitionCode)
        writer.endObject()
    }
}
