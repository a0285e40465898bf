/*
 * Converts RoundParticipants to and from JSON with Moshi, using the keys round and teams. Each
 * value goes to an adapter that is fetched once from the Moshi instance in the constructor.
 * fromJson keeps the values in locals while it walks the object and builds the data class only at
 * the end. As a result, a missing or null round fails, while teams may be absent.
 */
package com.bradara.android.core.api.rounds.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.common.datamodels.general.Round

class RoundParticipantsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoundParticipants>() {
    /**
     * The key order sets the indexes that selectName returns: 0 is round and 1 is teams.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "round",
            "teams",
        )
    private val roundAdapter: JsonAdapter<Round?> =
        moshi.adapter(Round::class.java, emptySet(), "round")
    private val teamsAdapter: JsonAdapter<List<Team>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, Team::class.java),
            emptySet(),
            "teams",
        )

    override fun fromJson(
        reader: JsonReader,
    ): RoundParticipants {
        var round: Round? = null
        var teams: List<Team>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. If a key repeats, the
            // later value overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for round raises a JsonDataException here. A round key
                // that is absent altogether is caught after the loop instead.
                0 ->
                    round =
                        this.roundAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "round",
                                "round",
                                reader,
                            )
                // teams keeps whatever the adapter returns, including null, and stays null if the
                // key never appears.
                1 -> teams = teamsAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RoundParticipants(
            round = round ?: throw Util.missingProperty("round", "round", reader),
            teams = teams,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RoundParticipants?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("round")
        roundAdapter.toJson(writer, value.round)
        writer.name("teams")
        teamsAdapter.toJson(writer, value.teams)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("RoundParticipants").append(')')
    }
}
