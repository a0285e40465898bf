/*
 * Converts a CardMatch to and from a JSON object whose snake_case keys map onto its camelCase
 * properties. Reading stores each known key in a local and skips unknown keys. It also tracks, in
 * a bit mask, which defaulted constructor parameters appeared. After the object closes, it either
 * calls the constructor directly or uses a reflective defaults constructor cached in
 * constructorRef. The prediction key is not a constructor argument, so it is applied to the built
 * object afterwards, and writing emits every key in one fixed order.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CardMatchJsonAdapter(moshi: Moshi) : JsonAdapter<CardMatch>() {
  /**
   * Key order matters: selectName returns a key's position in this list, and the when branches in
   * fromJson use those positions, so 0 is id and 10 is prediction; inserting a key here shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status", "has_penalties",
      "has_extra_time", "home_team_score", "away_team_score", "home_team_pen_score",
      "away_team_pen_score", "home_team", "away_team", "prediction")

  /**
   * One Int adapter serves id and all four score fields, and the Boolean and CardTeam adapters
   * below are likewise reused for each property of their type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasPenalties")

  private val cardTeamAdapter: JsonAdapter<CardTeam> = moshi.adapter(CardTeam::class.java, emptySet(),
      "homeTeam")

  private val nullablePredictionAdapter: JsonAdapter<Prediction?> =
      moshi.adapter(Prediction::class.java, emptySet(), "predictionFull")

  /**
   * Filled on the first read that needs defaults and reused afterwards; being volatile, a
   * reference stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<CardMatch>? = null

  /**
   * Capacity 31 is the exact length of the built text: 21 characters of prefix, 9 for the class
   * name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("CardMatch").append(')') }

  public override fun fromJson(reader: JsonReader): CardMatch {
    reader.beginObject()
    var id: Int? = null
    var status: String? = null
    // False is only a placeholder; if the key never appears, its mask bit stays set and the
    // defaults constructor ignores this value.
    var hasPenalties: Boolean = false
    var hasExtraTime: Boolean = false
    var homeTeamScore: Int? = null
    var awayTeamScore: Int? = null
    var homeTeamPenScore: Int? = null
    var awayTeamPenScore: Int? = null
    var homeTeam: CardTeam? = null
    var awayTeam: CardTeam? = null
    var predictionFull: Prediction? = null
    // Distinguishes an explicit JSON null, which is applied to the result, from an absent key,
    // which leaves the property as the constructor set it.
    var _set_predictionFull = false
    // A defaulted constructor parameter's bit is cleared once its value was read
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a non-nullable field throws here at once, while an absent key
        // is caught only after the object ends, by missingProperty.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        2 -> {
          hasPenalties = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPenalties",
              "has_penalties", reader)
          // Bit 4 stands for constructor parameter index 2, hasPenalties; the bit 8 below stands
          // for index 3, hasExtraTime.
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          hasExtraTime = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasExtraTime",
              "has_extra_time", reader)
          mask0 = mask0 and 8.inv()
        }
        4 -> homeTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeamScore",
            "home_team_score", reader)
        5 -> awayTeamScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeamScore",
            "away_team_score", reader)
        6 -> homeTeamPenScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "homeTeamPenScore", "home_team_pen_score", reader)
        7 -> awayTeamPenScore = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "awayTeamPenScore", "away_team_pen_score", reader)
        8 -> homeTeam = cardTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("homeTeam",
            "home_team", reader)
        9 -> awayTeam = cardTeamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("awayTeam",
            "away_team", reader)
        10 -> {
          predictionFull = nullablePredictionAdapter.fromJson(reader)
          _set_predictionFull = true
        }
        -1 -> {
          // Each unknown key is dropped together with its whole value, nested objects included, so
          // extra keys do not stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result: CardMatch
    // -13 is -1 with bits 4 and 8 cleared, meaning both has_penalties and has_extra_time were
    // present; if only has_penalties came, mask0 is -5 and the else branch runs.
    if (mask0 == -13) {
      // Every defaulted parameter was read, so the primary constructor is enough
      result = CardMatch(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          status = status ?: throw Util.missingProperty("status", "status", reader),
          hasPenalties = hasPenalties,
          hasExtraTime = hasExtraTime,
          homeTeamScore = homeTeamScore ?: throw Util.missingProperty("homeTeamScore",
              "home_team_score", reader),
          awayTeamScore = awayTeamScore ?: throw Util.missingProperty("awayTeamScore",
              "away_team_score", reader),
          homeTeamPenScore = homeTeamPenScore ?: throw Util.missingProperty("homeTeamPenScore",
              "home_team_pen_score", reader),
          awayTeamPenScore = awayTeamPenScore ?: throw Util.missingProperty("awayTeamPenScore",
              "away_team_pen_score", reader),
          homeTeam = homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
          awayTeam = awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader)
      )
    } else {
      // The synthetic defaults constructor applies the default values for the bits still set
      val localConstructor: Constructor<CardMatch> = this.constructorRef
          ?: CardMatch::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
              Boolean::class.java, Boolean::class.java, Int::class.java, Int::class.java,
              Int::class.java, Int::class.java, CardTeam::class.java, CardTeam::class.java,
              Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Arguments mirror the parameter types given to getDeclaredConstructor, ending with the mask
      // and a null marker; a missing required value still throws before the reflective call.
      result = localConstructor.newInstance(
          id ?: throw Util.missingProperty("id", "id", reader),
          status ?: throw Util.missingProperty("status", "status", reader),
          hasPenalties,
          hasExtraTime,
          homeTeamScore ?: throw Util.missingProperty("homeTeamScore", "home_team_score", reader),
          awayTeamScore ?: throw Util.missingProperty("awayTeamScore", "away_team_score", reader),
          homeTeamPenScore ?: throw Util.missingProperty("homeTeamPenScore", "home_team_pen_score",
              reader),
          awayTeamPenScore ?: throw Util.missingProperty("awayTeamPenScore", "away_team_pen_score",
              reader),
          homeTeam ?: throw Util.missingProperty("homeTeam", "home_team", reader),
          awayTeam ?: throw Util.missingProperty("awayTeam", "away_team", reader),
          mask0,
          null
      )
    }
    // Runs after either branch, so an explicit null prediction overwrites the object's own value,
    // while an absent key keeps it.
    if (_set_predictionFull) {
      result.predictionFull = predictionFull
    }
    return result
  }

  /**
   * Both booleans are always written, so reading this output back clears bits 4 and 8 and takes
   * the direct-constructor branch.
   */
  public override fun toJson(writer: JsonWriter, value: CardMatch?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("has_penalties")
    booleanAdapter.toJson(writer, value.hasPenalties)
    writer.name("has_extra_time")
    booleanAdapter.toJson(writer, value.hasExtraTime)
    writer.name("home_team_score")
    intAdapter.toJson(writer, value.homeTeamScore)
    writer.name("away_team_score")
    intAdapter.toJson(writer, value.awayTeamScore)
    writer.name("home_team_pen_score")
    intAdapter.toJson(writer, value.homeTeamPenScore)
    writer.name("away_team_pen_score")
    intAdapter.toJson(writer, value.awayTeamPenScore)
    writer.name("home_team")
    cardTeamAdapter.toJson(writer, value.homeTeam)
    writer.name("away_team")
    cardTeamAdapter.toJson(writer, value.awayTeam)
    writer.name("prediction")
    nullablePredictionAdapter.toJson(writer, value.predictionFull)
    writer.endObject()
  }
}
