/*
 * Converts Prediction objects to and from a JSON object with nine snake_case keys. Reading walks
 * the object once and matches each key by its index in a fixed option list. Each value goes into a
 * nullable local, and the Prediction is built only after the closing brace; a required key that is
 * null or absent throws. Writing emits the same nine keys in the same order. The constructor asks
 * the Moshi instance for one adapter per value type, and each call reuses it.
 */
package com.bradara.hospitality.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PredictionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Prediction>() {
  /**
   * The order here sets the indexes that selectName returns in fromJson; for example "user_hash"
   * is 2 and "correct_full_time" is 8, so adding or reordering keys means renumbering the when
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "user_hash", "home_team_score_half_time", "away_team_score_half_time", "home_team_score",
      "away_team_score", "correct_half_time", "correct_full_time")

  /**
   * This String adapter reads and writes both id and name.
   */
  private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Typed nullable because user_hash is the one optional field.
   */
  private val userHashAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userHash")

  /**
   * One Int adapter is shared by all four score fields, whatever its name argument says.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "homeTeamScoreHalfTime")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "correctHalfTime")

  override fun fromJson(reader: JsonReader): Prediction {
    // Every local starts null, so after the loop a null means the key never appeared.
    var id: String? = null
    var name: String? = null
    var userHash: String? = null
    var homeTeamScoreHalfTime: Int? = null
    var awayTeamScoreHalfTime: Int? = null
    var homeTeamScore: Int? = null
    var awayTeamScore: Int? = null
    var correctHalfTime: Boolean? = null
    var correctFullTime: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required field fails here, at its key, before the
        // missing-key checks below are reached.
        0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> name = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        // There is no null check here, so a JSON null and an absent key both leave userHash null.
        2 -> userHash = userHashAdapter.fromJson(reader)
        3 -> homeTeamScoreHalfTime = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeTeamScoreHalfTime", "home_team_score_half_time", reader)
        4 -> awayTeamScoreHalfTime = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("awayTeamScoreHalfTime", "away_team_score_half_time", reader)
        5 -> homeTeamScore = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("homeTeamScore", "home_team_score", reader)
        6 -> awayTeamScore = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("awayTeamScore", "away_team_score", reader)
        7 -> correctHalfTime = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("correctHalfTime", "correct_half_time", reader)
        8 -> correctFullTime = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("correctFullTime", "correct_full_time", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so the reader moves past the unknown key's value before
          // the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A required key that never appeared throws missingProperty with both the Kotlin name and the
    // JSON key; input lacking "correct_full_time" fails on the last argument.
    return Prediction(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        userHash = userHash,
        homeTeamScoreHalfTime = homeTeamScoreHalfTime ?: throw
            Util.missingProperty("homeTeamScoreHalfTime", "home_team_score_half_time", reader),
        awayTeamScoreHalfTime = awayTeamScoreHalfTime ?: throw
            Util.missingProperty("awayTeamScoreHalfTime", "away_team_score_half_time", reader),
        homeTeamScore = homeTeamScore ?: throw Util.missingProperty("homeTeamScore",
            "home_team_score", reader),
        awayTeamScore = awayTeamScore ?: throw Util.missingProperty("awayTeamScore",
            "away_team_score", reader),
        correctHalfTime = correctHalfTime ?: throw Util.missingProperty("correctHalfTime",
            "correct_half_time", reader),
        correctFullTime = correctFullTime ?: throw Util.missingProperty("correctFullTime",
            "correct_full_time", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Prediction?) {
    // A null Prediction is rejected; to write null, callers wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options list, with user_hash passed to its adapter
    // even when null.
    writer.beginObject()
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.name("name")
    idAdapter.toJson(writer, value_.name)
    writer.name("user_hash")
    userHashAdapter.toJson(writer, value_.userHash)
    writer.name("home_team_score_half_time")
    intAdapter.toJson(writer, value_.homeTeamScoreHalfTime)
    writer.name("away_team_score_half_time")
    intAdapter.toJson(writer, value_.awayTeamScoreHalfTime)
    writer.name("home_team_score")
    intAdapter.toJson(writer, value_.homeTeamScore)
    writer.name("away_team_score")
    intAdapter.toJson(writer, value_.awayTeamScore)
    writer.name("correct_half_time")
    booleanAdapter.toJson(writer, value_.correctHalfTime)
    writer.name("correct_full_time")
    booleanAdapter.toJson(writer, value_.correctFullTime)
    writer.endObject()
  }

  /**
   * A capacity of 32 matches the result's length: 21 characters for the prefix, 10 for Prediction
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Prediction").append(')') }
}
