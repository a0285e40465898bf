/*
 * Converts DrawAPIModel.Round to and from JSON with Moshi, in the same pattern as the parent
 * model's adapter. roundId and pots are required, while result and the round details are optional.
 * The JSON key "round" maps to the details property.
 */
package com.bradara.feature.draw.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.feature.draw.api.models.DrawAPIModel.Round
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.Pot
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.Result
import com.bradara.feature.draw.api.models.DrawAPIModel.Round.RoundDetails

public class DrawAPIModel_RoundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Round>() {
  /**
   * Indexes 0 to 3 here are the branch numbers in fromJson, so reorder both together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("roundId", "pots", "result",
      "round")

  val roundIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roundId")

  /**
   * Built for List<Pot> through a parameterized type, so Moshi knows the element type of the list.
   */
  val potsAdapter: JsonAdapter<List<Pot>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Pot::class.java), emptySet(), "pots")

  val resultAdapter: JsonAdapter<Result?> = moshi.adapter(Result::class.java, emptySet(),
      "result")

  val roundDetailsAdapter: JsonAdapter<RoundDetails?> =
      moshi.adapter(RoundDetails::class.java, emptySet(), "round")

  /**
   * 40 is the exact length: 21 for the prefix, 18 for "DrawAPIModel.Round" and 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("DrawAPIModel.Round").append(')') }

  public override fun fromJson(reader: JsonReader): Round {
    var roundId: String? = null
    var pots: List<Pot>? = null
    var result: Result? = null
    var details: RoundDetails? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          roundId = roundIdAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("roundId", "roundId", reader)
        }
        1 -> {
          // An explicit null for pots throws here; an empty array is accepted and yields an empty
          // list.
          pots = potsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pots", "pots", reader)
        }
        2 -> {
          result = resultAdapter.fromJson(reader)
        }
        3 -> {
          details = roundDetailsAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    // A missing roundId or pots throws only after the object is closed; result and details stay
    // null when their keys are absent.
    return Round(
        roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
        pots = pots ?: throw Util.missingProperty("pots", "pots", reader),
        result = result,
        details = details
    )
  }

  public override fun toJson(writer: JsonWriter, value: Round?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("roundId")
    roundIdAdapter.toJson(writer, value.roundId)
    writer.name("pots")
    potsAdapter.toJson(writer, value.pots)
    writer.name("result")
    resultAdapter.toJson(writer, value.result)
    writer.name("round")
    // Written under "round", the same key fromJson reads, so the output reads back through
    // fromJson.
    roundDetailsAdapter.toJson(writer, value.details)
    writer.endObject()
  }
}
