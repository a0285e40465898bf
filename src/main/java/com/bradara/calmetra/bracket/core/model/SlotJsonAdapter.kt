/*
 * Converts a Slot to and from a JSON object with snake_case keys, using one delegate adapter per
 * value type obtained from the Moshi instance passed in. fromJson reads keys in any order into
 * nullable locals. It then builds Slot from the six constructor values and assigns the two lists
 * afterwards. toJson writes all eight keys in a fixed order. Required values fail with a null
 * error when the JSON holds null, and with a missing-property error when the key never appears.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SlotJsonAdapter(moshi: Moshi) : JsonAdapter<Slot>() {
    /**
     * The index of each name here is its branch number in the when of fromJson, so reordering or
     * inserting a name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type",
        "name", "order", "is_finished", "slot_winner_team_id", "transfer_rules",
        "slot_teams")
    /**
     * Serves both id and order.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "type")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isFinished")
    /**
     * Boxed Int type, so slot_winner_team_id may be JSON null; no null check follows its use, and
     * an absent key also leaves the value null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "slotWinnerTeamId")

    /**
     * This adapter and the next hand each list element to whatever adapter Moshi resolves for Rule
     * or SlotTeam respectively.
     */
    private val listOfRuleAdapter: JsonAdapter<List<Rule>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java),
            emptySet(), "transferRules")

    private val listOfSlotTeamAdapter: JsonAdapter<List<SlotTeam>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, SlotTeam::class.java),
            emptySet(), "slotTeams")

    override fun toString(): String =
        "GeneratedJsonAdapter(Slot)"

    override fun fromJson(reader: JsonReader): Slot {
        var id: Int? = null
        var type: String? = null
        var name: String? = null
        var order: Int? = null
        var isFinished: Boolean? = null
        var slotWinnerTeamId: Int? = null
        var transferRules: List<Rule>? = null
        var slotTeams: List<SlotTeam>? = null

        reader.beginObject();

        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                4 -> isFinished = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isFinished", "is_finished", reader)
                5 -> slotWinnerTeamId = nullableIntAdapter.fromJson(reader)
                6 -> transferRules = listOfRuleAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("transferRules", "transfer_rules", reader)
                7 -> slotTeams = listOfSlotTeamAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slotTeams", "slot_teams", reader)
            }
        }

        reader.endObject()
        // The two lists are not constructor arguments, so they are applied after construction.
        return Slot(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader),
            slotWinnerTeamId = slotWinnerTeamId,
            isFinished = isFinished ?: throw Util.missingProperty("isFinished", "is_finished",
                reader)
        ).apply {
            // When the key was absent the list keeps whatever Slot initialised it to; for example,
            // JSON without slot_teams leaves slotTeams at Slot's own value rather than null.
            this.transferRules = transferRules ?: this.transferRules
            this.slotTeams = slotTeams ?: this.slotTeams
        }
    }

    override fun toJson(writer: JsonWriter, value: Slot?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("type")
        stringAdapter.toJson(writer, value.type)

        writer.name("name")
        stringAdapter.toJson(writer, value.name)

        writer.name("order")
        intAdapter.toJson(writer, value.order)

        writer.name("is_finished")
        booleanAdapter.toJson(writer, value.isFinished)

        // Written even when slotWinnerTeamId is null, handing that null to the boxed adapter.
        writer.name("slot_winner_team_id")
        nullableIntAdapter.toJson(writer, value.slotWinnerTeamId)

        writer.name("transfer_rules")
        listOfRuleAdapter.toJson(writer, value.transferRules)

        writer.name("slot_teams")
        listOfSlotTeamAdapter.toJson(writer, value.slotTeams)

        writer.endObject()
    }
}
