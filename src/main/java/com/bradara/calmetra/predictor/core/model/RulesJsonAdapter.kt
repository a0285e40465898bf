/*
 * Turns a JSON object holding three rule lists into Rules and back. Reading fills three nullable
 * locals in any key order, ignores unknown keys, and rejects any list that is null or missing.
 * Writing puts the lists out in the order general, bonus, other.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Rules holds three lists of Rule, from general_rules, bonus_predictions_rules and
 * other_events_rules. All keys are required.
 */
class RulesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Rules>() {
  /**
   * Each key's index here is its branch number in fromJson: 0 is general_rules, 1 is
   * bonus_predictions_rules and 2 is other_events_rules.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("general_rules",
      "bonus_predictions_rules", "other_events_rules")

  /**
   * One list adapter serves all keys, even though it is looked up under the name general.
   */
  private val listOfRuleAdapter: JsonAdapter<List<Rule>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Rule::class.java), emptySet(),
          "general")

  /**
   * 27 equals the output length: 21 prefix characters, 5 for Rules and one parenthesis.
   */
  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Rules").append(')') }

  override fun fromJson(reader: JsonReader): Rules {
    var general: List<Rule>? = null
    var bonus: List<Rule>? = null
    var other: List<Rule>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A repeated key is parsed again and replaces the earlier list. An empty array is kept as
        // an empty list.
        0 -> general = listOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("general",
            "general_rules", reader)
        1 -> bonus = listOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonus",
            "bonus_predictions_rules", reader)
        2 -> other = listOfRuleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("other",
            "other_events_rules", reader)
      }
    }
    reader.endObject()
    // All three lists must have been seen. When several are missing, the first one in this order
    // names the error.
    return Rules(
        general = general ?: throw Util.missingProperty("general", "general_rules",
            reader),
        bonus = bonus ?: throw Util.missingProperty("bonus", "bonus_predictions_rules",
            reader),
        other = other ?: throw Util.missingProperty("other", "other_events_rules",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Rules?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("general_rules")
    listOfRuleAdapter.toJson(writer, value_.general)
    writer.name("bonus_predictions_rules")
    listOfRuleAdapter.toJson(writer, value_.bonus)
    writer.name("other_events_rules")
    listOfRuleAdapter.toJson(writer, value_.other)
    writer.endObject()
  }
}
