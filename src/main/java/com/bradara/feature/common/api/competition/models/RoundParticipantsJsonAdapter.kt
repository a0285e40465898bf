/*
 * Reads and writes RoundParticipants as a JSON object with two required keys, round and teams.
 * Each value goes through an adapter looked up from Moshi once at construction; the teams adapter
 * is built for the parameterized List<Team> type. Unknown keys are skipped, and a null or missing
 * value for either key throws.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class RoundParticipantsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RoundParticipants>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "round", "teams"
    )

    private val roundAdapter: JsonAdapter<Round> = moshi.adapter(
        Round::class.java, emptySet(), "round"
    )

    /**
     * Types.newParameterizedType keeps the element type, so the lookup returns a list adapter that
     * decodes each element as a Team rather than as an untyped value.
     */
    private val teamsAdapter: JsonAdapter<List<Team>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java, Team::class.java
        ), emptySet(), "teams"
    )

    override fun toString(): String {
        // Capacity 39 is the exact result length: 21 for the prefix, 17 for RoundParticipants and
        // 1 for the parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("RoundParticipants").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): RoundParticipants? {
        reader.beginObject()
        var round: Round? = null
        var teams: List<Team>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    round = roundAdapter.fromJson(reader)
                    if (round == null) {
                        throw Util.unexpectedNull(
                            "round", "round", reader
                        )
                    }
                }

                1 -> {
                    // An empty array is accepted, since only a null list is rejected.
                    teams = teamsAdapter.fromJson(reader)
                    if (teams == null) {
                        throw Util.unexpectedNull(
                            "teams", "teams", reader
                        )
                    }
                }
            }
        }
        reader.endObject()
        // Presence can only be judged once every key has been read, which is why these checks
        // follow endObject.
        if (round == null) {
            throw Util.missingProperty(
                "round", "round", reader
            )
        }
        if (teams == null) {
            throw Util.missingProperty(
                "teams", "teams", reader
            )
        }
        return RoundParticipants(
            round,
            teams
        )
    }

    override fun toJson(writer: JsonWriter, value: RoundParticipants?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both keys are always written, round first.
        writer.beginObject()
        writer.name("round")
        roundAdapter.toJson(writer, value.round)
        writer.name("teams")
        teamsAdapter.toJson(writer, value.teams)
        writer.endObject()
    }
}
