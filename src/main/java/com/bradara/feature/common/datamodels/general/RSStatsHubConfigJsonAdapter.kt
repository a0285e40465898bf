/*
 * Reads and writes RSStatsHubConfig as a JSON object with four required keys: two single Group
 * objects and two Group lists. The shared Group and list adapters are resolved once from Moshi at
 * construction. fromJson fills one nullable local per key while it walks the object, and builds
 * the config only after endObject. toJson writes the keys back in a fixed order whatever order
 * they were read in.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RSStatsHubConfigJsonAdapter(moshi: Moshi) : JsonAdapter<RSStatsHubConfig>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "overviewTeamStats",
            "overviewPlayerStats",
            "teamStatsGroups",
            "playerStatsGroups"
        )

    /**
     * This one adapter serves both "overviewTeamStats" and "overviewPlayerStats". The name passed
     * here is just the first of those keys.
     */
    private val groupAdapter: JsonAdapter<RSStatsHubConfig.Group> = moshi.adapter(
        RSStatsHubConfig.Group::class.java,
        emptySet(),
        "overviewTeamStats"
    )

    /**
     * Shared by "teamStatsGroups" and "playerStatsGroups". Each element is read through Moshi's
     * adapter for Group, so any rules Group has apply per element.
     */
    private val listOfGroupAdapter: JsonAdapter<List<RSStatsHubConfig.Group>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            RSStatsHubConfig.Group::class.java
        ),
        emptySet(),
        "teamStatsGroups"
    )

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(").append("RSStatsHubConfig").append(')') }

    override fun fromJson(reader: JsonReader): RSStatsHubConfig {
        var overviewTeamStats: RSStatsHubConfig.Group? = null
        var overviewPlayerStats: RSStatsHubConfig.Group? = null
        var teamStatsGroups: List<RSStatsHubConfig.Group>? = null
        var playerStatsGroups: List<RSStatsHubConfig.Group>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch numbers follow the order of names in options. Reordering that list
            // without renumbering these branches would put values into the wrong fields. A key
            // seen twice keeps its last value.
            when (reader.selectName(options)) {
                0 -> overviewTeamStats = groupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overviewTeamStats",
                        "overviewTeamStats",
                        reader
                    )

                1 -> overviewPlayerStats = groupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "overviewPlayerStats",
                        "overviewPlayerStats",
                        reader
                    )

                2 -> teamStatsGroups = listOfGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "teamStatsGroups",
                        "teamStatsGroups",
                        reader
                    )

                3 -> playerStatsGroups = listOfGroupAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "playerStatsGroups",
                        "playerStatsGroups",
                        reader
                    )

                -1 -> {
                    // The name and its value must both be skipped, so that extra keys of any
                    // shape, even nested objects, are passed over without failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The check for missing keys happens here, after the whole object is read. For example,
        // JSON with only "teamStatsGroups" and "playerStatsGroups" throws missingProperty for
        // "overviewTeamStats", the first missing field checked.
        return RSStatsHubConfig(
            overviewTeamStats = overviewTeamStats
                ?: throw Util.missingProperty(
                    "overviewTeamStats",
                    "overviewTeamStats",
                    reader
                ),
            overviewPlayerStats = overviewPlayerStats
                ?: throw Util.missingProperty(
                    "overviewPlayerStats",
                    "overviewPlayerStats",
                    reader
                ),
            teamStatsGroups = teamStatsGroups
                ?: throw Util.missingProperty(
                    "teamStatsGroups",
                    "teamStatsGroups",
                    reader
                ),
            playerStatsGroups = playerStatsGroups
                ?: throw Util.missingProperty(
                    "playerStatsGroups",
                    "playerStatsGroups",
                    reader
                )
        )
    }

    /**
     * A null config throws NullPointerException instead of writing JSON null. Callers need the
     * nullSafe wrapper for nullable values.
     */
    override fun toJson(writer: JsonWriter, config: RSStatsHubConfig?) {
        if (config == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("overviewTeamStats")
        groupAdapter.toJson(writer, config.overviewTeamStats)
        writer.name("overviewPlayerStats")
        groupAdapter.toJson(writer, config.overviewPlayerStats)
        writer.name("teamStatsGroups")
        listOfGroupAdapter.toJson(writer, config.teamStatsGroups)
        writer.name("playerStatsGroups")
        listOfGroupAdapter.toJson(writer, config.playerStatsGroups)
        writer.endObject()
    }
}
