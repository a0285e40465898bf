/*
 * Converts one JSON object into a Prediction and back, mapping snake_case keys such as live_points
 * onto the model's properties. Reading stores each recognised key in a nullable local and then
 * builds the object, so keys may come in any order and unknown keys are skipped. Six keys must be
 * present and non-null. The types key is optional and, when absent, the constructed Prediction
 * keeps the value it already holds. Writing emits all seven keys in a fixed order, using the same
 * shared primitive and list adapters.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PredictionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Prediction>() {
  /**
   * selectName returns a key's position in this list, and the when branches below match on that
   * position. Adding or moving a key therefore needs a matching branch change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "id", "joker", "points", "live_points", "has_perfect_score",
      "has_perfect_score_and_bonus", "types"
  )

  /**
   * Shared by id, points and live_points; the trailing name only labels the lookup.
   */
  private val intAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "joker")

  private val listOfPredictionDataAdapter: JsonAdapter<List<PredictionData>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PredictionData::class.java),
          emptySet(), "types")

  /**
   * The capacity matches the output exactly: a 21-character prefix, 10 for Prediction and the
   * closing parenthesis make 32.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Prediction").append(')') }

  override fun fromJson(reader: JsonReader): Prediction {
    var id: Int? = null
    var joker: Boolean? = null
    var points: Int? = null
    var livePoints: Int? = null
    var hasPerfectScore: Boolean? = null
    var hasPerfectScoreAndBonus: Boolean? = null
    var types_: List<PredictionData>? = null

    reader.beginObject()
    // A key that appears twice is read both times, and the later value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A key present with a JSON null is rejected here. A key missing altogether is caught
        // later, when the object is built.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> joker = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("joker", "joker", reader)
        2 -> points = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
            "points", reader)
        3 -> livePoints =
            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("livePoints",
                "live_points", reader)
        4 -> hasPerfectScore =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPerfectScore",
                "has_perfect_score", reader)
        5 -> hasPerfectScoreAndBonus =
            booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPerfectScoreAndBonus",
                "has_perfect_score_and_bonus", reader)
        6 -> types_ =
            listOfPredictionDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("types_",
                "types", reader)
      }
    }
    reader.endObject()
    return Prediction(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        joker = joker ?: throw Util.missingProperty("joker", "joker", reader),
        points = points ?: throw Util.missingProperty("points",
            "points", reader),
        livePoints = livePoints ?: throw Util.missingProperty("livePoints",
            "live_points", reader),
        hasPerfectScore = hasPerfectScore ?: throw Util.missingProperty("hasPerfectScore",
            "has_perfect_score", reader),
        hasPerfectScoreAndBonus = hasPerfectScoreAndBonus ?: throw Util.missingProperty("hasPerfectScoreAndBonus",
            "has_perfect_score_and_bonus", reader)
    ).also {
            // types is assigned after construction, so an absent key keeps the object's own value
            // while a present one replaces it.
            it.types = types_ ?: it.types
        }
  }

  override fun toJson(writer: JsonWriter, value_: Prediction?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("joker")
    booleanAdapter.toJson(writer, value_.joker)
    writer.name("points")
    intAdapter.toJson(writer, value_.points)
    writer.name("live_points")
    intAdapter.toJson(writer, value_.livePoints)
    writer.name("has_perfect_score")
    booleanAdapter.toJson(writer, value_.hasPerfectScore)
    writer.name("has_perfect_score_and_bonus")
    booleanAdapter.toJson(writer, value_.hasPerfectScoreAndBonus)
    writer.name("types")
    listOfPredictionDataAdapter.toJson(writer, value_.types)
    writer.endObject()
  }
}
