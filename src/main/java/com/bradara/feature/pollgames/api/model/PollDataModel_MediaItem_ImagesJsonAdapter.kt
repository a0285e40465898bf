/*
 * Reads and writes PollDataModel.MediaItem.Images, a set of four optional strings, through a
 * single shared nullable string adapter. Any key may be absent or null, so fromJson never rejects
 * a field, and it skips unknown keys.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.bradara.feature.pollgames.api.model.PollDataModel.MediaItem

class PollDataModel_MediaItem_ImagesJsonAdapter(moshi: Moshi) : JsonAdapter<MediaItem.Images>() {
  private val options: JsonReader.Options = JsonReader.Options.of("horizontal", "portrait", "square",
      "ultrawide")

  /**
   * One nullable String adapter serves all four keys; "horizontal" is only the name used in error
   * reports.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "horizontal")

  /**
   * The capacity of 52 is 21 for "GeneratedJsonAdapter(", plus 30 for
   * "PollDataModel.MediaItem.Images", plus 1 for ")".
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PollDataModel.MediaItem.Images").append(')') }

  override fun fromJson(reader: JsonReader): MediaItem.Images {
    reader.beginObject()
    var horizontal: String? = null
    var portrait: String? = null
    var square: String? = null
    var ultrawide: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> horizontal = stringAdapter.fromJson(reader)
        1 -> portrait = stringAdapter.fromJson(reader)
        2 -> square = stringAdapter.fromJson(reader)
        3 -> ultrawide = stringAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its field null, so an empty JSON object yields an Images with all four
    // fields null.
    return MediaItem.Images(
        horizontal = horizontal,
        portrait = portrait,
        square = square,
        ultrawide = ultrawide
    )
  }

  /**
   * A null argument throws even though every field inside may be null; use nullSafe() to allow it.
   */
  override fun toJson(writer: JsonWriter, images: MediaItem.Images?) {
    if (images == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("horizontal")
    stringAdapter.toJson(writer, images.horizontal)
    writer.name("portrait")
    stringAdapter.toJson(writer, images.portrait)
    writer.name("square")
    stringAdapter.toJson(writer, images.square)
    writer.name("ultrawide")
    stringAdapter.toJson(writer, images.ultrawide)
    writer.endObject()
  }
}
