/*
 * Converts the response-layer SlotInfo to and from a JSON object with two keys: "items", a list of
 * the model SlotInfo type, and "aggregated_winner", an AggregatedWinner. The two classes share a
 * simple name, so the model one is written fully qualified. fromJson requires both keys with
 * non-null values and skips any others. toJson writes them back under the same JSON names.
 */
package com.bradara.calmetra.bracket.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.bracket.core.model.AggregatedWinner

public class SlotInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SlotInfo>() {
  /**
   * These are JSON names, not property names. The snake_case "aggregated_winner" is what is
   * matched here and what toJson writes.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "aggregated_winner")

  private val listOfSlotInfoAdapter: JsonAdapter<List<com.bradara.calmetra.bracket.core.model.SlotInfo>>
      =
      moshi.adapter<List<com.bradara.calmetra.bracket.core.model.SlotInfo>>(Types.newParameterizedType(
      List::class.java, com.bradara.calmetra.bracket.core.model.SlotInfo::class.java), emptySet(),
      "items")

  private val aggregatedWinnerAdapter: JsonAdapter<AggregatedWinner> =
      moshi.adapter<AggregatedWinner>(AggregatedWinner::class.java, emptySet(),
      "aggregatedWinner")

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("SlotInfo").append(')') }

  public override fun fromJson(reader: JsonReader): SlotInfo {
    var items: List<com.bradara.calmetra.bracket.core.model.SlotInfo>? = null
    var aggregatedWinner: AggregatedWinner? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> items = listOfSlotInfoAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("items", "items", reader)
        1 -> aggregatedWinner = aggregatedWinnerAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("aggregatedWinner", "aggregated_winner", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"items":[]} with no winner gets through the loop and then throws from
    // missingProperty for aggregatedWinner.
    return SlotInfo(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        aggregatedWinner = aggregatedWinner ?: throw Util.missingProperty("aggregatedWinner",
            "aggregated_winner", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SlotInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfSlotInfoAdapter.toJson(writer, value_.items)
    writer.name("aggregated_winner")
    aggregatedWinnerAdapter.toJson(writer, value_.aggregatedWinner)
    writer.endObject()
  }
}
