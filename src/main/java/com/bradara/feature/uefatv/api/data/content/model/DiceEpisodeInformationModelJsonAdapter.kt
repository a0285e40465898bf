/*
 * Reads and writes DiceEpisodeInformationModel as a JSON object holding the integers
 * episodeNumber, seasonNumber and season. fromJson accepts the keys in any order, skips unknown
 * ones, and builds the model only once all three were seen with non-null values; toJson rejects a
 * null model and writes the keys in declaration order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DiceEpisodeInformationModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<DiceEpisodeInformationModel>() {
  /**
   * Positions 0, 1 and 2 are the when branches in fromJson; changing the order here needs the same
   * change there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("episodeNumber", "seasonNumber",
      "season")

  /**
   * A single int adapter reads all three fields; a value such as 2.5 that is not an Int makes the
   * reader throw.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "episodeNumber")

  public override fun fromJson(reader: JsonReader): DiceEpisodeInformationModel {
    var episodeNumber: Int? = null
    var seasonNumber: Int? = null
    var season: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> episodeNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("episodeNumber",
            "episodeNumber", reader)
        1 -> seasonNumber = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonNumber",
            "seasonNumber", reader)
        2 -> season = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("season", "season", reader)
      }
    }
    reader.endObject()
    // An object with only episodeNumber and seasonNumber reaches here with season null and throws
    // missingProperty for season.
    return DiceEpisodeInformationModel(
        episodeNumber = episodeNumber ?: throw Util.missingProperty("episodeNumber", "episodeNumber", reader),
        seasonNumber = seasonNumber ?: throw Util.missingProperty("seasonNumber", "seasonNumber", reader),
        season = season ?: throw Util.missingProperty("season", "season", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiceEpisodeInformationModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("episodeNumber")
    intAdapter.toJson(writer, value.episodeNumber)
    writer.name("seasonNumber")
    intAdapter.toJson(writer, value.seasonNumber)
    writer.name("season")
    intAdapter.toJson(writer, value.season)
    writer.endObject()
  }

  /**
   * Capacity 49 equals the length of the returned text.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DiceEpisodeInformationModel").append(')') }
}
