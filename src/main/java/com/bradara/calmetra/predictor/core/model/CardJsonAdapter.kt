/*
 * Converts a Card to and from a JSON object with Moshi, keyed by the snake_case names in the
 * options table. Reading walks the object once. It stores each recognised key's value in a local
 * variable and skips unknown keys. It then builds a Card through the full constructor when "id"
 * was present, or through a reflective constructor driven by a bit mask when it was absent.
 * Writing emits all eighteen keys in one fixed order through the same delegate adapters, and the
 * only state kept between calls is the cached reflective constructor.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only here, at construction, to obtain the delegate adapters for the
 * field types.
 */
class CardJsonAdapter(moshi: Moshi) : JsonAdapter<Card>() {
    /**
     * Each name's position in this list is the index selectName returns, so the branches in
     * fromJson must keep the same order; inserting a name shifts every later index, e.g.
     * "live_matches" sits at index 3 and is handled by branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "match_count",
        "match_predicted_count", "live_matches", "matchday_total_points",
        "matchday_live_points", "skipped_predictions_in_matches_count", "end_of_season",
        "coming_soon", "missing_booster", "correct_primary_predictions",
        "primary_prediction_correct_outcome_count", "md_leaderboard_top_percentage", "match",
        "match_first", "match_last", "matchday_current", "matchday_next"
    )

    /**
     * One adapter serves every non-null Int field for both reading and writing; the last argument
     * is only the property name Moshi attaches to lookup errors, so it does not tie the adapter to
     * "id".
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(), "id"
    )

    /**
     * Shared by the four Boolean fields, live_matches, end_of_season, coming_soon and
     * missing_booster, and requested for the primitive type like intAdapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "liveMatches"
    )

    /**
     * Requested for the boxed Integer type so a JSON null can come back as a Kotlin null; used
     * only for md_leaderboard_top_percentage.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "mdLeaderboardTopPercentage"
    )

    /**
     * Single delegate for the nested "match" object; its result is kept as nullable and never
     * checked.
     */
    private val nullableCardMatchAdapter: JsonAdapter<CardMatch?> = moshi.adapter(
        CardMatch::class.java,
        emptySet(), "match"
    )

    /**
     * One delegate serves all four CardData keys: match_first, match_last, matchday_current and
     * matchday_next.
     */
    private val nullableCardDataAdapter: JsonAdapter<CardData?> = moshi.adapter(
        CardData::class.java,
        emptySet(), "matchFirst"
    )

    @Volatile
    private var constructorRef: Constructor<Card>? = null

