/*
 * Maps a MatchReferenceAsset to and from a two-key JSON object with Moshi. It delegates "type" to
 * the shared Type adapter and "data" to the MatchReference adapter. fromJson gathers both values
 * while scanning the object in any key order, then constructs the asset. toJson emits "type" then
 * "data". Either field being null or absent makes parsing throw, so the asset is never built
 * half-filled.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.Poll.Nominee.Asset.Type

public class Poll_Nominee_Asset_MatchReferenceAssetJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Poll.Nominee.Asset.MatchReferenceAsset>() {
  /**
   * selectName returns the position in this list, or -1 for any other name, so adding a key here
   * needs a matching when branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "data")

  private val typeAdapter: JsonAdapter<Type> = moshi.adapter(Type::class.java, emptySet(), "type")

  private val dataAdapter: JsonAdapter<Poll.Nominee.Asset.MatchReferenceAsset.MatchReference> =
      moshi.adapter(Poll.Nominee.Asset.MatchReferenceAsset.MatchReference::class.java, emptySet(),
      "data")

  public override fun fromJson(reader: JsonReader): Poll.Nominee.Asset.MatchReferenceAsset {
    var type: Type?= null

    var data_: Poll.Nominee.Asset.MatchReferenceAsset.MatchReference?= null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for type fails here, before later keys are read.
        0 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        1 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName followed by skipValue drops an unknown key together with its entire value,
          // keeping the reader aligned for the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that was never seen leaves its local null, and the elvis throws a missing-property
    // error only after endObject.
    return Poll.Nominee.Asset.MatchReferenceAsset(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        data_ = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * Null values are expected to be handled by a nullSafe wrapper before this method is reached.
   */
  public override fun toJson(writer: JsonWriter, value_: Poll.Nominee.Asset.MatchReferenceAsset?) {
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
      "GeneratedJsonAdapter(Poll.Nominee.Asset.MatchReferenceAsset)"
}
