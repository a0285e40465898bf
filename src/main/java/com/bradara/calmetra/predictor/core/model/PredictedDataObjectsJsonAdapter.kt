/*
 * Converts PredictedDataObjects between JSON and Kotlin objects, mapping the team member to a Team
 * and the squad member to the player property. Each goes through a nullable adapter taken from the
 * Moshi instance. fromJson tracks the members it has seen in mask0 and uses the plain constructor
 * when both appeared, or else the reflective defaults constructor cached in constructorRef. toJson
 * writes both names back.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PredictedDataObjectsJsonAdapter(moshi: Moshi) :
        JsonAdapter<PredictedDataObjects>() {
    /**
     * Index 0 is team and index 1 is squad, and the branches and mask bits 0x01 and 0x02 in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("team", "squad")
    private val nullableTeamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java,
            emptySet(), "team")
    private val nullablePlayerAdapter: JsonAdapter<Player?> = moshi.adapter(Player::class.java,
            emptySet(), "player")
    @Volatile
    private var constructorRef: Constructor<PredictedDataObjects>? = null
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PredictedDataObjects").append(')')
    }
    override fun fromJson(reader: JsonReader): PredictedDataObjects {
        // Bits 0 and 1 stand for team and player. With only team present the mask ends as
        // 0xfffffffe, so player takes its declared default.
        var mask0 = -1
        reader.beginObject()
        var team: Team? = null
        var player: Player? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    team = nullableTeamAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    player = nullablePlayerAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
            }
        }
        reader.endObject()
        // The value 0xfffffffc means both low bits were cleared, so both members appeared, even if
        // either one held JSON null.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PredictedDataObjects(
                    team,
                    player
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PredictedDataObjects> = this.constructorRef ?:
                    PredictedDataObjects::class.java.getDeclaredConstructor(Team::class.java,
                            Player::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Passing mask0 lets the defaults constructor put declared defaults in place of
            // members whose bit is still set. The trailing null fills the marker parameter.
            return localConstructor.newInstance(
                    team,
                    player,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, objects: PredictedDataObjects?) {
        if (objects == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("team")
        nullableTeamAdapter.toJson(writer, objects.team)
        writer.name("squad")
        nullablePlayerAdapter.toJson(writer, objects.player)
        writer.endObject()
    }
}
