/*
 * Reads and writes MediaManagerPost, mapping the JSON key "ImageUrl" to imageUrl. It also handles
 * id and publicationDate, which are not constructor parameters and are assigned on the built
 * object. fromJson requires ImageUrl and tracks whether the other two keys appeared, so only keys
 * that are actually present overwrite those properties.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MediaManagerPostJsonAdapter(moshi: Moshi) : JsonAdapter<MediaManagerPost>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ImageUrl", "id",
      "publicationDate")

  private val imageUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * How dates are parsed depends on the adapter that the supplied Moshi resolves for
   * java.util.Date.
   */
  private val publicationDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "publicationDate")

  override fun fromJson(reader: JsonReader): MediaManagerPost {
      reader.beginObject()
      var imageUrl: String? = null
      var id: String? = null
      // The Set flags separate an absent key from an explicit null: {"id": null} sets id to null,
      // while leaving id out keeps the value the object had after construction.
      var idSet = false
      var publicationDate: java.util.Date? = null
      var publicationDateSet = false
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> imageUrl = imageUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
                  "ImageUrl", reader)
              1 -> {
                  id = idAdapter.fromJson(reader)
                  idSet = true
              }

              2 -> {
                  publicationDate = publicationDateAdapter.fromJson(reader)
                  publicationDateSet = true
              }
          }
      }
      reader.endObject()
      // The object is built with its only constructor argument first, and the optional properties
      // are assigned afterwards.
      val result = MediaManagerPost(
          imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "ImageUrl", reader)
      )
      if (idSet) {
          result.id = id
      }
      if (publicationDateSet) {
          result.publicationDate = publicationDate
      }

      return result
  }

  /**
   * Always writes ImageUrl, id and publicationDate in that order, passing nulls on to the writer.
   */
  override fun toJson(writer: JsonWriter, value_: MediaManagerPost?) {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("ImageUrl")
      imageUrlAdapter.toJson(writer, value_.imageUrl)
      writer.name("id")
      idAdapter.toJson(writer, value_.id)
      writer.name("publicationDate")
      publicationDateAdapter.toJson(writer, value_.publicationDate)
      writer.endObject()
  }

    /**
     * 38 is 21 for "GeneratedJsonAdapter(", 16 for "MediaManagerPost" and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MediaManagerPost").append(')')
    }
}
