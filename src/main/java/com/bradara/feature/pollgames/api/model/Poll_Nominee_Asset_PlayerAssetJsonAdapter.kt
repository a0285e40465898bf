/*
 * Converts a PlayerAsset to and from JSON using Moshi. Its "type" key goes through the Type
 * adapter and its "data" key through the Player adapter. fromJson scans the object in any key
 * order and holds values in locals until endObject, then builds the asset. toJson writes "type"
 * then "data". Both fields are required, whether the input is missing a key or holds an explicit
 * null.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.Type

public class Poll_Nominee_Asset_PlayerAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.PlayerAsset>() {
  /**
   * Index 0 is "type" and index 1 is "data", matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Poll.Nominee.Asset.PlayerAsset.Player> =
      moshi.adapter(Poll.Nominee.Asset.PlayerAsset.Player::class.java, emptySet(), "data")

  public override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.PlayerAsset {
    var type: Type?= null

    var data_: Poll.Nominee.Asset.PlayerAsset.Player?= null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        // A JSON null for data throws here at once, rather than being treated as absent.
        1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys and their full values are skipped so extra fields in the payload do not
          // break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input holding only {"data":{...}} reaches this point with type still null and throws a
    // missing-property error for type.
    return Poll.Nominee.Asset.PlayerAsset(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data_ = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.PlayerAsset?) {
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

  public override fun toString(): String =
      "GeneratedJsonAdapter(Poll.Nominee.Asset.PlayerAsset)"
}
