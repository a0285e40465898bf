/*
 * Converts RuleQualification to and from a JSON object with four required integer keys and one
 * list-of-lists key, if_qualified_slot_teams. That key fills qualificationSelections, the only
 * property whose absence is tolerated. The JSON names differ from the property names, for example
 * slot_team_id fills qualificationSlotTeamId, so the names in options, in the error calls and in
 * toJson must stay in step. fromJson reads keys in any order, skips unknown ones and checks the
 * required ones only after the closing brace. Whether qualificationSelections was read decides
 * between the direct constructor and a reflective one cached in constructorRef.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class RuleQualificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RuleQualification>() {
    private val options = JsonReader.Options.of(
        "transfer_slot_id", "transfer_slot_phase_id", "transfer_slot_team_id",
        "slot_team_id", "if_qualified_slot_teams"
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "slotId"
    )
    /**
     * Reads nested JSON arrays such as [[1,2],[3]] as List<List<Int>>. The inner element type is
     * the boxed Int because generic lists cannot hold primitives.
     */
    private val listOfListOfIntAdapter: JsonAdapter<List<List<Int>>> = moshi.adapter(Types.newParameterizedType(
        List::class.java, Types.newParameterizedType(List::class.java, Int::class.javaObjectType)
    ), kotlin.collections.emptySet(), "qualificationSelections")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(RuleQualification)") }

    override fun fromJson(reader: JsonReader): RuleQualification {
        var slotId: Int? = null
        var slotPhaseId: Int? = null
        var slotTeamId: Int? = null
        var qualificationSlotTeamId: Int? = null
        var qualificationSelections: List<List<Int>>? = null
        // A cleared bit marks a parameter with a default value that was read
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index into options, so cases 0 to 4 must follow the order of
            // the names listed there.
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
                2 -> slotTeamId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotTeamId", "transfer_slot_team_id", reader
                )
                3 -> qualificationSlotTeamId = intAdapter.fromJson(
                    reader
                ) ?: throw Util.unexpectedNull("qualificationSlotTeamId", "slot_team_id", reader)
                4 -> {
                    qualificationSelections = listOfListOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qualificationSelections", "if_qualified_slot_teams",
                        reader
                    )
                    // Bit 4 (value 16) is the only bit this adapter clears. The four integer
                    // properties are required and leave their bits untouched.
                    mask = mask and 16.inv()
                }
            }
        }
        reader.endObject()
        // -17 is -1 with only bit 4 cleared. Example: a body with all five keys gives -17 and the
        // direct call. Leaving out if_qualified_slot_teams keeps mask at -1, and the reflective
        // constructor supplies the default list.
        if (mask == -17) {
            @Suppress("UNCHECKED_CAST")
            return RuleQualification(
                slotId = slotId ?: throw Util.missingProperty("slotId", "transfer_slot_id", reader),
                slotPhaseId = slotPhaseId ?: throw Util.missingProperty("slotPhaseId", "transfer_slot_phase_id", reader),
                slotTeamId = slotTeamId ?: throw Util.missingProperty("slotTeamId", "transfer_slot_team_id", reader),
                qualificationSlotTeamId = qualificationSlotTeamId ?: throw Util.missingProperty("qualificationSlotTeamId", "slot_team_id", reader),
                qualificationSelections = qualificationSelections as List<List<Int>>
            )
        } else {
            // The looked-up signature is four primitive ints, the List, the Int mask and the
            // marker. Any change to RuleQualification's parameters must be mirrored here, or the
            // lookup throws.
            val localConstructor: Constructor<RuleQualification> = this.constructorRef ?: RuleQualification::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The required integers are still checked here, so a missing one fails with
            // missingProperty before the reflective call. qualificationSelections is passed as
            // null when absent, and the set bit 16 in mask selects its default.
            return localConstructor.newInstance(
                slotId ?: throw Util.missingProperty("slotId", "transfer_slot_id", reader),
                slotPhaseId ?: throw Util.missingProperty("slotPhaseId", "transfer_slot_phase_id", reader),
                slotTeamId ?: throw Util.missingProperty("slotTeamId", "transfer_slot_team_id", reader),
                qualificationSlotTeamId ?: throw Util.missingProperty("qualificationSlotTeamId", "slot_team_id", reader),
                qualificationSelections, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: RuleQualification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transfer_slot_id")
        intAdapter.toJson(writer, value_.slotId)
        writer.name("transfer_slot_phase_id")
        intAdapter.toJson(writer, value_.slotPhaseId)
        writer.name("transfer_slot_team_id")
        intAdapter.toJson(writer, value_.slotTeamId)
        writer.name("slot_team_id")
        intAdapter.toJson(writer, value_.qualificationSlotTeamId)
        writer.name("if_qualified_slot_teams")
        listOfListOfIntAdapter.toJson(writer, value_.qualificationSelections)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<RuleQualification>? = null
}
