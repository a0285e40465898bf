/*
 * Converts MostPopularPrediction to and from a JSON object with six required keys. id, popularity
 * and percentage are Int, and value, home_team_score and away_team_score are String. fromJson
 * accepts the keys in any order and skips unknown ones. Once the object is closed, it requires
 * each of the six keys to have appeared with a non-null value. toJson writes them back in the
 * order of the options list.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class MostPopularPredictionJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MostPopularPrediction>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "value", "popularity",
      "percentage", "home_team_score", "away_team_score")

  /**
   * One Int adapter serves id, popularity and percentage, and one String adapter serves the three
   * String properties. The label passed to Moshi names only the first property that uses each
   * adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

  /**
   * The capacity of 43 is 21 characters of prefix, 21 for "MostPopularPrediction" and 1 for ")".
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MostPopularPrediction").append(')') }

  public override fun fromJson(reader: JsonReader): MostPopularPrediction {
    var id: Int? = null
    var value_: String? = null
    var popularity: Int? = null
    var percentage: Int? = null
    var homeTeamScore: String? = null
    var awayTeamScore: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
        }
        2 -> {
          // A JSON null for any Int key throws here, during the scan, rather than waiting until
          // the object has been read.
          popularity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popularity", "popularity",
              reader)
        }
        3 -> {
          percentage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage", "percentage",
              reader)
        }
        4 -> {
          homeTeamScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamScore",
              "home_team_score", reader)
        }
        5 -> {
          awayTeamScore = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamScore",
              "away_team_score", reader)
        }
      }
    }
    reader.endObject()
    // The checks run in constructor order, so for {"value":"x"} the first error reported is the
    // one for id.
    return MostPopularPrediction(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader),
        popularity = popularity ?: throw Util.missingProperty("popularity", "popularity", reader),
        percentage = percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
        homeTeamScore = homeTeamScore ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
        awayTeamScore = awayTeamScore ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader),
    )
  }

  /**
   * value is the object being written, so value.value below is its String property "value".
   */
  public override fun toJson(writer: JsonWriter, value: MostPopularPrediction?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.name("popularity")
    intAdapter.toJson(writer, value.popularity)
    writer.name("percentage")
    intAdapter.toJson(writer, value.percentage)
    // Both scores are written as JSON strings, matching the String adapter used to read them.
    writer.name("home_team_score")
    stringAdapter.toJson(writer, value.homeTeamScore)
    writer.name("away_team_score")
    stringAdapter.toJson(writer, value.awayTeamScore)
    writer.endObject()
  }
}
