/*
 * Converts a PointsBreakdown to and from a JSON object with snake_case keys. It delegates
 * PointsBonus and the list of PointsPhase values to adapters that Moshi looks up. fromJson reads
 * keys in any order into nullable locals, then checks the required fields and builds the object.
 * toJson writes every property back under the same keys in a fixed order. The options list, the
 * when branches and the toJson key strings must agree, so a renamed or added key has to change in
 * all three places.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PointsBreakdownJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointsBreakdown>() {
    /**
     * selectName returns a key's index in this list, or -1 for any other key, so the order here is
     * the numbering that the when branches in fromJson depend on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unfinished_slots", "total_picks", "correct_picks", "available_count", "left_to_confirm", "percentage_correct_picks", "percentage_top_of_players", "points", "bonus_points", "phases")

    /**
     * One non-null adapter serves all seven required Int fields; a JSON null read through it comes
     * back as null, and the caller turns that into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "unfinishedSlots")

    /**
     * The boxed Int type lets points be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "points")

    private val nullablePointsBonusAdapter: JsonAdapter<PointsBonus?> = moshi.adapter<PointsBonus?>(PointsBonus::class.java, emptySet(), "bonusPoints")

    /**
     * The list is built as a parameterized type so that Moshi picks the element adapter for
     * PointsPhase.
     */
    private val listOfPointsPhaseAdapter: JsonAdapter<List<PointsPhase>> = moshi.adapter<List<PointsPhase>>(Types.newParameterizedType(List::class.java, PointsPhase::class.java), emptySet(), "phases")

    override fun toString(): String = "GeneratedJsonAdapter(${"PointsBreakdown"})"

    /**
     * Each local stays null until its key is seen, so a null after the loop means the key was
     * absent, and a repeated key overwrites the earlier value. For example, the seven required
     * ints plus "points":null and "extra":1 give points = null and bonusPoints = null, skip
     * "extra", and leave phases at the object's own value.
     */
    override fun fromJson(reader: JsonReader): PointsBreakdown {
        var unfinishedSlots: Int? = null
        var totalPicks: Int? = null
        var correctPicks: Int? = null
        var availableCount: Int? = null
        var leftToConfirm: Int? = null
        var percentageCorrectPicks: Int? = null
        var percentageTopOfPlayers: Int? = null
        var points: Int? = null
        var bonusPoints: PointsBonus? = null
        var phases: List<PointsPhase>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required key that is present but JSON null fails here, and the message carries
                // both the Kotlin name and the JSON name.
                0 -> unfinishedSlots = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unfinishedSlots", "unfinished_slots", reader)
                1 -> totalPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                2 -> correctPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                3 -> availableCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCount", "available_count", reader)
                4 -> leftToConfirm = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leftToConfirm", "left_to_confirm", reader)
                5 -> percentageCorrectPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentageCorrectPicks", "percentage_correct_picks", reader)
                6 -> percentageTopOfPlayers = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentageTopOfPlayers", "percentage_top_of_players", reader)
                // points and bonusPoints accept null, so an absent key and an explicit null give
                // the same result.
                7 -> points = nullableIntAdapter.fromJson(reader)
                8 -> bonusPoints = nullablePointsBonusAdapter.fromJson(reader)
                // phases may be absent, but an explicit null is rejected.
                9 -> phases = listOfPointsPhaseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phases", "phases", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be skipped so that the reader is positioned
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before any missing-field check, so an absent required key is only
        // reported after the whole object has been read.
        reader.endObject()
        // Any required Int still null here never appeared in the JSON and raises a
        // missing-property error; the first absent one in argument order is the one reported.
        return PointsBreakdown(
            unfinishedSlots = unfinishedSlots ?: throw Util.missingProperty("unfinishedSlots", "unfinished_slots", reader),
            totalPicks = totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            correctPicks = correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks", reader),
            availableCount = availableCount ?: throw Util.missingProperty("availableCount", "available_count", reader),
            leftToConfirm = leftToConfirm ?: throw Util.missingProperty("leftToConfirm", "left_to_confirm", reader),
            percentageCorrectPicks = percentageCorrectPicks ?: throw Util.missingProperty("percentageCorrectPicks", "percentage_correct_picks", reader),
            percentageTopOfPlayers = percentageTopOfPlayers ?: throw Util.missingProperty("percentageTopOfPlayers", "percentage_top_of_players", reader),
            points = points,
            bonusPoints = bonusPoints,
        ).apply {
            // phases is not a constructor argument; it is assigned afterwards, and when the key
            // was absent the instance keeps the value it already holds.
            this.phases = phases ?: this.phases
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointsBreakdown?) {
        if (value_ == null) {
            // This adapter cannot write null itself; callers that need null must wrap it with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unfinished_slots")
        intAdapter.toJson(writer, value_.unfinishedSlots)
        writer.name("total_picks")
        intAdapter.toJson(writer, value_.totalPicks)
        writer.name("correct_picks")
        intAdapter.toJson(writer, value_.correctPicks)
        writer.name("available_count")
        intAdapter.toJson(writer, value_.availableCount)
        writer.name("left_to_confirm")
        intAdapter.toJson(writer, value_.leftToConfirm)
        writer.name("percentage_correct_picks")
        intAdapter.toJson(writer, value_.percentageCorrectPicks)
        writer.name("percentage_top_of_players")
        intAdapter.toJson(writer, value_.percentageTopOfPlayers)
        writer.name("points")
        // points and bonusPoints are passed to their nullable adapters even when they are null.
        nullableIntAdapter.toJson(writer, value_.points)
        writer.name("bonus_points")
        nullablePointsBonusAdapter.toJson(writer, value_.bonusPoints)
        writer.name("phases")
        listOfPointsPhaseAdapter.toJson(writer, value_.phases)
        writer.endObject()
    }
}
