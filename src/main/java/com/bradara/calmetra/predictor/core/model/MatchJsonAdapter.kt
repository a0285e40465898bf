/*
 * Converts a Match to and from a JSON object with snake_case keys; fromJson reads names through
 * one Options table and toJson writes them in the same order. Reading stores each value in a
 * local, throws through Util when a required key is missing or holds JSON null, and then builds
 * Match through its constructor. Home and away team, prediction types and both predictions are
 * then assigned as properties, so an absent key keeps whatever value Match already holds. The
 * value adapters held in fields come from the Moshi passed in and serve both directions.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MatchJsonAdapter(moshi: Moshi) : JsonAdapter<Match>() {

    /**
     * The order of these keys sets the index that selectName returns, and each branch in fromJson
     * is tied to that index; for example "status" is third and is handled by branch 2. Inserting
     * or reordering a key means renumbering the branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "winner_team_id",
        "status",
        "home_team_score",
        "away_team_score",
        "home_team_pen_score",
        "away_team_pen_score",
        "home_team_agg_score",
        "away_team_agg_score",
        "related_match_score",
        "leg_number",
        "points_count_finished",
        "tbc",
        "start_at",
        "match_id",
        "predictable",
        "has_penalties",
        "has_extra_time",
        "match_friends",
        "phase",
        "home_team",
        "away_team",
        "prediction_types",
        "prediction",
        "opponent_prediction"
    )
    /**
     * Reused for every non-null Int key, not only id; the third argument is the name Moshi uses
     * when it reports a failed lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    /**
     * javaObjectType asks for the boxed Integer type, so a JSON null can come back as Kotlin null
     * instead of being rejected.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType, emptySet(),
        "winnerTeamId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "relatedMatchScore"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(),
        "pointsCountFinished"
    )

    private val nullableMatchFriendsAdapter: JsonAdapter<MatchFriends?> = moshi.adapter(
        MatchFriends::class.java,
        emptySet(), "matchFriends"
    )

    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(
        Team::class.java, emptySet(),
        "homeTeam"
    )

    /**
     * Built from a parameterized List<PredictionType> type, so each element is read through
     * whatever adapter Moshi has for PredictionType.
     */
    private val listOfPredictionTypeAdapter: JsonAdapter<List<PredictionType>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            PredictionType::class.java
        ), emptySet(), "predictionTypes"
    )

    private val nullablePredictionAdapter: JsonAdapter<Prediction?> = moshi.adapter(
        Prediction::class.java, emptySet(),
        "prediction"
    )

    /**
     * Requires the reader to be at the start of an object and leaves it just past the matching
     * end. Required keys are checked twice: JSON null is rejected as each value is read, and an
     * absent key is rejected only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): Match {
        reader.beginObject()
        var id: Int? = null
        var winnerTeamId: Int? = null
        var status: String? = null
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var homeTeamPenScore: Int? = null
        var awayTeamPenScore: Int? = null
        var homeTeamAggScore: Int? = null
        var awayTeamAggScore: Int? = null
        var relatedMatchScore: String? = null
        var legNumber: Int? = null
        var pointsCountFinished: Boolean? = null
        var tbc: Boolean? = null
        var startAt: String? = null
        var matchId: Int? = null
        var predictable: Boolean? = null
        var hasPenalties: Boolean? = null
        var hasExtraTime: Boolean? = null
        var matchFriends: MatchFriends? = null
        var phase: String? = null
        var homeTeam: Team? = null
        var awayTeam: Team? = null
        var predictionTypes: List<PredictionType>? = null
        var prediction: Prediction? = null
        var opponentPrediction: Prediction? = null
        // Properties outside the constructor are only assigned when present in the JSON
        var homeTeam_isSet = false
        var awayTeam_isSet = false
        var prediction_isSet = false
        var opponentPrediction_isSet = false
        // Each name is matched against options and its value is consumed by exactly one branch, so
        // the reader stays on the next name after every pass.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped name and value together; skipping only the name
                    // would leave the value to be read as the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws unexpectedNull, which names both the Kotlin property
                    // and the JSON key in its message.
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }
                // Both an explicit null and an absent winner_team_id leave winnerTeamId null; the
                // constructor call cannot tell the two apart.
                1 -> winnerTeamId = nullableIntAdapter.fromJson(reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "status",
                    "status",
                    reader
                )
                3 -> homeTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "homeTeamScore",
                    "home_team_score",
                    reader
                )
                4 -> awayTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "awayTeamScore",
                    "away_team_score",
                    reader
                )
                5 -> homeTeamPenScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "homeTeamPenScore",
                    "home_team_pen_score",
                    reader
                )
                6 -> awayTeamPenScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "awayTeamPenScore",
                    "away_team_pen_score",
                    reader
                )
                7 -> homeTeamAggScore = nullableIntAdapter.fromJson(reader)
                8 -> awayTeamAggScore = nullableIntAdapter.fromJson(reader)
                9 -> relatedMatchScore = nullableStringAdapter.fromJson(reader)
                10 -> legNumber = nullableIntAdapter.fromJson(reader)
                11 -> pointsCountFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pointsCountFinished",
                    "points_count_finished",
                    reader
                )
                12 -> tbc = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "tbc",
                    "tbc",
                    reader
                )
                13 -> startAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startAt",
                    "start_at",
                    reader
                )
                14 -> matchId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "matchId",
                    "match_id",
                    reader
                )
                15 -> predictable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "predictable",
                    "predictable",
                    reader
                )
                16 -> hasPenalties = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasPenalties",
                    "has_penalties",
                    reader
                )
                17 -> hasExtraTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "hasExtraTime",
                    "has_extra_time",
                    reader
                )
                // Nullable and passed straight to the constructor, so an absent match_friends key
                // and a JSON null give the same result.
                18 -> matchFriends = nullableMatchFriendsAdapter.fromJson(reader)
                19 -> phase = nullableStringAdapter.fromJson(reader)
                20 -> {
                    // The flag is set even when the value read is null, so an explicit
                    // "home_team": null clears the property, while an absent key leaves the
                    // constructor's value alone.
                    homeTeam = nullableTeamAdapter.fromJson(reader)
                    homeTeam_isSet = true
                }
                21 -> {
                    awayTeam = nullableTeamAdapter.fromJson(reader)
                    awayTeam_isSet = true
                }
                // A JSON null for prediction_types throws, but an absent key is allowed and
                // handled after construction.
                22 -> predictionTypes = listOfPredictionTypeAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("predictionTypes", "prediction_types", reader)
                23 -> {
                    prediction = nullablePredictionAdapter.fromJson(reader)
                    prediction_isSet = true
                }
                24 -> {
                    opponentPrediction = nullablePredictionAdapter.fromJson(reader)
                    opponentPrediction_isSet = true
                }
            }
        }
        reader.endObject()
        // Each required key still null here was absent, and missingProperty throws; for example an
        // object lacking "start_at" fails with startAt and start_at named, even though every other
        // key read cleanly.
        val result = Match(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            winnerTeamId = winnerTeamId,
            status = status ?: throw Util.missingProperty("status", "status", reader),
            homeTeamScore = homeTeamScore ?: throw Util.missingProperty(
                "homeTeamScore", "home_team_score",
                reader
            ),
            awayTeamScore = awayTeamScore ?: throw Util.missingProperty(
                "awayTeamScore", "away_team_score",
                reader
            ),
            homeTeamPenScore = homeTeamPenScore ?: throw Util.missingProperty(
                "homeTeamPenScore", "home_team_pen_score", reader
            ),
            awayTeamPenScore = awayTeamPenScore ?: throw Util.missingProperty(
                "awayTeamPenScore", "away_team_pen_score", reader
            ),
            homeTeamAggScore = homeTeamAggScore,
            awayTeamAggScore = awayTeamAggScore,
            relatedMatchScore = relatedMatchScore,
            legNumber = legNumber,
            pointsCountFinished = pointsCountFinished ?: throw Util.missingProperty(
                "pointsCountFinished", "points_count_finished",
                reader
            ),
            tbc = tbc ?: throw Util.missingProperty(
                "tbc", "tbc",
                reader
            ),
            startAt = startAt ?: throw Util.missingProperty("startAt", "start_at", reader),
            matchId = matchId ?: throw Util.missingProperty("matchId", "match_id", reader),
            predictable = predictable ?: throw Util.missingProperty(
                "predictable", "predictable",
                reader
            ),
            hasPenalties = hasPenalties ?: throw Util.missingProperty(
                "hasPenalties", "has_penalties",
                reader
            ),
            hasExtraTime = hasExtraTime ?: throw Util.missingProperty(
                "hasExtraTime", "has_extra_time",
                reader
            ),
            matchFriends = matchFriends,
            phase = phase
        )
        // These assignments run after construction and only overwrite properties whose keys
        // appeared in the JSON.
        if (homeTeam_isSet) {
            result.homeTeam = homeTeam
        }
        if (awayTeam_isSet) {
            result.awayTeam = awayTeam
        }
        // The Elvis operator falls back to the property's own current value, so an absent
        // prediction_types keeps what the constructor set.
        result.predictionTypes = predictionTypes ?: result.predictionTypes
        if (prediction_isSet) {
            result.prediction = prediction
        }
        if (opponentPrediction_isSet) {
            // The JSON key opponent_prediction maps to the predictionOpponent property, matching
            // the name written by toJson.
            result.predictionOpponent = opponentPrediction
        }
        return result
    }

    /**
     * Throws on a null Match and otherwise writes all twenty-five keys in the order of options.
     * Nullable values go to the writer as nulls, and whether those entries appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Match?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("winner_team_id")
        nullableIntAdapter.toJson(writer, value_.winnerTeamId)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("home_team_score")
        intAdapter.toJson(writer, value_.homeTeamScore)
        writer.name("away_team_score")
        intAdapter.toJson(writer, value_.awayTeamScore)
        writer.name("home_team_pen_score")
        intAdapter.toJson(writer, value_.homeTeamPenScore)
        writer.name("away_team_pen_score")
        intAdapter.toJson(writer, value_.awayTeamPenScore)
        writer.name("home_team_agg_score")
        nullableIntAdapter.toJson(writer, value_.homeTeamAggScore)
        writer.name("away_team_agg_score")
        nullableIntAdapter.toJson(writer, value_.awayTeamAggScore)
        writer.name("related_match_score")
        nullableStringAdapter.toJson(writer, value_.relatedMatchScore)
        writer.name("leg_number")
        nullableIntAdapter.toJson(writer, value_.legNumber)
        writer.name("points_count_finished")
        booleanAdapter.toJson(writer, value_.pointsCountFinished)
        writer.name("tbc")
        booleanAdapter.toJson(writer, value_.tbc)
        writer.name("start_at")
        stringAdapter.toJson(writer, value_.startAt)
        writer.name("match_id")
        intAdapter.toJson(writer, value_.matchId)
        writer.name("predictable")
        booleanAdapter.toJson(writer, value_.predictable)
        writer.name("has_penalties")
        booleanAdapter.toJson(writer, value_.hasPenalties)
        writer.name("has_extra_time")
        booleanAdapter.toJson(writer, value_.hasExtraTime)
        writer.name("match_friends")
        nullableMatchFriendsAdapter.toJson(writer, value_.matchFriends)
        writer.name("phase")
        nullableStringAdapter.toJson(writer, value_.phase)
        writer.name("home_team")
        nullableTeamAdapter.toJson(writer, value_.homeTeam)
        writer.name("away_team")
        nullableTeamAdapter.toJson(writer, value_.awayTeam)
        writer.name("prediction_types")
        listOfPredictionTypeAdapter.toJson(writer, value_.predictionTypes)
        writer.name("prediction")
        nullablePredictionAdapter.toJson(writer, value_.prediction)
        writer.name("opponent_prediction")
        // Writes predictionOpponent under opponent_prediction, the inverse of branch 24 in
        // fromJson.
        nullablePredictionAdapter.toJson(writer, value_.predictionOpponent)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the adapted type; the capacity passed to buildString is the
     * length of that label.
     */
    override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Match)") }
}
