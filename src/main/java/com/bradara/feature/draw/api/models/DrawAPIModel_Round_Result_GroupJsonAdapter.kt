/*
 * Converts between a JSON object describing one group of a round result and a Group value.
 * fromJson reads the keys group, groupId, numOrder, numberOfTeamsInGroup and teamSlots in any
 * order, passing each value to an adapter obtained from Moshi at construction. After the object
 * ends, it checks that every field except group was present. The JSON key group feeds the details
 * property, which is the one field allowed to stay null. toJson writes the same five keys in a
 * fixed order and passes the two int fields through Helpers.writeIntField.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import app.util.Helpers

internal class DrawAPIModel_Round_Result_GroupJsonAdapter(
    moshi: Moshi
): JsonAdapter<DrawAPIModel.Round.Result.Group>() {
    /**
     * The branch numbers in fromJson are positions in this list, so reordering or inserting a name
     * here shifts which variable each key fills.
     */
    private val jsonOptions: JsonReader.Options = JsonReader.Options.of("group",
        "groupId", "numOrder", "numberOfTeamsInGroup", "teamSlots")

    private val groupDetailsAdapter: JsonAdapter<DrawAPIModel.Round.Result.Group.GroupDetails> = moshi.adapter(DrawAPIModel.Round.Result.Group.GroupDetails::class.java, setOf(), "group")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf<Nothing>(), "groupId")

    /**
     * Int::class.javaPrimitiveType is the primitive int class, so the !! cannot fail for Int; this
     * one adapter is shared by numOrder and numberOfTeamsInGroup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, setOf<Nothing>(), "numOrder")

    private val teamSlotListAdapter: JsonAdapter<List<DrawAPIModel.Round.Result.Group.TeamSlot>> = moshi.adapter(Types.newParameterizedType(MutableList::class.java, DrawAPIModel.Round.Result.Group.TeamSlot::class.java), setOf(), "teamSlots")
    override fun fromJson(reader: JsonReader): DrawAPIModel.Round.Result.Group {
        reader.beginObject()
        var group: DrawAPIModel.Round.Result.Group.GroupDetails? = null
        var groupId: String? = null
        var numOrder: Int? = null
        var numberOfTeamsInGroup: Int? = null
        var teamSlots: List<DrawAPIModel.Round.Result.Group.TeamSlot>? = null
        while (reader.hasNext()) {
            when (reader.selectName(jsonOptions)) {
                0 -> {
                    // There is no null check here: a null or absent group key leaves details null
                    // rather than failing.
                    group = groupDetailsAdapter.fromJson(reader)
                }
                1 -> {
                    groupId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groupId", "groupId", reader)
                }
                2 -> {
                    // A null numOrder fails at once with unexpectedNull; an absent one fails only
                    // after endObject through missingProperty.
                    numOrder = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numOrder", "numOrder", reader)
                }
                3 -> {
                    numberOfTeamsInGroup = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("numberOfTeamsInGroup", "numberOfTeamsInGroup", reader)
                }
                4 -> {
                    teamSlots = teamSlotListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamSlots", "teamSlots", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in argument order, so when several fields are missing the error names
        // groupId first, then numOrder, and so on.
        return DrawAPIModel.Round.Result.Group(
            details = group,
            groupId = groupId ?: throw Util.missingProperty("groupId", "groupId", reader),
            numOrder = numOrder ?: throw Util.missingProperty("numOrder", "numOrder", reader),
            numberOfTeamsInGroup = numberOfTeamsInGroup ?: throw Util.missingProperty("numberOfTeamsInGroup", "numberOfTeamsInGroup", reader),
            teamSlots = teamSlots ?: throw Util.missingProperty("teamSlots", "teamSlots", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DrawAPIModel.Round.Result.Group?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        // details may be null, so for a Group read from JSON without a group key,
        // groupDetailsAdapter is handed null here.
        groupDetailsAdapter.toJson(writer, value_.details)
        writer.name("groupId")
        stringAdapter.toJson(writer, value_.groupId)
        writer.name("numOrder")
        // Each call writes the int value, then the name of the following property
        Helpers.writeIntField(value_.numOrder, intAdapter, writer, "numberOfTeamsInGroup")
        Helpers.writeIntField(value_.numberOfTeamsInGroup, intAdapter, writer, "teamSlots")
        teamSlotListAdapter.toJson(writer, value_.teamSlots)
        writer.endObject()
    }

    /**
     * 53 matches the output length: a 21-character prefix, a 31-character type name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(")
        append("DrawAPIModel.Round.Result.Group")
        append(')')
    }

}
