/*
 * Converts TeamStatistic to and from JSON with Moshi, using one delegate adapter per field, each
 * looked up once at construction. teamId and statistics are required and fail on null or on
 * absence. team is optional: a null or missing "team" leaves the property null instead of
 * throwing. Keys may arrive in any order, and unknown ones are skipped.
 */
package com.bradara.android.core.api.compstats.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team
import com.bradara.feature.stats.common.models.StatisticModel

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class TeamStatisticJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStatistic>() {
    /**
     * Positions in this table map to the branches below: 0 is teamId, 1 is statistics, 2 is team,
     * and -1 is any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "statistics",
        "team")

    private val teamIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "teamId")

    private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        StatisticModel::class.java), emptySet(), "statistics")

    /**
     * Declared nullable because team is the one optional field, and its read result is stored
     * without a null check.
     */
    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(),
        "team")

    override fun toJson(writer: JsonWriter, value_: TeamStatistic?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("teamId")
        teamIdAdapter.toJson(writer, value_.teamId)
        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)
        writer.name("team")
        teamAdapter.toJson(writer, value_.team)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TeamStatistic {
        var teamId: String? = null
        var statistics: List<StatisticModel>? = null
        var team: Team? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched key is not consumed by selectName, hence skipName before skipValue in
            // the -1 branch.
            when (reader.selectName(options)) {
                0 -> teamId = teamIdAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("teamId", "teamId", reader)
                1 -> statistics = statisticsAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("statistics", "statistics", reader)
                // No null check here: a JSON null overwrites any earlier team value with null.
                2 -> team = teamAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TeamStatistic(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics",
            reader),
            team = team
        )
    }

    /**
     * 35 is the exact length of "GeneratedJsonAdapter(TeamStatistic)": 21 + 13 + 1 characters.
     */
    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("TeamStatistic").append(')')
        }
}
