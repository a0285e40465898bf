/*
 * Maps Content.Onboarding to and from a JSON object whose only key is enabled, which must be
 * present and non-null when reading.
 */
package com.bradara.feature.common.datamodels.general

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class Content_OnboardingJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Content.Onboarding>() {
  /**
   * With a single name here, selectName returns 0 for enabled and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "enabled")

  public override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(").append("Content.Onboarding").append(')') }

  public override fun fromJson(reader: JsonReader): Content.Onboarding {
    reader.beginObject()
    var enabled: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Both the name and its value must be consumed, otherwise the next hasNext or selectName
          // would land on the leftover value.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          enabled = booleanAdapter.fromJson(reader)
          if (enabled == null) {
            throw Util.unexpectedNull("enabled", "enabled", reader)
          }
        }
      }
    }
    reader.endObject()
    // The missing-key error is raised only after the whole object has been consumed.
    return Content.Onboarding(enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader))
  }

  public override fun toJson(writer: JsonWriter, value_: Content.Onboarding?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    booleanAdapter.toJson(writer, value_.enabled)
    writer.endObject()
  }
}
