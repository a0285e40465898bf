/*
 * Reads and writes EventTime as a JSON object through Moshi child adapters. minute is required,
 * injuryMinute and second are optional, and unknown keys are skipped.
 */
package com.bradara.feature.match.api.model.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EventTimeJsonAdapter(moshi: Moshi) : JsonAdapter<EventTime>() {

  /**
   * A null value throws. The write order is injuryMinute, minute, second, and second shares the
   * nullable Integer adapter.
   */
  override fun toJson(writer: JsonWriter, value: EventTime?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("injuryMinute")
    injuryMinuteAdapter.toJson(writer, value.injuryMinute)
    writer.name("minute")
    minuteAdapter.toJson(writer, value.minute)
    writer.name("second")
    injuryMinuteAdapter.toJson(writer, value.second)
    writer.endObject()
  }

  val options: JsonReader.Options =
    JsonReader.Options.of(
      "injuryMinute",
      "minute",
      "second"
    )
  val injuryMinuteAdapter: JsonAdapter<Int?> =
    moshi.adapter(Int::class.javaObjectType, emptySet(), "injuryMinute")
  /**
   * The primitive int adapter backs the required minute. javaPrimitiveType is non-null for Int, so
   * the !! holds.
   */
  val minuteAdapter: JsonAdapter<Int> =
    moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "minute")

  override fun fromJson(reader: JsonReader): EventTime {
    reader.beginObject()

    var injuryMinute: Int? = null
    var minute: Int? = null
    var second: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> injuryMinute = injuryMinuteAdapter.fromJson(reader)
        1 -> {
          minute = minuteAdapter.fromJson(reader)
          // An explicit null for minute fails here, while a missing minute fails only after the
          // object closes.
          if (minute == null) throw Util.unexpectedNull("minute", "minute", reader)
        }
        // second reuses injuryMinuteAdapter because both are nullable Integers.
        2 -> second = injuryMinuteAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (minute == null) {
      throw Util.missingProperty("minute", "minute", reader)
    }
    // The constructor takes minute first, unlike the JSON key order.
    return EventTime(minute, injuryMinute, second)
  }

  /**
   * A capacity of 31 is the exact length: 21 prefix characters, 9 for EventTime and one for the
   * parenthesis.
   */
  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("EventTime").append(')')
  }
}
