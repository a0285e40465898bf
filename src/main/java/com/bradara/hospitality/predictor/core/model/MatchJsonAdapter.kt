/*
 * Converts Match objects to and from JSON objects with Moshi, handing each field to a per-type
 * adapter taken from the Moshi instance at construction. fromJson reads keys in any order into
 * local nullable variables and rejects explicit nulls for required fields. It then calls Match's
 * primary constructor, or, when user_awarded was absent, a reflective constructor that takes a bit
 * mask of omitted defaulted parameters. toJson writes all twelve keys in a fixed order. The only
 * mutable state is the cached reflective constructor, filled on first need and reused by later
 * calls.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("NAMING_CONVENTION")
internal class MatchJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Match>() {
    /**
     * The capacity 27 is the exact length of the text built: 21 characters of prefix, 5 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Match").append(')')
    }
    /**
     * selectName returns the index of a matched key in this list, so this order must match the
     * when branches in fromJson: index 0 is id and index 11 is user_awarded, and reordering would
     * route values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "start_at", "status", "home_team_score_half_time", "away_team_score_half_time", "home_team_score", "away_team_score", "home_team", "away_team", "winner_team", "user_prediction", "user_awarded")

    /**
     * One Int adapter serves id and all four score fields, both when reading and when writing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * Shared by start_at and status.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.javaObjectType, emptySet(), "startAt")

    /**
     * Also used for away_team, so both team fields go through this one adapter.
     */
    private val homeTeamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.javaObjectType, emptySet(), "homeTeam")

    private val winnerTeamAdapter: JsonAdapter<Team> = moshi.adapter(Team::class.javaObjectType, emptySet(), "winnerTeam")

    private val predictionAdapter: JsonAdapter<Prediction> = moshi.adapter(Prediction::class.javaObjectType, emptySet(), "userPrediction")

    /**
     * Used only for user_awarded.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "userAwarded")

    @Volatile
    private var cachedConstructor: Constructor<Match>? = null

    public override fun fromJson(reader: JsonReader): Match {
        // Every field starts null so a key that never appeared can be told apart from one that was
        // read; required fields are checked once the object ends.
        var id: Int? = null
        var startAt: String? = null
        var status: String? = null
        var homeTeamScoreHalfTime: Int? = null
        var awayTeamScoreHalfTime: Int? = null
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var homeTeam: Team? = null
        var awayTeam: Team? = null
        var winnerTeam: Team? = null
        var userPrediction: Prediction? = null
        // Placeholder only: when user_awarded is absent this false goes to the reflective
        // constructor, which disregards it because bit 11 of the mask is still set.
        var userAwarded: Boolean = false
        // Bit 11 stays set while user_awarded has not been read
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            // If a key appears more than once, the later value overwrites the earlier one, since
            // every branch simply reassigns its variable.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: skipName consumes the name and skipValue the whole
                    // value, nested objects or arrays included, so reading resumes at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }

                // For each required field a null from the adapter becomes an unexpectedNull error
                // naming both the Kotlin property and the JSON key.
                0 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                1 -> {
                    startAt = stringAdapter.fromJson(reader)
                    if (startAt == null) {
                        throw Util.unexpectedNull("startAt", "start_at", reader)
                    }
                }

                2 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw Util.unexpectedNull("status", "status", reader)
                    }
                }

                3 -> {
                    homeTeamScoreHalfTime = intAdapter.fromJson(reader)
                    if (homeTeamScoreHalfTime == null) {
                        throw Util.unexpectedNull("homeTeamScoreHalfTime", "home_team_score_half_time", reader)
                    }
                }

                4 -> {
                    awayTeamScoreHalfTime = intAdapter.fromJson(reader)
                    if (awayTeamScoreHalfTime == null) {
                        throw Util.unexpectedNull("awayTeamScoreHalfTime", "away_team_score_half_time", reader)
                    }
                }

                5 -> {
                    homeTeamScore = intAdapter.fromJson(reader)
                    if (homeTeamScore == null) {
                        throw Util.unexpectedNull("homeTeamScore", "home_team_score", reader)
                    }
                }

                6 -> {
                    awayTeamScore = intAdapter.fromJson(reader)
                    if (awayTeamScore == null) {
                        throw Util.unexpectedNull("awayTeamScore", "away_team_score", reader)
                    }
                }

                7 -> {
                    homeTeam = homeTeamAdapter.fromJson(reader)
                    if (homeTeam == null) {
                        throw Util.unexpectedNull("homeTeam", "home_team", reader)
                    }
                }

                8 -> {
                    awayTeam = homeTeamAdapter.fromJson(reader)
                    if (awayTeam == null) {
                        throw Util.unexpectedNull("awayTeam", "away_team", reader)
                    }
                }

                9 -> {
                    // Winner team can be null
                    winnerTeam = winnerTeamAdapter.fromJson(reader)
                }

                10 -> {
                    // Prediction can be null
                    userPrediction = predictionAdapter.fromJson(reader)
                }

                11 -> {
                    userAwarded =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userAwarded", "user_awarded", reader)
                    // Clears bit 11: starting from -1 (all bits set), mask0 becomes -2049, which
                    // equals (1 shl 11).inv().
                    mask0 = mask0 and (1 shl 11).inv()
                }
            }
        }

        reader.endObject()
        // Equality with -2049 holds only when user_awarded was read. The null checks below throw
        // missingProperty for any required key that never appeared, and they smart-cast each
        // variable to non-null for the call.
        if (mask0 == (1 shl 11).inv()) {
            // Every parameter with a default was read, so the primary constructor is used
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            if (startAt == null) {
                throw Util.missingProperty("startAt", "start_at", reader)
            }
            if (status == null) {
                throw Util.missingProperty("status", "status", reader)
            }
            if (homeTeamScoreHalfTime == null) {
                throw Util.missingProperty("homeTeamScoreHalfTime", "home_team_score_half_time", reader)
            }
            if (awayTeamScoreHalfTime == null) {
                throw Util.missingProperty("awayTeamScoreHalfTime", "away_team_score_half_time", reader)
            }
            if (homeTeamScore == null) {
                throw Util.missingProperty("homeTeamScore", "home_team_score", reader)
            }
            if (awayTeamScore == null) {
                throw Util.missingProperty("awayTeamScore", "away_team_score", reader)
            }
            if (homeTeam == null) {
                throw Util.missingProperty("homeTeam", "home_team", reader)
            }
            if (awayTeam == null) {
                throw Util.missingProperty("awayTeam", "away_team", reader)
            }

            // winnerTeam and userPrediction may still be null here, whether their keys were absent
            // or held null.
            return Match(
                id = id,
                startAt = startAt,
                status = status,
                homeTeamScoreHalfTime = homeTeamScoreHalfTime,
                awayTeamScoreHalfTime = awayTeamScoreHalfTime,
                homeTeamScore = homeTeamScore,
                awayTeamScore = awayTeamScore,
                homeTeam = homeTeam,
                awayTeam = awayTeam,
                winnerTeam = winnerTeam,
                userPrediction = userPrediction,
                userAwarded = userAwarded,
            )
        }

        // user_awarded was absent: the synthetic constructor lets Match apply its default
        val localConstructor: Constructor<Match> = cachedConstructor
            ?: Match::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Team::class.java,
                Team::class.java,
                Team::class.java,
                Prediction::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

        // Arguments follow the parameter types looked up above: the twelve field values, then
        // mask0, still -1 here so bit 11 marks userAwarded as omitted, then null for the marker
        // slot. A missing required field still throws missingProperty at this point.
        return localConstructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            homeTeamScoreHalfTime ?: throw Util.missingProperty("homeTeamScoreHalfTime", "home_team_score_half_time", reader),
            awayTeamScoreHalfTime ?: throw Util.missingProperty("awayTeamScoreHalfTime", "away_team_score_half_time", reader),
            homeTeamScore ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
            awayTeamScore ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader),
            homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
            awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
            winnerTeam,
            userPrediction,
            userAwarded,
            mask0,
            null,
        )
    }

    /**
     * A null Match is not handled here and throws; the message points callers to nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The name for winner_team and user_prediction is set even when the value is null; what is
        // written then is left to their adapters and the writer.
        writer.beginObject()

        writer.name("id")
        intAdapter.toJson(writer, value_.id)

        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)

        writer.name("status")
        stringAdapter.toJson(writer, value_.status)

        writer.name("home_team_score_half_time")
        intAdapter.toJson(writer, value_.homeTeamScoreHalfTime)

        writer.name("away_team_score_half_time")
        intAdapter.toJson(writer, value_.awayTeamScoreHalfTime)

        writer.name("home_team_score")
        intAdapter.toJson(writer, value_.homeTeamScore)

        writer.name("away_team_score")
        intAdapter.toJson(writer, value_.awayTeamScore)

        writer.name("home_team")
        homeTeamAdapter.toJson(writer, value_.homeTeam)

        writer.name("away_team")
        homeTeamAdapter.toJson(writer, value_.awayTeam)

        writer.name("winner_team")
        winnerTeamAdapter.toJson(writer, value_.winnerTeam)

        writer.name("user_prediction")
        predictionAdapter.toJson(writer, value_.userPrediction)

        writer.name("user_awarded")
        booleanAdapter.toJson(writer, value_.userAwarded)

        writer.endObject()
    }
}
