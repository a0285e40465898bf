/*
 * Reads and writes DiceContentRatingModel as a JSON object with the keys rating and descriptors.
 * fromJson collects each key, in any order, into a nullable local and builds the model only after
 * the object closes, so a missing or null value fails with an exception naming the field; toJson
 * writes both keys in a fixed order.
 */
package com.bradara.feature.uefatv.api.data.content.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DiceContentRatingModelJsonAdapter(moshi: Moshi) : JsonAdapter<DiceContentRatingModel>() {
  /**
   * Indexes here are the branch values in fromJson, 0 for rating and 1 for descriptors.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("rating", "descriptors")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rating")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "descriptors")

  public override fun fromJson(reader: JsonReader): DiceContentRatingModel {
    var rating: String? = null
    var descriptors: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped with their whole value; a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> rating = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rating", "rating", reader)
        1 -> descriptors = listOfStringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("descriptors", "descriptors", reader)
      }
    }
    reader.endObject()
    // An object holding only rating ends the loop with descriptors null and throws missingProperty
    // here.
    return DiceContentRatingModel(
        rating = rating ?: throw Util.missingProperty("rating", "rating", reader),
        descriptors = descriptors ?: throw Util.missingProperty("descriptors", "descriptors", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: DiceContentRatingModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rating")
    stringAdapter.toJson(writer, value.rating)
    writer.name("descriptors")
    listOfStringAdapter.toJson(writer, value.descriptors)
    writer.endObject()
  }

  /**
   * Capacity 44 equals the length of the returned text.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DiceContentRatingModel").append(')') }
}
