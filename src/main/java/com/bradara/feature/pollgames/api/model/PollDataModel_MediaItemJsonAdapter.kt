/*
 * Reads and writes PollDataModel.MediaItem JSON with Moshi, requiring only id and imageUrl and
 * accepting a null or absent value for the other six fields. fromJson collects values by name in
 * any order, skipping unknown keys, and checks the required ones only after the object closes;
 * toJson writes all eight keys in a fixed order.
 */
package com.bradara.feature.pollgames.api.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.bradara.feature.pollgames.api.model.PollDataModel.MediaItem

class PollDataModel_MediaItemJsonAdapter(moshi: Moshi) : JsonAdapter<MediaItem>() {
  /**
   * Indexes here must match the when branches in fromJson, so "duration" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "imageUrl", "videoUrl",
      "videoTitle", "images", "width", "height", "duration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "videoUrl")

  private val nullableImagesAdapter: JsonAdapter<MediaItem.Images?> =
      moshi.adapter(MediaItem.Images::class.java, emptySet(), "images")

  /**
   * javaObjectType gives the boxed Double, whose adapter accepts null; width and height share this
   * adapter.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "width")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "duration")

  /**
   * The capacity of 45 is 21 for "GeneratedJsonAdapter(", plus 23 for "PollDataModel.MediaItem",
   * plus 1 for ")".
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("PollDataModel.MediaItem").append(')') }

  override fun fromJson(reader: JsonReader): MediaItem {
    reader.beginObject()
    var id: String? = null
    var imageUrl: String? = null
    var videoUrl: String? = null
    var videoTitle: String? = null
    var images: MediaItem.Images? = null
    var width: Double? = null
    var height: Double? = null
    var duration: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for id or imageUrl fails here, while an absent key fails only when the
        // MediaItem is built.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
        reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
        "imageUrl", reader)
        // Optional fields keep a JSON null as null, the same as a missing key.
        2 -> videoUrl = nullableStringAdapter.fromJson(reader)
        3 -> videoTitle = nullableStringAdapter.fromJson(reader)
        4 -> images = nullableImagesAdapter.fromJson(reader)
        5 -> width = nullableDoubleAdapter.fromJson(reader)
        6 -> height = nullableDoubleAdapter.fromJson(reader)
        7 -> duration = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the name and its entire value, nested structures included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only id and imageUrl are enforced; the remaining six fields may be null.
    return MediaItem(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        videoUrl = videoUrl,
        videoTitle = videoTitle,
        images = images,
        width = width,
        height = height,
        duration = duration
    )
  }

  /**
   * A null item throws; wrap this adapter with nullSafe() to write nulls.
   */
  override fun toJson(writer: JsonWriter, item: MediaItem?) {
    if (item == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, item.id)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, item.imageUrl)
    writer.name("videoUrl")
    nullableStringAdapter.toJson(writer, item.videoUrl)
    writer.name("videoTitle")
    nullableStringAdapter.toJson(writer, item.videoTitle)
    writer.name("images")
    nullableImagesAdapter.toJson(writer, item.images)
    writer.name("width")
    nullableDoubleAdapter.toJson(writer, item.width)
    writer.name("height")
    nullableDoubleAdapter.toJson(writer, item.height)
    writer.name("duration")
    nullableIntAdapter.toJson(writer, item.duration)
    writer.endObject()
  }
}
