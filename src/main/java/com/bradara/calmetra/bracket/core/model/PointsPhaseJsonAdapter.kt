/*
 * Converts a PointsPhase to and from a JSON object with snake_case keys, and delegates the slots
 * array to Moshi's adapter for a list of PointsSlot. fromJson gathers keys in any order into
 * nullable locals, requires six scalar fields and treats slots as optional. toJson writes all
 * seven keys in a fixed order. The keys in options, the when indices and the toJson names must
 * stay aligned.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class PointsPhaseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointsPhase>() {
    /**
     * A key's index in this list is its branch number in fromJson; -1 covers every other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "is_finished", "to_be_confirmed", "total_picks", "correct_picks", "points", "slots")

    /**
     * Shared by id, total_picks, correct_picks and points; unlike in PointsBreakdown, points here
     * cannot be null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    /**
     * Shared by is_finished and to_be_confirmed, both of which are required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isFinished")

    private val listOfPointsSlotAdapter: JsonAdapter<List<PointsSlot>> = moshi.adapter<List<PointsSlot>>(Types.newParameterizedType(List::class.java, PointsSlot::class.java), emptySet(), "slots")

    override fun toString(): String = "GeneratedJsonAdapter(${"PointsPhase"})"

    /**
     * For example,
     * {"id":4,"is_finished":true,"to_be_confirmed":false,"total_picks":8,"correct_picks":5,"points":10}
     * with no slots gives a PointsPhase with those values and slots left at the object's own
     * value; dropping "points" instead raises a missing-property error for points.
     */
    override fun fromJson(reader: JsonReader): PointsPhase {
        var id: Int? = null
        var isFinished: Boolean? = null
        var toBeConfirmed: Boolean? = null
        var totalPicks: Int? = null
        var correctPicks: Int? = null
        var points: Int? = null
        var slots: List<PointsSlot>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any required key fails at once with an unexpected-null error.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinished", "is_finished", reader)
                2 -> toBeConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeConfirmed", "to_be_confirmed", reader)
                3 -> totalPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                4 -> correctPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                5 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "points", reader)
                6 -> slots = listOfPointsSlotAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slots", "slots", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value are skipped together so that the next hasNext check
                    // sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required values are checked in argument order, so the first absent one listed
        // here is the one reported.
        return PointsPhase(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isFinished = isFinished ?: throw Util.missingProperty("isFinished", "is_finished", reader),
            toBeConfirmed = toBeConfirmed ?: throw Util.missingProperty("toBeConfirmed", "to_be_confirmed", reader),
            totalPicks = totalPicks ?: throw Util.missingProperty("totalPicks", "total_picks", reader),
            correctPicks = correctPicks ?: throw Util.missingProperty("correctPicks", "correct_picks", reader),
            points = points ?: throw Util.missingProperty("points", "points", reader),
        ).apply {
            // slots is assigned after construction; if the key was absent, the instance keeps its
            // current value.
            this.slots = slots ?: this.slots
        }
    }

    override fun toJson(writer: JsonWriter, value_: PointsPhase?) {
        if (value_ == null) {
            // Null values must go through a nullSafe() wrapper instead of this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value_.isFinished)
        writer.name("to_be_confirmed")
        booleanAdapter.toJson(writer, value_.toBeConfirmed)
        writer.name("total_picks")
        intAdapter.toJson(writer, value_.totalPicks)
        writer.name("correct_picks")
        intAdapter.toJson(writer, value_.correctPicks)
        writer.name("points")
        intAdapter.toJson(writer, value_.points)
        writer.name("slots")
        listOfPointsSlotAdapter.toJson(writer, value_.slots)
        writer.endObject()
    }
}
