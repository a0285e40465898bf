/*
 * Converts SeasonLeaderboard objects to and from JSON through Moshi. fromJson gathers the seven
 * keys into nullable locals while reading, then calls the constructor directly with no defaults
 * path, so every non-optional field must be present. position, points and bracket_updated_at share
 * a boxed nullable integer adapter and may be absent or null; id, correct_picks,
 * predicted_too_late_on and hash are required. toJson writes all seven keys in the order options
 * lists them.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SeasonLeaderboardJsonAdapter(moshi: Moshi) : JsonAdapter<SeasonLeaderboard>() {
    /**
     * selectName returns positions in this list, and fromJson's branches 0 to 6 depend on that
     * order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "position", "points", "correct_picks",
        "bracket_updated_at", "predicted_too_late_on", "hash")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    /**
     * Uses the boxed Integer type so the value can be null; shared by position, points and
     * bracket_updated_at.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    /**
     * Although its type admits null, fromJson rejects a null result for predicted_too_late_on.
     */
    private val predictedTooLateOnAdapter: JsonAdapter<PredictedTooLateOn?> = moshi.adapter(PredictedTooLateOn::class.java, emptySet(), "predictedTooLateOn")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hash")

    override fun fromJson(reader: JsonReader): SeasonLeaderboard {
        // id starts as null rather than 0, so its absence is caught by missingProperty when the
        // object is built.
        var id: Int? = null
        var position: Int? = null
        var points: Int? = null
        var correctPicks: Int? = null
        var bracketUpdatedAt: Int? = null
        var predictedTooLateOn: PredictedTooLateOn? = null
        var hash: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a repeated key overwrites the
            // earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // An absent key and an explicit null both leave position null, since no check
                    // follows; points and bracket_updated_at behave the same way.
                    position = this.nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    points = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    correctPicks = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "correctPicks",
                            "correct_picks",
                            reader
                        )
                }
                4 -> {
                    bracketUpdatedAt = this.nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    // An explicit null throws unexpectedNull at once; a missing key throws
                    // missingProperty only after endObject.
                    predictedTooLateOn = this.predictedTooLateOnAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "predictedTooLateOn",
                            "predicted_too_late_on",
                            reader
                        )
                }
                6 -> {
                    hash = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hash", "hash", reader)
                }
            }
        }
        reader.endObject()
        // Required values are checked in argument order, so the first missing one among id,
        // correct_picks, predicted_too_late_on and hash is the one reported.
        return SeasonLeaderboard(
            id ?: throw Util.missingProperty("id", "id", reader),
            position,
            points,
            correctPicks ?: throw Util.missingProperty(
                "correctPicks",
                "correct_picks",
                reader
            ),
            bracketUpdatedAt,
            predictedTooLateOn ?: throw Util.missingProperty(
                "predictedTooLateOn",
                "predicted_too_late_on",
                reader
            ),
            hash ?: throw Util.missingProperty("hash", "hash", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SeasonLeaderboard?) {
        // Null input is rejected; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The seven keys are written under the same names options reads, so the output parses back
        // through fromJson.
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, value.position)
        writer.name("points")
        this.nullableIntAdapter.toJson(writer, value.points)
        writer.name("correct_picks")
        this.intAdapter.toJson(writer, value.correctPicks)
        writer.name("bracket_updated_at")
        this.nullableIntAdapter.toJson(writer, value.bracketUpdatedAt)
        writer.name("predicted_too_late_on")
        this.predictedTooLateOnAdapter.toJson(writer, value.predictedTooLateOn)
        writer.name("hash")
        this.stringAdapter.toJson(writer, value.hash)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, with buildString's capacity matching its 39 characters.
     */
    override fun toString(): String {
        return buildString(39) { append("GeneratedJsonAdapter(SeasonLeaderboard)") }
    }
}
