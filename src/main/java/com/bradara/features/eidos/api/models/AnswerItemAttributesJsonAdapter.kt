/*
 * Reads and writes AnswerItemAttributes as a JSON object whose only known key is "data-answer-id",
 * using Moshi's String adapter for the value. Unknown keys are skipped, while a null value or a
 * missing key makes fromJson throw.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerItemAttributesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerItemAttributes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data-answer-id")

  private val answerIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "answerId")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("AnswerItemAttributes").append(')') }

  override fun fromJson(reader: JsonReader): AnswerItemAttributes {
    var answerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name both the Kotlin property answerId and its JSON key, as happens for input
          // such as "data-answer-id": null.
          answerId = answerIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
              "data-answer-id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Repeated keys are allowed: each occurrence overwrites answerId, so the last value read wins.
    return AnswerItemAttributes(
        answerId = answerId ?: throw Util.missingProperty("answerId", "data-answer-id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnswerItemAttributes?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data-answer-id")
    answerIdAdapter.toJson(writer, value.answerId)
    writer.endObject()
  }
}
