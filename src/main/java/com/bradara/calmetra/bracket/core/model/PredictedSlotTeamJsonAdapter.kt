/*
 * Converts a PredictedSlotTeam to and from a flat JSON object of five required integers: id,
 * phase_id, slot_id, standing and team_id. All keys share one Int adapter. fromJson accepts the
 * keys in any order and fails on a null or absent value. toJson writes them in the fixed order
 * shown.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PredictedSlotTeamJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PredictedSlotTeam>() {
    /**
     * selectName maps each key to its index here, which the when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "phase_id", "slot_id", "standing", "team_id")

    /**
     * This non-null adapter is used for all five fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(${"PredictedSlotTeam"})"

    /**
     * For example, {"id":1,"phase_id":2,"slot_id":7,"standing":1,"team_id":12} yields those five
     * values, unknown keys are skipped, and "team_id":null fails at that key with an
     * unexpected-null error.
     */
    override fun fromJson(reader: JsonReader): PredictedSlotTeam {
        var id: Int? = null
        var phaseId: Int? = null
        var slotId: Int? = null
        var standing: Int? = null
        var teamId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> phaseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phaseId", "phase_id", reader)
                2 -> slotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("slotId", "slot_id", reader)
                3 -> standing = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("standing", "standing", reader)
                4 -> teamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five fields are required; if several are absent, the first one in this argument
        // order is reported.
        return PredictedSlotTeam(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            phaseId = phaseId ?: throw Util.missingProperty("phaseId", "phase_id", reader),
            slotId = slotId ?: throw Util.missingProperty("slotId", "slot_id", reader),
            standing = standing ?: throw Util.missingProperty("standing", "standing", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PredictedSlotTeam?) {
        // Null values must go through a nullSafe() wrapper instead of this adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("phase_id")
        intAdapter.toJson(writer, value_.phaseId)
        writer.name("slot_id")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("standing")
        intAdapter.toJson(writer, value_.standing)
        writer.name("team_id")
        intAdapter.toJson(writer, value_.teamId)
        writer.endObject()
    }
}
