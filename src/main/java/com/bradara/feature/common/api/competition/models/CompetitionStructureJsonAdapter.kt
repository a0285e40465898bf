/*
 * Reads and writes a CompetitionStructure as a JSON object with Moshi, passing each of the four
 * properties to an adapter obtained once from the Moshi instance at construction. fromJson
 * collects keys in any order into nullable locals, skips unknown names, and builds the object only
 * after the whole object is consumed. competition and season must be present and non-null, while
 * matchdays and rounds may be absent or null. toJson writes all four names in a fixed order.
 */
package com.bradara.feature.common.api.competition.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.common.datamodels.general.Round

class CompetitionStructureJsonAdapter(moshi: Moshi) : JsonAdapter<CompetitionStructure>() {
  /**
   * The position of each name here is the value selectName returns in fromJson, so reordering this
   * list changes which branch handles each key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("competition", "matchdays",
      "rounds", "season")

  private val competitionAdapter: JsonAdapter<CompStructureCompetitionModel> =
      moshi.adapter(CompStructureCompetitionModel::class.java, emptySet(), "competition")

  private val matchdaysAdapter: JsonAdapter<List<CompetitionStructureMatchDay>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompetitionStructureMatchDay::class.java),
          emptySet(), "matchdays")

  private val roundsAdapter: JsonAdapter<List<Round>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Round::class.java), emptySet(), "rounds")

  private val seasonAdapter: JsonAdapter<Season> = moshi.adapter(Season::class.java, emptySet(), "season")

  override fun fromJson(reader: JsonReader): CompetitionStructure {
    var competition: CompStructureCompetitionModel? = null
    var matchdays: List<CompetitionStructureMatchDay>? = null
    var rounds: List<Round>? = null
    var season: Season? = null

    reader.beginObject()

    while (reader.hasNext()) {
      // A key that appears twice keeps its last value, because each branch simply reassigns its
      // local.
      when (reader.selectName(options)) {
        0 -> competition =
            competitionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("competition", "competition", reader)
        // There is no null check, so an explicit JSON null and a missing key both leave matchdays
        // null.
        1 -> matchdays = matchdaysAdapter.fromJson(reader)
        2 -> rounds = roundsAdapter.fromJson(reader)
        3 -> season = seasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season", "season", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required keys are reported only here, after endObject; an explicit null for them is
    // rejected earlier by unexpectedNull.
    return CompetitionStructure(
        competition = competition ?: throw Util.missingProperty("competition", "competition", reader),
        matchdays = matchdays,
        rounds = rounds,
        season = season ?: throw Util.missingProperty("season", "season", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CompetitionStructure?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("competition")
    competitionAdapter.toJson(writer, value.competition)
    writer.name("matchdays")
    // A null list is still passed to its adapter after its name is written, so whether the key
    // appears as null in the output depends on the writer's serializeNulls setting.
    matchdaysAdapter.toJson(writer, value.matchdays)
    writer.name("rounds")
    roundsAdapter.toJson(writer, value.rounds)
    writer.name("season")
    seasonAdapter.toJson(writer, value.season)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("CompetitionStructure").append(')')
  }
}
