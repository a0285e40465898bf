/*
 * Reads and writes a single bracket round for Moshi: order uses the int adapter, roundId the
 * string adapter and groups a List<Group> adapter. fromJson gathers the fields in any order, skips
 * unknown names and fails when a field is null or absent. toJson writes order, roundId and groups
 * in that order.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class BracketServiceApiModel_RoundJsonAdapter(moshi: Moshi) :
    JsonAdapter<BracketServiceApiModel.Round>() {
  /**
   * Positions 0, 1 and 2 map to order, roundId and groups in the when inside fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("order", "roundId", "groups")

  /**
   * Int::class.javaPrimitiveType asks Moshi for the adapter of the primitive int type, matching
   * the non-null order property.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "roundId")

  private val groupListAdapter: JsonAdapter<List<BracketServiceApiModel.Round.Group>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      BracketServiceApiModel.Round.Group::class.java), emptySet(), "groups")

  public override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel.Round)"

  /**
   * Example: {"roundId":"r1","order":2,"extra":1,"groups":[]} sets roundId, then order, skips
   * extra, and returns Round(order = 2, roundId = "r1", groups = []).
   */
  public override fun fromJson(reader: JsonReader): BracketServiceApiModel.Round {
    var order: Int? = null
    var roundId: String? = null
    var groups: List<BracketServiceApiModel.Round.Group>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
            reader)
        1 -> roundId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roundId",
            "roundId", reader)
        // An empty array is accepted and gives a round with no groups; only a null value or a
        // missing key fails.
        2 -> groups = groupListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("groups",
            "groups", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // order is unboxed here, so a missing order throws instead of defaulting to 0.
    return BracketServiceApiModel.Round(
        order = order ?: throw Util.missingProperty("order", "order", reader),
        roundId = roundId ?: throw Util.missingProperty("roundId", "roundId", reader),
        groups = groups ?: throw Util.missingProperty("groups", "groups", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BracketServiceApiModel.Round?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written as order, roundId, groups, regardless of the order in which they were read.
    writer.beginObject()
    writer.name("order")
    intAdapter.toJson(writer, value.order)
    writer.name("roundId")
    stringAdapter.toJson(writer, value.roundId)
    writer.name("groups")
    groupListAdapter.toJson(writer, value.groups)
    writer.endObject()
  }
}
