/*
 * Converts SlotPredictions to and from a JSON object holding one "slots_teams" array, and hands
 * each list element to the adapter Moshi supplies for SlotPrediction. Reading walks the object's
 * keys once, keeps the last "slots_teams" value it sees and skips every other key. Writing emits
 * only that key, and both directions throw rather than accept null.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.model.SlotPrediction

class SlotPredictionsJsonAdapter(moshi: Moshi) : JsonAdapter<SlotPredictions>() {

    /**
     * Position in this table is what selectName returns: 0 for "slots_teams", and -1 for any name
     * not listed.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("slots_teams")

    private val listOfSlotPredictionAdapter: JsonAdapter<List<SlotPrediction>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, SlotPrediction::class.java),
            emptySet(),
            "slotsTeams",
        )

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(SlotPredictions)") }

    override fun fromJson(reader: JsonReader): SlotPredictions {
        reader.beginObject() // beginObject
        var slotsTeams: List<SlotPrediction>? = null
        while (reader.hasNext()) { // hasNext
            when (reader.selectName(options)) { // selectName
                0 -> {
                    // A repeated "slots_teams" key overwrites the earlier list, and an explicit
                    // JSON null fails here with a different error from a missing key.
                    slotsTeams = listOfSlotPredictionAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("slotsTeams", "slots_teams", reader)
                }
                -1 -> {
                    // Both the name and the value of an unknown key are consumed, so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject() // endObject
        val resolvedSlotsTeams = slotsTeams
            ?: throw Util.missingProperty("slotsTeams", "slots_teams", reader)
        return SlotPredictions(resolvedSlotsTeams)
    }

    override fun toJson(writer: JsonWriter, value_: SlotPredictions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject() // beginObject
        writer.name("slots_teams") // name "slots_teams"
        listOfSlotPredictionAdapter.toJson(writer, value_.slotsTeams)
        writer.endObject() // endObject
    }
}
