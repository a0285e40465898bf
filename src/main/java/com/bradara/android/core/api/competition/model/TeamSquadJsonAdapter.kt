/*
 * Reads and writes a TeamSquad JSON object whose coaches and squad members are arrays that must be
 * present and non-null. Each array is parsed by a list adapter Moshi builds from the element type.
 * The two results are combined into a TeamSquad only after the object closes. Unknown members are
 * skipped, and the same adapters write the lists back in coaches-then-squad order.
 */
package com.bradara.android.core.api.competition.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.FieldPositionGroup
import com.bradara.feature.match.api.model.Coach

class TeamSquadJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TeamSquad>() {
    val options: JsonReader.Options =
        JsonReader.Options.of("coaches", "squad")
    
    /**
     * newParameterizedType keeps the element type, so Moshi returns a list adapter that parses
     * each entry with the Coach adapter.
     */
    val coachesAdapter: JsonAdapter<List<Coach>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Coach::class.java), emptySet(), "coaches")

    val squadAdapter: JsonAdapter<List<FieldPositionGroup>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FieldPositionGroup::class.java), emptySet(), "squad")

    override fun fromJson(
        reader: JsonReader
    ): TeamSquad {
        var coaches: List<Coach>? = null
        var squad: List<FieldPositionGroup>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The elvis throws on an explicit null array. An empty array [] is accepted
                    // and yields an empty list.
                    coaches = this.coachesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("coaches", "coaches", reader)
                }

                1 -> {
                    squad = this.squadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("squad", "squad", reader)
                }
                -1 -> {
                    // Unknown name: drop it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys throw missingProperty, so a body with coaches but no squad key fails here.
        val result = TeamSquad(
            coaches = coaches ?: throw Util.missingProperty("coaches", "coaches", reader),
            squad = squad ?: throw Util.missingProperty("squad", "squad", reader)
        )
        return result
    }

    override fun toJson(
        writer: JsonWriter,
        value: TeamSquad?
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coaches")
        this.coachesAdapter.toJson(writer, value.coaches)
        writer.name("squad")
        this.squadAdapter.toJson(writer, value.squad)
        writer.endObject()
    }

    /**
     * 31 is 21 prefix characters, plus 9 for TeamSquad, plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("TeamSquad").append(')')
    }

}
