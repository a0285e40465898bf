/*
 * Converts BracketServiceApiModel to and from JSON for Moshi. The two string fields are read by
 * name, and the round list goes to the adapter Moshi supplies for List<Round>. Reading takes the
 * fields in any order, skips unknown names and throws if a field is null or absent. Writing emits
 * all three fields in a fixed order.
 */
package com.bradara.feature.bracket.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("RedundantVisibilityModifier")
public class BracketServiceApiModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<BracketServiceApiModel>() {
  /**
   * The index of each name drives the when in fromJson: 0 is competitionId, 1 is data and 2 is
   * seasonYear. Reordering these names means changing those branches too.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("competitionId", "data", "seasonYear")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "competitionId")

  /**
   * Requested as the parameterized type List<Round>, so Moshi returns a list adapter that reads
   * and writes each element with the Round adapter.
   */
  private val roundListAdapter: JsonAdapter<List<BracketServiceApiModel.Round>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BracketServiceApiModel.Round::class.java),
      emptySet(), "data")

  public override fun toString(): String = "GeneratedJsonAdapter(BracketServiceApiModel)"

  public override fun fromJson(reader: JsonReader): BracketServiceApiModel {
    // The locals start as null, so after the loop a null means the key never appeared. A JSON null
    // value is rejected earlier, inside the loop, by unexpectedNull.
    var competitionId: String? = null
    var data_: List<BracketServiceApiModel.Round>? = null
    var seasonYear: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, which sends extra fields to the skip
      // branch instead of failing.
      when (reader.selectName(options)) {
        0 -> competitionId = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("competitionId", "competitionId", reader)
        1 -> data_ = roundListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        2 -> seasonYear = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasonYear",
            "seasonYear", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue has to follow skipName so the reader also moves past the value; otherwise
          // the next selectName would land on a value instead of a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty naming the JSON key. For example, a body without
    // seasonYear fails here instead of producing a partial model.
    return BracketServiceApiModel(
        competitionId = competitionId ?: throw Util.missingProperty("competitionId",
            "competitionId", reader),
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        seasonYear = seasonYear ?: throw Util.missingProperty("seasonYear", "seasonYear", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: BracketServiceApiModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written as competitionId, data, seasonYear, whatever order they had when read.
    writer.beginObject()
    writer.name("competitionId")
    stringAdapter.toJson(writer, value.competitionId)
    writer.name("data")
    roundListAdapter.toJson(writer, value.data)
    writer.name("seasonYear")
    stringAdapter.toJson(writer, value.seasonYear)
    writer.endObject()
  }
}
