/*
 * Converts between a JSON object and AveragePerMatch with Moshi. It reads and writes five optional
 * string fields by name. fromJson matches each key against a prebuilt options table, and the
 * table's index order must line up with the when branches. toJson writes all five names in a fixed
 * order. Both directions share one nullable String adapter.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier", "LocalVariableName", "SpellCheckingInspection", "LocalVariableName", "RemoveExplicitTypeArguments", "PrivatePropertyName", "LocalVariableName", "RedundantVisibilityModifier", "NAME_SHADOWING", "UNCHECKED_CAST", "JoinDeclarationAndAssignment")
internal class AveragePerMatchJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AveragePerMatch>() {
    /**
     * Each name's position here is the index selectName returns. Reordering the names without
     * reordering the when branches in fromJson would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allPlayers",
            "allTeams",
            "player",
            "playersSamePosition",
            "team")

    /**
     * One adapter serves all five fields because each is String?. It maps a JSON null to a Kotlin
     * null instead of failing.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "allPlayers")

    /**
     * The capacity 37 is exactly the length of "GeneratedJsonAdapter(AveragePerMatch)": 20 + 1 +
     * 15 + 1.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter").append('(').append("AveragePerMatch").append(')')
        }

    /**
     * No field is required, so a key that is absent leaves its property null. If a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): AveragePerMatch {
        var allPlayers: String? = null
        var allTeams: String? = null
        var player: String? = null
        var playersSamePosition: String? = null
        var team: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
              0 -> allPlayers = stringAdapter.fromJson(reader)
              1 -> allTeams = stringAdapter.fromJson(reader)
              2 -> player = stringAdapter.fromJson(reader)
              3 -> playersSamePosition = stringAdapter.fromJson(reader)
              4 -> team = stringAdapter.fromJson(reader)
              -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
              }
            }
        }
        // The object must be closed before the result is built, so the reader is left positioned
        // after this value for the caller.
        reader.endObject()
        return AveragePerMatch(
            allPlayers = allPlayers,
            allTeams = allTeams,
            player = player,
            playersSamePosition = playersSamePosition,
            team = team
        )
    }

    /**
     * Null field values still go through stringAdapter. Whether their names appear in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AveragePerMatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allPlayers")
        stringAdapter.toJson(writer, value_.allPlayers)
        writer.name("allTeams")
        stringAdapter.toJson(writer, value_.allTeams)
        writer.name("player")
        stringAdapter.toJson(writer, value_.player)
        writer.name("playersSamePosition")
        stringAdapter.toJson(writer, value_.playersSamePosition)
        writer.name("team")
        stringAdapter.toJson(writer, value_.team)
        writer.endObject()
    }
}
