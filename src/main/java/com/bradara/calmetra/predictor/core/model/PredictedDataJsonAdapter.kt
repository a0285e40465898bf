/*
 * Converts PredictedData between JSON and Kotlin objects. It maps home_team_score,
 * away_team_score, team_id and squad_id onto homeTeamScore, awayTeamScore, teamId and playerId,
 * all through one shared nullable Int adapter. fromJson records in mask0 which members appeared.
 * If all four did, it uses the plain constructor; otherwise it uses the defaults constructor,
 * found by reflection and cached in constructorRef.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class PredictedDataJsonAdapter(moshi: Moshi) : JsonAdapter<PredictedData>() {
    /**
     * Indices 0 to 3 follow this name order, and the when branches and mask bits 0x01 to 0x08 in
     * fromJson rely on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("home_team_score", "away_team_score", "team_id", "squad_id")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "homeTeamScore")
    /**
     * This is set only after a successful lookup, so threads racing on the first call merely
     * repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PredictedData>? = null
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("PredictedData").append(')')
    }
    override fun fromJson(reader: JsonReader): PredictedData {
        // All bits start set, and reading option n clears bit n, so bits left set mark parameters
        // that must take their defaults. For example, reading only home_team_score and team_id
        // leaves 0xfffffffa.
        var mask0 = -1
        reader.beginObject()
        var homeTeamScore: Int? = null
        var awayTeamScore: Int? = null
        var teamId: Int? = null
        var playerId: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    homeTeamScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x01.inv()
                }
                1 -> {
                    awayTeamScore = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x02.inv()
                }
                2 -> {
                    teamId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x04.inv()
                }
                3 -> {
                    playerId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x08.inv()
                }
            }
        }
        reader.endObject()
        // This holds only when all four low bits are cleared. A repeated member clears its bit
        // again, and its last value wins.
        if (mask0 == 0xfffffff0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PredictedData(
                    homeTeamScore,
                    awayTeamScore,
                    teamId,
                    playerId
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<PredictedData> = this.constructorRef ?:
                    PredictedData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaObjectType,
                            Int::class.javaObjectType, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER)
                            .also { this.constructorRef = it }
            // Parameters whose mask bit is still set get PredictedData's declared defaults rather
            // than the null passed for them.
            return localConstructor.newInstance(
                    homeTeamScore,
                    awayTeamScore,
                    teamId,
                    playerId,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, data: PredictedData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Names are written with the same spelling as options, including squad_id for playerId.
        writer.beginObject()
        writer.name("home_team_score")
        nullableIntAdapter.toJson(writer, data.homeTeamScore)
        writer.name("away_team_score")
        nullableIntAdapter.toJson(writer, data.awayTeamScore)
        writer.name("team_id")
        nullableIntAdapter.toJson(writer, data.teamId)
        writer.name("squad_id")
        nullableIntAdapter.toJson(writer, data.playerId)
        writer.endObject()
    }
}
