/*
 * Reads and writes SeasonAverage as a JSON object with two optional string fields. Field names are
 * matched through a prebuilt options table, and one nullable string adapter handles both values.
 */
package com.bradara.feature.stats.common.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class SeasonAverageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SeasonAverage>() {
  /**
   * selectName returns the position in this list, so index 0 is minuteFrequency and index 1 is
   * value; the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("minuteFrequency", "value")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "minuteFrequency")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SeasonAverage").append(')') }

  override fun fromJson(reader: JsonReader): SeasonAverage {
    // A field missing from the JSON stays null in the result; neither field is required.
    var minuteFrequency: String? = null
    var value_: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> minuteFrequency = stringAdapter.fromJson(reader)
        1 -> value_ = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return SeasonAverage(
      minuteFrequency = minuteFrequency,
      value = value_
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeasonAverage?) {
    // A null SeasonAverage is rejected; callers that need to write null must wrap the adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minuteFrequency")
    stringAdapter.toJson(writer, value_.minuteFrequency)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.endObject()
  }
}
