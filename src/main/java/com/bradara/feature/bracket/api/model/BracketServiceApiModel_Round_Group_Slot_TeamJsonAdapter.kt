/*
 * Converts a slot's Team entry to and from JSON; the entry has an integer position, a string
 * teamId and an integer order. fromJson matches keys against the options table, skips unknown
 * ones, and builds a Team without checking for required fields. toJson writes the three keys in
 * the same order as the table.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * The JSON key "order" maps to order. All three fields are optional.
 */
class BracketServiceApiModel_Round_Group_Slot_TeamJsonAdapter(moshi: Moshi) : JsonAdapter<BracketServiceApiModel.Round.Group.Slot.Team>() {
    /**
     * selectName returns 0 for position, 1 for teamId and 2 for order, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("position", "teamId", "order")
    /**
     * One boxed Integer adapter serves both position and order. The "position" argument only
     * labels the lookup.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "position")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "teamId")
    override fun fromJson(reader: JsonReader): BracketServiceApiModel.Round.Group.Slot.Team {
        var position: Int? = null
        var teamId: String? = null
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    position = this.nullableIntAdapter.fromJson(reader)
                }

                1 -> {
                    teamId = this.nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    // If "order" appears twice, the second value replaces the first. A later JSON
                    // null sets it back to null.
                    order = this.nullableIntAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        // Example: {"teamId":"t7","seed":3} skips seed and yields Team(position=null, teamId="t7",
        // order=null).
        return BracketServiceApiModel.Round.Group.Slot.Team(
            position = position,
            teamId = teamId,
            order = order,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BracketServiceApiModel.Round.Group.Slot.Team?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("position")
        this.nullableIntAdapter.toJson(writer, value_.position)
        writer.name("teamId")
        this.nullableStringAdapter.toJson(writer, value_.teamId)
        writer.name("order")
        this.nullableIntAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel.Round.Group.Slot.Team)"
}
