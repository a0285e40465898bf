/*
 * Converts TeamStatistic to and from JSON, with separate adapters for the id string, the
 * statistics list and the Team, all taken from Moshi when the adapter is built. fromJson accepts
 * the fields in any order and skips unknown keys. It requires teamId and statistics, while team
 * stays null when its key is missing. toJson writes the keys in the fixed order teamId,
 * statistics, team.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.api.competition.models.team.Team

class TeamStatisticJsonAdapter(moshi: Moshi) : JsonAdapter<TeamStatistic>() {
  /**
   * Indices 0, 1 and 2 map to the branches in fromJson, so this list of names must stay in the
   * same order as those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("teamId", "statistics", "team")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "teamId")
  private val statisticsAdapter: JsonAdapter<List<StatisticModel>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatisticModel::class.java), emptySet(), "statistics")
  private val teamAdapter: JsonAdapter<Team?> = moshi.adapter(Team::class.java, emptySet(), "team")

  override fun toString(): String = buildString {
    append("GeneratedJsonAdapter(").append("TeamStatistic").append(')')
  }

  override fun fromJson(reader: JsonReader): TeamStatistic {
    var teamId: String? = null
    var statistics: List<StatisticModel>? = null
    var team: Team? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "teamId", reader)
        1 -> statistics = statisticsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statistics",
            "statistics", reader)
        // Unlike the other two fields, team has no unexpectedNull check, so whatever the adapter
        // returns is kept as is.
        2 -> team = teamAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // These checks run only after endObject, so they catch keys that never appeared, whereas a key
    // set to null already failed inside the loop.
    if (teamId == null) {
      throw Util.missingProperty("teamId", "teamId", reader)
    }
    if (statistics == null) {
      throw Util.missingProperty("statistics", "statistics", reader)
    }
    return TeamStatistic(
        teamId = teamId,
        statistics = statistics,
        team = team
    )
  }

  override fun toJson(writer: JsonWriter, value: TeamStatistic?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("teamId")
    stringAdapter.toJson(writer, value.teamId)
    writer.name("statistics")
    statisticsAdapter.toJson(writer, value.statistics)
    writer.name("team")
    teamAdapter.toJson(writer, value.team)
    writer.endObject()
  }
}
