/*
 * Converts PlayerEventsWrapper.BasePlayerEvent.Time to and from JSON with a required minute and
 * optional second and injuryMinute. The boxed, nullable Int adapter serves both optional fields,
 * while minute uses the primitive one.
 */
package com.bradara.feature.match.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PlayerEventsWrapper_BasePlayerEvent_TimeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PlayerEventsWrapper.BasePlayerEvent.Time>() {
  private val options: JsonReader.Options = JsonReader.Options.of("minute", "second",
        "injuryMinute")

  /**
   * Primitive int adapter: minute is mandatory, so reading fails on a JSON null and building Time
   * fails when the key is absent.
   */
  private val minuteAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "minute")

  private val secondAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "second")

  override fun fromJson(reader: JsonReader): PlayerEventsWrapper.BasePlayerEvent.Time {
    var minute: Int? = null
    var second: Int? = null
    var injuryMinute: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> minute = minuteAdapter.fromJson(reader) ?: throw Util.unexpectedNull("minute", "minute", reader)  // Non-null value was null.
        1 -> second = secondAdapter.fromJson(reader)
        // injuryMinute reuses the nullable second adapter, so both fields accept JSON null.
        2 -> injuryMinute = secondAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"minute": 90, "injuryMinute": 3} builds Time(minute = 90, second = null,
    // injuryMinute = 3); without minute, missingProperty throws.
    return PlayerEventsWrapper.BasePlayerEvent.Time(
      minute = minute ?: throw Util.missingProperty("minute", "minute", reader),
      second = second,
      injuryMinute = injuryMinute,
    )
  }

  override fun toJson(writer: JsonWriter, value: PlayerEventsWrapper.BasePlayerEvent.Time?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("minute")
    minuteAdapter.toJson(writer, value.minute)
    writer.name("second")
    secondAdapter.toJson(writer, value.second)
    writer.name("injuryMinute")
    secondAdapter.toJson(writer, value.injuryMinute)
    writer.endObject()
  }

  /**
   * Capacity 62 is 21 + 40 + 1, the exact length of the returned string.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PlayerEventsWrapper.BasePlayerEvent.Time")
      append(')') }
}
