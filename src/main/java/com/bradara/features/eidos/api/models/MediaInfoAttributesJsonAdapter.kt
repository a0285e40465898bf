/*
 * Reads and writes MediaInfoAttributes as a JSON object. fromJson collects the five known keys
 * into nullable locals, skips any others, and builds the object after the closing brace, throwing
 * if credit was absent or null. toJson writes all five keys in a fixed order. Three adapters cover
 * the fields: a boxed Int for duration, a non-null String for credit, and a nullable String shared
 * by mediaUrl, width and height.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
internal class MediaInfoAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<MediaInfoAttributes>() {
   private val options: JsonReader.Options = JsonReader.Options.of("duration", "credit", "mediaUrl",
       "width", "height")

   /**
    * javaObjectType requests the boxed Integer adapter, so a JSON null gives a null duration
    * instead of failing as a primitive would.
    */
   private val durationAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
       "duration")

   private val creditAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
       "credit")

   private val mediaUrlAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
       "mediaUrl")

   override fun fromJson(reader: JsonReader): MediaInfoAttributes {
      reader.beginObject()
      var duration: Int? = null
      var credit: String? = null
      var mediaUrl: String? = null
      var width: String? = null
      var height: String? = null
      while (reader.hasNext()) {
         when (reader.selectName(options)) {
            -1 -> {
               // Unknown name, skip it.
               reader.skipName()
               reader.skipValue()
            }
            0 -> duration = durationAdapter.fromJson(reader)
            // An explicit null for credit fails here at the key, while an absent key fails later
            // at construction; both errors name the property and the JSON path.
            1 -> credit = creditAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credit", "credit",
                 reader)
            2 -> mediaUrl = mediaUrlAdapter.fromJson(reader)
            // width and height reuse mediaUrlAdapter because all three are nullable strings.
            3 -> width = mediaUrlAdapter.fromJson(reader)
            4 -> height = mediaUrlAdapter.fromJson(reader)
         }
      }
      reader.endObject()
      return MediaInfoAttributes(
          duration = duration,
          credit = credit ?: throw Util.missingProperty("credit", "credit", reader),
          mediaUrl = mediaUrl,
          width = width,
          height = height
      )
   }

   override fun toJson(writer: JsonWriter, value_: MediaInfoAttributes?) {
      if (value_ == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("duration")
      durationAdapter.toJson(writer, value_.duration)
      writer.name("credit")
      creditAdapter.toJson(writer, value_.credit)
      writer.name("mediaUrl")
      mediaUrlAdapter.toJson(writer, value_.mediaUrl)
      writer.name("width")
      mediaUrlAdapter.toJson(writer, value_.width)
      writer.name("height")
      mediaUrlAdapter.toJson(writer, value_.height)
      writer.endObject()
   }

   /**
    * 41 is 21 for "GeneratedJsonAdapter(", 19 for "MediaInfoAttributes" and 1 for the closing
    * parenthesis.
    */
   override fun toString(): String = buildString(41) {
         append("GeneratedJsonAdapter(").append("MediaInfoAttributes").append(')')
   }
}
