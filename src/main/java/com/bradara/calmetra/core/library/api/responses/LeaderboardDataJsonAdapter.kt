/*
 * Converts LeaderboardData to and from JSON, mapping "near_by" to nearBy and skipping unknown
 * keys. "items" is required. An explicit JSON null throws as soon as it is read, and an absent key
 * throws once the object has been read, each naming the field. nearBy accepts null or absence.
 */
package com.bradara.calmetra.core.library.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.bradara.calmetra.core.library.model.LeaderboardItem

class LeaderboardDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LeaderboardData>() {
  /**
   * Indices 0 and 1 here must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items", "near_by")

  /**
   * This adapter is held as non-null, so a null result is rejected while reading "items".
   */
  private val listOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java), emptySet(), "items")

  /**
   * Same list type as above, but typed nullable so that "near_by": null is kept.
   */
  private val nullableListOfLeaderboardItemAdapter: JsonAdapter<List<LeaderboardItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LeaderboardItem::class.java), emptySet(), "nearBy")

  override fun toString(): String = "GeneratedJsonAdapter(LeaderboardData)"

  override fun fromJson(reader: JsonReader): LeaderboardData {
    // Nullable here so that an absent "items" can be detected after the loop.
    var items: List<LeaderboardItem>? = null
    var nearBy: List<LeaderboardItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // For example, {"items": null} throws here, while {} gets through the loop and fails
        // below.
        0 -> items = listOfLeaderboardItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "items", "items", reader)
        1 -> nearBy = nullableListOfLeaderboardItemAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Reached with items null only when the key never appeared.
    return LeaderboardData(
        items = items ?: throw Util.missingProperty("items", "items", reader),
        nearBy = nearBy
    )
  }

  override fun toJson(writer: JsonWriter, value: LeaderboardData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfLeaderboardItemAdapter.toJson(writer, value.items)
    writer.name("near_by")
    nullableListOfLeaderboardItemAdapter.toJson(writer, value.nearBy)
    writer.endObject()
  }
}