    /**
     * The capacity 26 equals the length of "GeneratedJsonAdapter(Card)": 20 letters, two
     * parentheses and the four letters of Card.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter").append('(').append("Card").append(')')
    }

    /**
     * A required key holding null throws the unexpectedNull exception at once, and an absent
     * required key throws a missingProperty exception after the object is read; a key that appears
     * twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): Card {
        // Starts at 0 rather than null so the reflective path always has a primitive int to pass;
        // when the key is absent, bit 0 of the mask stays set and marks that parameter as
        // defaulted.
        var id: Int? = 0
        var matchCount: Int? = null
        var matchPredictedCount: Int? = null
        var liveMatches: Boolean? = null
        var matchDayTotalPoints: Int? = null
        var matchDayLivePoints: Int? = null
        var skippedPredictionsInMatchesCount: Int? = null
        var endOfSeason: Boolean? = null
        var comingSoon: Boolean? = null
        var missingBooster: Boolean? = null
        var correctPrimaryPredictions: Int? = null
        var primaryPredictionCorrectOutcomeCount: Int? = null
        var mdLeaderboardTopPercentage: Int? = null
        var match: CardMatch? = null
        var matchFirst: CardData? = null
        var matchLast: CardData? = null
        var matchDayCurrent: CardData? = null
        var matchDayNext: CardData? = null
        // One bit per constructor parameter, all 32 set at first; only bit 0 is ever cleared, so
        // after the loop mask is -2 exactly when "id" was read and -1 otherwise.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matching option, or -1 for a name that is not in
            // the list.
            when (reader.selectName(options)) {
                0 -> {
                    // Each required branch rejects null right away, naming both the Kotlin
                    // property and the JSON key, so the later checks only catch keys that never
                    // appeared.
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw unexpectedNull(
                            "id", "id",
                            reader
                        )
                    }
                    // Clear bit 0: "id" was present, so its default value is not needed
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    matchCount = intAdapter.fromJson(reader)
                    if (matchCount == null) {
                        throw unexpectedNull(
                            "matchCount", "match_count", reader
                        )
                    }
                }
                2 -> {
                    matchPredictedCount = intAdapter.fromJson(reader)
                    if (matchPredictedCount == null) {
                        throw unexpectedNull(
                            "matchPredictedCount",
                            "match_predicted_count", reader
                        )
                    }
                }
                3 -> {
                    liveMatches = booleanAdapter.fromJson(reader)
                    if (liveMatches == null) {
                        throw unexpectedNull(
                            "liveMatches", "live_matches", reader
                        )
                    }
                }
                4 -> {
                    matchDayTotalPoints = intAdapter.fromJson(reader)
                    if (matchDayTotalPoints == null) {
                        throw unexpectedNull(
                            "matchDayTotalPoints",
                            "matchday_total_points", reader
                        )
                    }
                }
                5 -> {
                    matchDayLivePoints = intAdapter.fromJson(reader)
                    if (matchDayLivePoints == null) {
                        throw unexpectedNull(
                            "matchDayLivePoints",
                            "matchday_live_points", reader
                        )
                    }
                }
                6 -> {
                    skippedPredictionsInMatchesCount = intAdapter.fromJson(reader)
                    if (skippedPredictionsInMatchesCount == null) {
                        throw unexpectedNull(
                            "skippedPredictionsInMatchesCount",
                            "skipped_predictions_in_matches_count", reader
                        )
                    }
                }
                7 -> {
                    endOfSeason = booleanAdapter.fromJson(reader)
                    if (endOfSeason == null) {
                        throw unexpectedNull(
                            "endOfSeason", "end_of_season", reader
                        )
                    }
                }
                8 -> {
                    comingSoon = booleanAdapter.fromJson(reader)
                    if (comingSoon == null) {
                        throw unexpectedNull(
                            "comingSoon", "coming_soon", reader
                        )
                    }
                }
                9 -> {
                    missingBooster = booleanAdapter.fromJson(reader)
                    if (missingBooster == null) {
                        throw unexpectedNull(
                            "missingBooster", "missing_booster",
                            reader
                        )
                    }
                }
                10 -> {
                    correctPrimaryPredictions = intAdapter.fromJson(reader)
                    if (correctPrimaryPredictions == null) {
                        throw unexpectedNull(
                            "correctPrimaryPredictions",
                            "correct_primary_predictions",
                            reader
                        )
                    }
                }
                11 -> {
                    primaryPredictionCorrectOutcomeCount =
                        intAdapter.fromJson(reader)
                    if (primaryPredictionCorrectOutcomeCount == null) {
                        throw unexpectedNull(
                            "primaryPredictionCorrectOutcomeCount",
                            "primary_prediction_correct_outcome_count",
                            reader
                        )
                    }
                }
                // Nullable keys accept JSON null and are stored without checks, and keys that
                // never appear stay null.
                12 -> mdLeaderboardTopPercentage =
                    nullableIntAdapter.fromJson(reader)
                13 -> match = nullableCardMatchAdapter.fromJson(reader)
                14 -> matchFirst = nullableCardDataAdapter.fromJson(reader)
                15 -> matchLast = nullableCardDataAdapter.fromJson(reader)
                16 -> matchDayCurrent = nullableCardDataAdapter.fromJson(reader)
                17 -> matchDayNext = nullableCardDataAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key has both its name and value consumed, nested values included,
                    // so the next hasNext call sees the following entry.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace is consumed before validation, so the reader sits past this object
        // whether a Card is returned or an exception is thrown.
        reader.endObject()
        // -1 is 0xFFFFFFFF, and clearing bit 0 gives 0xFFFFFFFE, which is -2; so this branch runs
        // only when "id" was present and calls Card's constructor directly, with no reflection.
        if (mask == -2) {
            // Absent required keys are checked in declaration order, and only the first one found
            // is reported.
            if (matchCount == null) {
                throw missingProperty(
                    "matchCount", "match_count", reader
                )
            }
            if (matchPredictedCount == null) {
                throw missingProperty(
                    "matchPredictedCount",
                    "match_predicted_count", reader
                )
            }
            if (liveMatches == null) {
                throw missingProperty(
                    "liveMatches", "live_matches", reader
                )
            }
            if (matchDayTotalPoints == null) {
                throw missingProperty(
                    "matchDayTotalPoints",
                    "matchday_total_points", reader
                )
            }
            if (matchDayLivePoints == null) {
                throw missingProperty(
                    "matchDayLivePoints",
                    "matchday_live_points", reader
                )
            }
            if (skippedPredictionsInMatchesCount == null) {
                throw missingProperty(
                    "skippedPredictionsInMatchesCount",
                    "skipped_predictions_in_matches_count", reader
                )
            }
            if (endOfSeason == null) {
                throw missingProperty(
                    "endOfSeason", "end_of_season", reader
                )
            }
            if (comingSoon == null) {
                throw missingProperty(
                    "comingSoon", "coming_soon", reader
                )
            }
            if (missingBooster == null) {
                throw missingProperty(
                    "missingBooster", "missing_booster", reader
                )
            }
            if (correctPrimaryPredictions == null) {
                throw missingProperty(
                    "correctPrimaryPredictions",
                    "correct_primary_predictions", reader
                )
            }
            if (primaryPredictionCorrectOutcomeCount == null) {
                throw missingProperty(
                    "primaryPredictionCorrectOutcomeCount",
                    "primary_prediction_correct_outcome_count", reader
                )
            }
            // id is non-null here, because it starts at 0 and a JSON null for it throws in branch
            // 0.
            return Card(
                id!!, matchCount, matchPredictedCount,
                liveMatches, matchDayTotalPoints, matchDayLivePoints,
                skippedPredictionsInMatchesCount, endOfSeason, comingSoon, missingBooster,
                correctPrimaryPredictions, primaryPredictionCorrectOutcomeCount,
                mdLeaderboardTopPercentage, match, matchFirst, matchLast,
                matchDayCurrent, matchDayNext
            )
        }
        // Reached only when "id" was absent. The lookup targets the Kotlin synthetic constructor:
        // the eighteen Card parameter types, then an int mask and the DefaultConstructorMarker
        // class. These types must match Card's declaration, primitives for the required fields and
        // boxed Integer for md_leaderboard_top_percentage, or getDeclaredConstructor throws
        // NoSuchMethodException.
        val localConstructor = this.constructorRef
            ?: Card::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaObjectType,
                CardMatch::class.java,
                CardData::class.java,
                CardData::class.java,
                CardData::class.java,
                CardData::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // This path skipped the block above, so required values are checked again inline with the
        // elvis operator. Arguments follow declaration order, starting with the placeholder id of
        // 0, then the mask (always -1 on this path) and null for the marker parameter.
        val result = localConstructor.newInstance(
            id,
            matchCount ?: throw missingProperty("matchCount", "match_count", reader),
            matchPredictedCount ?: throw missingProperty(
                "matchPredictedCount",
                "match_predicted_count", reader
            ),
            liveMatches ?: throw missingProperty("liveMatches", "live_matches", reader),
            matchDayTotalPoints ?: throw missingProperty(
                "matchDayTotalPoints",
                "matchday_total_points", reader
            ),
            matchDayLivePoints ?: throw missingProperty(
                "matchDayLivePoints",
                "matchday_live_points", reader
            ),
            skippedPredictionsInMatchesCount ?: throw missingProperty(
                "skippedPredictionsInMatchesCount",
                "skipped_predictions_in_matches_count", reader
            ),
            endOfSeason ?: throw missingProperty("endOfSeason", "end_of_season", reader),
            comingSoon ?: throw missingProperty("comingSoon", "coming_soon", reader),
            missingBooster ?: throw missingProperty("missingBooster", "missing_booster", reader),
            correctPrimaryPredictions ?: throw missingProperty(
                "correctPrimaryPredictions",
                "correct_primary_predictions", reader
            ),
            primaryPredictionCorrectOutcomeCount ?: throw missingProperty(
                "primaryPredictionCorrectOutcomeCount",
                "primary_prediction_correct_outcome_count", reader
            ),
            mdLeaderboardTopPercentage, match,
            matchFirst, matchLast, matchDayCurrent,
            matchDayNext, mask,
            /* DefaultConstructorMarker */ null
        )
        // newInstance builds the Card by reflection, and any exception thrown inside Card's
        // constructor arrives wrapped in an InvocationTargetException.
        return result
    }

    /**
     * Writes one JSON object whose keys follow the same order as the options table, so the output
     * of toJson reads back through fromJson key by key.
     */
    override fun toJson(writer: JsonWriter, value: Card?) {
        // A null Card is rejected here; wrapping the adapter with nullSafe() handles null before
        // this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The required fields are written with no null handling, since their values cannot be
        // null.
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("match_count")
        intAdapter.toJson(writer, value.matchCount)
        writer.name("match_predicted_count")
        intAdapter.toJson(writer, value.matchPredictedCount)
        writer.name("live_matches")
        booleanAdapter.toJson(writer, value.liveMatches)
        writer.name("matchday_total_points")
        intAdapter.toJson(writer, value.matchDayTotalPoints)
        writer.name("matchday_live_points")
        intAdapter.toJson(writer, value.matchDayLivePoints)
        writer.name("skipped_predictions_in_matches_count")
        intAdapter.toJson(writer, value.skippedPredictionsInMatchesCount)
        writer.name("end_of_season")
        booleanAdapter.toJson(writer, value.endOfSeason)
        writer.name("coming_soon")
        booleanAdapter.toJson(writer, value.comingSoon)
        writer.name("missing_booster")
        booleanAdapter.toJson(writer, value.missingBooster)
        writer.name("correct_primary_predictions")
        intAdapter.toJson(writer, value.correctPrimaryPredictions)
        writer.name("primary_prediction_correct_outcome_count")
        intAdapter.toJson(writer, value.primaryPredictionCorrectOutcomeCount)
        // The five nullable fields always get their key written. If a delegate then writes a null
        // value, the writer's serializeNulls setting decides whether the key is kept in the
        // output.
        writer.name("md_leaderboard_top_percentage")
        nullableIntAdapter.toJson(
            writer,
            value.mdLeaderboardTopPercentage
        )
        writer.name("match")
        nullableCardMatchAdapter.toJson(writer, value.match)
        writer.name("match_first")
        nullableCardDataAdapter.toJson(writer, value.matchFirst)
        writer.name("match_last")
        nullableCardDataAdapter.toJson(writer, value.matchLast)
        writer.name("matchday_current")
        nullableCardDataAdapter.toJson(writer, value.matchDayCurrent)
        writer.name("matchday_next")
        nullableCardDataAdapter.toJson(writer, value.matchDayNext)
        // Closes the object only after all eighteen names have received a value, which the writer
        // requires before endObject.
        writer.endObject()
    }
}
