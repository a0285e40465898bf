/*
 * Converts a bracket Slot to and from JSON; a Slot holds an optional order number and an optional
 * list of teams. fromJson reads keys in any order and ignores unknown ones. It never throws for a
 * missing or null field, because both fields are nullable. toJson always writes both keys, order
 * first.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BracketServiceApiModel_Round_Group_SlotJsonAdapter(moshi: Moshi) : JsonAdapter<BracketServiceApiModel.Round.Group.Slot>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "teams")
    /**
     * Built from the boxed Integer type, so a JSON null is read as a null order instead of
     * failing.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "order")
    /**
     * Team elements are decoded by the adapter Moshi supplies for the Team type. A null list stays
     * null and does not become empty.
     */
    private val nullableListOfTeamAdapter: JsonAdapter<List<BracketServiceApiModel.Round.Group.Slot.Team>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BracketServiceApiModel.Round.Group.Slot.Team::class.java),
        emptySet(),
        "teams",
    )
    override fun fromJson(reader: JsonReader): BracketServiceApiModel.Round.Group.Slot {
        var order: Int? = null
        var teams: List<BracketServiceApiModel.Round.Group.Slot.Team>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips the unknown name and its value, including a whole nested structure.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    order = this.intAdapter.fromJson(reader)
                }

                1 -> {
                    teams = this.nullableListOfTeamAdapter.fromJson(reader)
                }

                else -> {}
            }
        }
        reader.endObject()
        // An absent key and an explicit null give the same result. For example, {"teams":[]} gives
        // a Slot with order null and an empty teams list.
        return BracketServiceApiModel.Round.Group.Slot(
            teams = teams,
            order = order,
        )
    }

    override fun toJson(writer: JsonWriter, value_: BracketServiceApiModel.Round.Group.Slot?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        this.intAdapter.toJson(writer, value_.order)
        writer.name("teams")
        this.nullableListOfTeamAdapter.toJson(writer, value_.teams)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel.Round.Group.Slot)"
}
