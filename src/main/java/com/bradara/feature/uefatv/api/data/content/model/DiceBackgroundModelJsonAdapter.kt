/*
 * Converts DiceBackgroundModel to and from a JSON object with Moshi. Delegate adapters for each
 * field type come from the given Moshi, and options holds the seven JSON names that fromJson
 * matches by index. fromJson gathers values into nullable locals and builds the model only after
 * the object ends, so key order does not matter. toJson writes all seven names in a fixed order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.uefatv.api.data.content.enums.DiceAnimationType

internal class DiceBackgroundModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DiceBackgroundModel>() {
  /**
   * selectName returns an index into this list, so its order must match the numbered branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("imageUrl",
      "portraitImageUrl", "animationType", "gradientLeft", "gradientRight", "gradientTop",
      "gradientBottom")

  /**
   * Shared by imageUrl and portraitImageUrl; a JSON null decodes to a null URL without error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "imageUrl")

  private val diceAnimationTypeAdapter: JsonAdapter<DiceAnimationType> =
      moshi.adapter(DiceAnimationType::class.java, emptySet(), "animationType")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "gradientLeft")

  override fun fromJson(reader: JsonReader): DiceBackgroundModel {
    var imageUrl: String? = null
    var portraitImageUrl: String? = null
    var animationType: DiceAnimationType? = null
    // Null here means the key has not been read yet; required fields are checked after the loop.
    var gradientLeft: Boolean? = null
    var gradientRight: Boolean? = null
    var gradientTop: Boolean? = null
    var gradientBottom: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the key's index in options, or -1 for an unknown key, whose name and
      // value are then skipped so extra JSON fields are ignored.
      when (reader.selectName(options)) {
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
          0 -> imageUrl = nullableStringAdapter.fromJson(reader)
          1 -> portraitImageUrl = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null for a required field fails at once via unexpectedNull; a
          // repeated key simply overwrites the earlier value.
          2 -> animationType = diceAnimationTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("animationType",
              "animationType", reader)
          3 -> gradientLeft = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradientLeft",
              "gradientLeft", reader)
          4 -> gradientRight = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradientRight",
              "gradientRight", reader)
          5 -> gradientTop = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradientTop",
              "gradientTop", reader)
          6 -> gradientBottom = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gradientBottom",
              "gradientBottom", reader)
      }
    }
    reader.endObject()
    // A required key that never appeared is still null here and throws missingProperty; the two
    // URL fields may stay null instead.
    return DiceBackgroundModel(
        imageUrl = imageUrl,
        portraitImageUrl = portraitImageUrl,
        animationType = animationType ?: throw Util.missingProperty("animationType", "animationType", reader),
        gradientLeft = gradientLeft ?: throw Util.missingProperty("gradientLeft", "gradientLeft", reader),
        gradientRight = gradientRight ?: throw Util.missingProperty("gradientRight", "gradientRight", reader),
        gradientTop = gradientTop ?: throw Util.missingProperty("gradientTop", "gradientTop", reader),
        gradientBottom = gradientBottom ?: throw Util.missingProperty("gradientBottom", "gradientBottom", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: DiceBackgroundModel?) {
    // This adapter handles only non-null models; wrapping it with nullSafe() is the way to write
    // null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("portraitImageUrl")
    nullableStringAdapter.toJson(writer, value.portraitImageUrl)
    writer.name("animationType")
    diceAnimationTypeAdapter.toJson(writer, value.animationType)
    writer.name("gradientLeft")
    booleanAdapter.toJson(writer, value.gradientLeft)
    writer.name("gradientRight")
    booleanAdapter.toJson(writer, value.gradientRight)
    writer.name("gradientTop")
    booleanAdapter.toJson(writer, value.gradientTop)
    writer.name("gradientBottom")
    booleanAdapter.toJson(writer, value.gradientBottom)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DiceBackgroundModel").append(')') }
}
