/*
 * Converts TeamStatisticV2 to and from a JSON object with the keys teamId, statistics and team,
 * handing each value to a Moshi adapter built once in the constructor. fromJson matches key names
 * through options and skips unknown keys along with their values. It requires teamId and
 * statistics, while team may be absent or null. toJson writes all three keys in a fixed order and
 * throws on a null value.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class TeamStatisticV2JsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamStatisticV2>() {

    /**
     * The order of these names sets the selectName indices used in fromJson: teamId is 0,
     * statistics is 1 and team is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("teamId", "statistics", "team")

    private val teamIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamId")
    private val statisticsAdapter: JsonAdapter<List<StatisticModelV2>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, StatisticModelV2::class.java),
        emptySet(),
        "statistics"
    )
    private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

    override fun fromJson(reader: JsonReader): TeamStatisticV2 {
        var teamId: String?
        var statistics: List<StatisticModelV2>?
        var team: Team?

        var localTeamId: String? = null
        var localStatistics: List<StatisticModelV2>? = null
        var localTeam: Team? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unmatched key returns -1, and both the name and its value are skipped so
                    // the reader stays lined up on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // If a key repeats, the later value overwrites the earlier one, so the last
                    // occurrence wins.
                    localTeamId = teamIdAdapter.fromJson(reader)
                    if (localTeamId == null) {
                        // unexpectedNull covers a key whose value is an explicit JSON null; a key
                        // that is absent is caught after the loop by missingProperty.
                        throw Util.unexpectedNull("teamId", "teamId", reader)
                    }
                }

                1 -> {
                    localStatistics = statisticsAdapter.fromJson(reader)
                    if (localStatistics == null) {
                        throw Util.unexpectedNull("statistics", "statistics", reader)
                    }
                }

                // team has no null check, so a JSON null and a missing key both yield a null team.
                2 -> localTeam = teamAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        teamId = localTeamId
        statistics = localStatistics
        team = localTeam

        return TeamStatisticV2(
            teamId = teamId ?: throw Util.missingProperty("teamId", "teamId", reader),
            statistics = statistics ?: throw Util.missingProperty("statistics", "statistics", reader),
            team = team
        )
    }

    override fun toJson(writer: JsonWriter, value_: TeamStatisticV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("teamId")
        teamIdAdapter.toJson(writer, value_.teamId)

        writer.name("statistics")
        statisticsAdapter.toJson(writer, value_.statistics)

        writer.name("team")
        // A null team is still passed to teamAdapter, so this method does not drop the key itself.
        teamAdapter.toJson(writer, value_.team)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeamStatisticV2)"
    }
}
