/*
 * Converts a GoalAsset between a JSON object and its Kotlin value using Moshi. The type and goal
 * adapters are built once from the Moshi instance given to the constructor and reused on every
 * call. fromJson reads keys in any order, sends each value to the matching adapter, and builds the
 * object only after the whole JSON object has been consumed. toJson writes the same two keys back
 * in a fixed order: type first, then data.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.Type

public class Poll_Nominee_Asset_GoalAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.GoalAsset>() {
  /**
   * The order of names here sets the indexes that selectName returns, so "type" gives 0 and "data"
   * gives 1; the when branches below rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Poll.Nominee.Asset.GoalAsset.Goal> =
      moshi.adapter(Poll.Nominee.Asset.GoalAsset.Goal::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.GoalAsset {
    var type: Type?= null

    var data_: Poll.Nominee.Asset.GoalAsset.Goal?= null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        // An explicit JSON null for data fails at once here, while a missing data key is reported
        // only after the loop ends.
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so keys that
          // are not recognised do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so an input such as {"type":...} with no data key throws a
    // missing-property error here.
    return Poll.Nominee.Asset.GoalAsset(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data_ = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.GoalAsset?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data_)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Poll.Nominee.Asset.GoalAsset)"
}
