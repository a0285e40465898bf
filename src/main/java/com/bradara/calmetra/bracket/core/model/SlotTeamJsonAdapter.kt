/*
 * Converts a SlotTeam to and from a JSON object with the keys id, order, team_id, standing and
 * qualified. fromJson uses an int mask to track whether team_id appeared. If it did, fromJson
 * calls the primary constructor; otherwise it builds the object reflectively through the Kotlin
 * default-arguments constructor and caches that Constructor in constructorRef. The keys id, order
 * and qualified are required, while team_id and standing accept null.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SlotTeamJsonAdapter(moshi: Moshi) : JsonAdapter<SlotTeam>() {
    @Volatile
    private var constructorRef: Constructor<SlotTeam>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("id", "order",
        "team_id", "standing", "qualified")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "teamId")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "qualified")

    override fun toString(): String = "GeneratedJsonAdapter(SlotTeam)"

    override fun fromJson(reader: JsonReader): SlotTeam {
        // Starts with every bit set. Reading team_id clears the bit worth 4 (index 2, the third
        // constructor parameter), so -1 and ~4 gives -5, which marks team_id as given.
        var mask = -1
        var id: Int? = null
        var order: Int? = null
        var teamId: Int? = null
        var standing: Int? = null
        var qualified: Boolean? = null

        reader.beginObject();

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                2 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // standing is never required: an absent key or JSON null both leave it null.
                3 -> standing = nullableIntAdapter.fromJson(reader)
                4 -> qualified = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("qualified", "qualified", reader)
            }
        }
        reader.endObject()
        // A mask of -5 means team_id was present, so the parsed values go straight to the primary
        // constructor.
        if (mask == 4.inv()) {
            return SlotTeam(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                order = order ?: throw Util.missingProperty("order", "order", reader),
                teamId = teamId,
                standing = standing,
                qualified = qualified ?: throw Util.missingProperty("qualified", "qualified",
                    reader)
            )
        }
        // team_id was absent: use the default-arguments constructor so its default value applies
        val constructor = constructorRef ?: SlotTeam::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType,
            Int::class.javaObjectType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Arguments follow the parameter order of the lookup: the five values, then the mask, then
        // null for the marker. The mask is still -1 here, so each parameter that declares a
        // default takes that default instead of the passed value.
        return constructor.newInstance(
            id ?: throw Util.missingProperty("id", "id", reader),
            order ?: throw Util.missingProperty("order", "order", reader),
            teamId,
            standing,
            qualified ?: throw Util.missingProperty("qualified", "qualified", reader),
            mask,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: SlotTeam?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)

        writer.name("order")
        intAdapter.toJson(writer, value.order)

        // team_id and standing are written even when null, through the boxed adapter.
        writer.name("team_id")
        nullableIntAdapter.toJson(writer, value.teamId)

        writer.name("standing")
        nullableIntAdapter.toJson(writer, value.standing)

        writer.name("qualified")
        booleanAdapter.toJson(writer, value.qualified)

        writer.endObject()
    }
}
