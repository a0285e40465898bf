/*
 * Reads and writes DrawTeaser JSON with Moshi. One String? adapter serves both drawId and
 * competitionId. After the object is read, the inherited competitionId and id are set onto the new
 * teaser only when their keys supplied them.
 */
package com.bradara.feature.homefeed.data.legacy.teasers

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DrawTeaserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DrawTeaser>() {
  /**
   * The order of these names fixes the when branch numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("drawId",
      "competitionId",
      "id")

  private val drawIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "drawId")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("DrawTeaser").append(')')
   }

  override fun fromJson(reader: JsonReader): DrawTeaser {
    var id: String? = null
    var drawId: String? = null
    var competitionId: String? = null
    var competitionIdSet: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // drawId is optional: an absent or null value passes null to the constructor.
        0 -> drawId = drawIdAdapter.fromJson(reader)
        1 -> {
          // The drawId adapter reads competitionId too, since both are nullable strings.
          competitionId = drawIdAdapter.fromJson(reader)
          competitionIdSet = true
        }
        // id rejects JSON null, and its absence is allowed.
        2 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DrawTeaser(
      drawId = drawId,
    ).apply {
      // An absent competitionId key leaves the constructor's value, while an explicit null
      // overwrites it.
      if (competitionIdSet) {
        this.competitionId = competitionId
      }
      this.id = id ?: this.id
    }
  }

  override fun toJson(writer: JsonWriter, value_: DrawTeaser?) {
    // Null input is rejected instead of written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("drawId")
    drawIdAdapter.toJson(writer, value_.drawId)
    writer.name("competitionId")
    drawIdAdapter.toJson(writer, value_.competitionId)
    writer.name("id")
    idAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
