/*
 * Converts RuleTransfer to and from a JSON object with four required integer keys, each named
 * transfer_slot_ plus a suffix, which fill slotId, slotPhaseId, slotTeamId and slotStanding. A
 * single int adapter from the Moshi instance reads and writes all four values. fromJson accepts
 * the keys in any order and discards unknown ones, and toJson writes all four in the order of
 * options. fromJson keeps no mask, so every key is needed and the value is built with one direct
 * constructor call.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class RuleTransferJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RuleTransfer>() {
    private val options = JsonReader.Options.of(
        "transfer_slot_id", "transfer_slot_phase_id",
        "transfer_slot_team_id", "transfer_slot_standing"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "slotId"
    )

    override fun toString(): String =
        buildString(34) { append("GeneratedJsonAdapter(RuleTransfer)") }

    override fun fromJson(reader: JsonReader): RuleTransfer {
        reader.beginObject()
        var slotId: Int? = null
        var slotPhaseId: Int? = null
        var slotTeamId: Int? = null
        var slotStanding: Int? = null
        while (reader.hasNext()) {
            // The case numbers are positions in options. Keys outside that list are skipped
            // together with their values, including nested objects or arrays.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slotId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotId", "transfer_slot_id", reader
                )
                1 -> slotPhaseId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotPhaseId", "transfer_slot_phase_id", reader
                )
                2 -> slotTeamId = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("slotTeamId", "transfer_slot_team_id", reader)
                3 -> slotStanding = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("slotStanding", "transfer_slot_standing", reader)
            }
        }
        reader.endObject()
        // Each argument checks its local. A key that never appeared throws missingProperty naming
        // both the property and the JSON key, for example slotStanding and transfer_slot_standing.
        // A key given as null has already failed inside the loop with unexpectedNull.
        return RuleTransfer(
            slotId = slotId ?: throw Util.missingProperty(
                "slotId", "transfer_slot_id", reader
            ), slotPhaseId = slotPhaseId ?: throw Util.missingProperty(
                "slotPhaseId", "transfer_slot_phase_id", reader
            ), slotTeamId = slotTeamId ?: throw Util.missingProperty(
                "slotTeamId", "transfer_slot_team_id", reader
            ), slotStanding = slotStanding ?: throw Util.missingProperty(
                "slotStanding", "transfer_slot_standing", reader
            )
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null. Callers needing nullable
     * output must wrap the adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value_: RuleTransfer?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("transfer_slot_id")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("transfer_slot_phase_id")
        intAdapter.toJson(writer, value_.slotPhaseId)
        writer.name("transfer_slot_team_id")
        intAdapter.toJson(writer, value_.slotTeamId)
        writer.name("transfer_slot_standing")
        intAdapter.toJson(writer, value_.slotStanding)
        writer.endObject()
    }
}
