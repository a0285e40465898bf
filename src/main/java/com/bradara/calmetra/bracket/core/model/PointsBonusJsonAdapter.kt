/*
 * Converts PointsBonus to and from a JSON object holding pick counts, three status flags and an
 * optional points value. fromJson gathers each known key into a local, skips unknown keys, and
 * requires every field except points. It then passes all six to the constructor by name. toJson
 * names the six keys in the same order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PointsBonusJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PointsBonus>() {
    /**
     * Positions here are the branch numbers in fromJson, so points is branch 5.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "total_picks",
            "is_finished",
            "is_in_progress",
            "to_be_confirmed",
            "correct_picks",
            "points",
        )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalPicks")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isFinished")
    /**
     * This boxed Integer adapter, unlike the primitive intAdapter, returns null for a JSON null,
     * which lets points be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "points")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(PointsBonus)") }

    override fun fromJson(reader: JsonReader): PointsBonus {
        reader.beginObject()
        var totalPicks: Int? = null
        var isFinished: Boolean? = null
        var isInProgress: Boolean? = null
        var toBeConfirmed: Boolean? = null
        var correctPicks: Int? = null
        var points: Int? = null

        while (reader.hasNext()) {
            // Keys may come in any order, and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> totalPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPicks", "total_picks", reader)
                1 -> isFinished = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinished", "is_finished", reader)
                2 -> isInProgress = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isInProgress", "is_in_progress", reader)
                3 -> toBeConfirmed = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("toBeConfirmed", "to_be_confirmed", reader)
                4 -> correctPicks = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("correctPicks", "correct_picks", reader)
                // points also stays null when the key is absent, so
                // {"total_picks":4,"is_finished":false,"is_in_progress":true,"to_be_confirmed":false,"correct_picks":2}
                // decodes with points null.
                5 -> points = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Each of the five required fields throws missingProperty when its key never appeared.
        // These checks also smart-cast the locals so the named constructor call compiles.
        if (totalPicks == null) throw Util.missingProperty("totalPicks", "total_picks", reader)
        if (isFinished == null) throw Util.missingProperty("isFinished", "is_finished", reader)
        if (isInProgress == null) throw Util.missingProperty("isInProgress", "is_in_progress", reader)
        if (toBeConfirmed == null) throw Util.missingProperty("toBeConfirmed", "to_be_confirmed", reader)
        if (correctPicks == null) throw Util.missingProperty("correctPicks", "correct_picks", reader)
        // points is nullable

        return PointsBonus(
            totalPicks = totalPicks,
            isFinished = isFinished,
            isInProgress = isInProgress,
            toBeConfirmed = toBeConfirmed,
            correctPicks = correctPicks,
            points = points,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PointsBonus?,
    ) {
        // A null PointsBonus is rejected; wrap this adapter with nullSafe() to write null.
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values.",
        )
        writer.beginObject()
        writer.name("total_picks")
        intAdapter.toJson(writer, value.totalPicks)
        writer.name("is_finished")
        booleanAdapter.toJson(writer, value.isFinished)
        writer.name("is_in_progress")
        booleanAdapter.toJson(writer, value.isInProgress)
        writer.name("to_be_confirmed")
        booleanAdapter.toJson(writer, value.toBeConfirmed)
        writer.name("correct_picks")
        intAdapter.toJson(writer, value.correctPicks)
        writer.name("points")
        // A null points value is handed to the writer, whose serializeNulls setting decides
        // whether the points key appears.
        nullableIntAdapter.toJson(writer, value.points)
        writer.endObject()
    }
}
