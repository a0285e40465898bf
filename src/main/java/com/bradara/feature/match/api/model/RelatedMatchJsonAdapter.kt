/*
 * Converts a RelatedMatch to and from JSON, routing each of its eight keys to a Moshi adapter for
 * the property's type. fromJson gathers values into nullable locals as keys arrive in any order.
 * It then requires awayTeam, homeTeam, id, kickOffTime and type, and leaves score, winner and
 * status null when they are absent or null. toJson writes all eight keys in the order of the
 * options list and refuses a null match.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class RelatedMatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RelatedMatch>() {
    /**
     * Positions in this list are the indexes selectName returns and the when branches in fromJson
     * match: 0 is awayTeam through 7 is status, with -1 for unknown keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "awayTeam",
        "homeTeam",
        "id",
        "kickOffTime",
        "score",
        "type",
        "winner",
        "status",
    )

    /**
     * One Team adapter serves both awayTeam and homeTeam; the awayTeam name passed here only
     * labels lookup errors.
     */
    private val teamAdapter: JsonAdapter<Team> =
        moshi.adapter(
            Team::class.java,
            emptySet(),
            "awayTeam",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )

    private val kickOffTimeAdapter: JsonAdapter<KickOffTime> =
        moshi.adapter(
            KickOffTime::class.java,
            emptySet(),
            "kickOffTime",
        )

    /**
     * This adapter, like the winner and status adapters below, is typed nullable to match an
     * optional property, and its fromJson result is stored without a null check.
     */
    private val scoreWrapperAdapter: JsonAdapter<ScoreWrapper?> =
        moshi.adapter(
            ScoreWrapper::class.java,
            emptySet(),
            "score",
        )

    private val matchTypeAdapter: JsonAdapter<MatchType> =
        moshi.adapter(
            MatchType::class.java,
            emptySet(),
            "type",
        )

    private val winnerWrapperAdapter: JsonAdapter<WinnerWrapper?> =
        moshi.adapter(
            WinnerWrapper::class.java,
            emptySet(),
            "winner",
        )

    private val matchStatusAdapter: JsonAdapter<MatchStatus?> =
        moshi.adapter(
            MatchStatus::class.java,
            emptySet(),
            "status",
        )

    override fun fromJson(reader: JsonReader): RelatedMatch {
        reader.beginObject()
        var awayTeam: Team? = null
        var homeTeam: Team? = null
        var id: String? = null
        var kickOffTime: KickOffTime? = null
        var score: ScoreWrapper? = null
        var type: MatchType? = null
        var winner: WinnerWrapper? = null
        var status: MatchStatus? = null

        // Keys can arrive in any order, and a repeated key replaces the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For required fields an explicit null throws unexpectedNull at once, for example
                // {"id":null}, whereas an omitted key is only noticed after the loop.
                0 -> awayTeam =
                    teamAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("awayTeam", "awayTeam", reader)
                1 -> homeTeam =
                    teamAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homeTeam", "homeTeam", reader)
                2 -> id =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                3 -> kickOffTime =
                    kickOffTimeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("kickOffTime", "kickOffTime", reader)

                // Either {"score":null} or having no score key at all yields score = null; the
                // same holds for winner and status.
                4 -> score = scoreWrapperAdapter.fromJson(reader)
                5 -> type =
                    matchTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)

                6 -> winner = winnerWrapperAdapter.fromJson(reader)
                7 -> status = matchStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, nested objects or arrays included, so
                    // the reader lands on the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before the required checks run, so an object lacking homeTeam is
        // read to its end and then fails with missingProperty naming homeTeam.
        reader.endObject()
        return RelatedMatch(
            awayTeam = awayTeam
                ?: throw Util.missingProperty("awayTeam", "awayTeam", reader),
            homeTeam = homeTeam
                ?: throw Util.missingProperty("homeTeam", "homeTeam", reader),
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            kickOffTime = kickOffTime
                ?: throw Util.missingProperty("kickOffTime", "kickOffTime", reader),
            score = score,
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            winner = winner,
            status = status,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: RelatedMatch?,
    ) {
        // A null match throws; wrap the adapter with nullSafe() to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written in the same order as the options list, and the nullable score, winner
        // and status are passed to their adapters even when null.
        writer.beginObject()
        writer.name("awayTeam")
        teamAdapter.toJson(writer, value_.awayTeam)
        writer.name("homeTeam")
        teamAdapter.toJson(writer, value_.homeTeam)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("kickOffTime")
        kickOffTimeAdapter.toJson(writer, value_.kickOffTime)
        writer.name("score")
        scoreWrapperAdapter.toJson(writer, value_.score)
        writer.name("type")
        matchTypeAdapter.toJson(writer, value_.type)
        writer.name("winner")
        winnerWrapperAdapter.toJson(writer, value_.winner)
        writer.name("status")
        matchStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming RelatedMatch, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RelatedMatch)"
}
