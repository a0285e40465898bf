/*
 * Converts AveragePerMatch to and from a JSON object with Moshi. fromJson matches each key against
 * a fixed name table, reads every known field through one shared nullable-string adapter, and
 * skips keys it does not know. toJson writes the five keys in a fixed order from the same adapter.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNUSED", "INAPPLICABLE_JVM_NAME", "unused", "NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class AveragePerMatchJsonAdapter(moshi: Moshi) : JsonAdapter<AveragePerMatch>() {
    /**
     * The order of names here fixes the indexes selectName returns, 0 for allPlayers through 4 for
     * team, so reordering it would send values to the wrong fields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allPlayers",
            "allTeams", "player", "playersSamePosition", "team")

    @JvmField
    val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "allPlayers")

    override fun fromJson(reader: JsonReader): AveragePerMatch {
        reader.beginObject()
        var allPlayers: String? = null
        var allTeams: String? = null
        var player: String? = null
        var playersSamePosition: String? = null
        var team: String? = null
        while (reader.hasNext()) {
            // An unmatched key gives -1, and both its name and its value must be skipped so the
            // reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, and a key that never appears leaves
                // its field null, so an empty object yields an instance with all five fields null.
                0 -> allPlayers = stringAdapter.fromJson(reader)
                1 -> allTeams = stringAdapter.fromJson(reader)
                2 -> player = stringAdapter.fromJson(reader)
                3 -> playersSamePosition = stringAdapter.fromJson(reader)
                4 -> team = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AveragePerMatch(allPlayers=allPlayers, allTeams=allTeams, player=player,
                playersSamePosition=playersSamePosition, team=team)
    }

    override fun toJson(writer: JsonWriter, value: AveragePerMatch?) {
        // A null instance is rejected rather than written; to write nulls, callers need the
        // nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allPlayers")
        stringAdapter.toJson(writer, value.allPlayers)
        writer.name("allTeams")
        stringAdapter.toJson(writer, value.allTeams)
        writer.name("player")
        stringAdapter.toJson(writer, value.player)
        writer.name("playersSamePosition")
        stringAdapter.toJson(writer, value.playersSamePosition)
        writer.name("team")
        stringAdapter.toJson(writer, value.team)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(AveragePerMatch)") }
}
