/*
 * Reads and writes a SlotPrediction as a JSON object with the keys id, team_id and standing, all
 * three integers and all required. fromJson collects values into nullable locals while scanning
 * keys in any order, then passes them to the constructor. toJson emits the keys in that fixed
 * order.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SlotPredictionJsonAdapter(moshi: Moshi) : JsonAdapter<SlotPrediction>() {
    /**
     * Positions 0, 1 and 2 are the when branches in fromJson; keep both in step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "team_id", "standing")
    /**
     * One integer adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(SlotPrediction)"

    override fun fromJson(reader: JsonReader): SlotPrediction {
        var id: Int? = null
        var teamId: Int? = null
        var standing: Int? = null

        reader.beginObject();

        while (reader.hasNext()) {
            // Unknown keys are skipped together with their values; a key seen twice keeps its last
            // value.
            when(reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> teamId = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("teamId", "team_id", reader)
                2 -> standing = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("standing", "standing", reader)
            }
        }

        reader.endObject()
        // A key that never appeared throws a missing-property error naming both the Kotlin
        // property and the JSON key, for example teamId and team_id.
        return SlotPrediction(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
            standing = standing ?: throw Util.missingProperty("standing", "standing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SlotPrediction?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("team_id")
        intAdapter.toJson(writer, value.teamId)
        writer.name("standing")
        intAdapter.toJson(writer, value.standing)
        writer.endObject()
    }
}
