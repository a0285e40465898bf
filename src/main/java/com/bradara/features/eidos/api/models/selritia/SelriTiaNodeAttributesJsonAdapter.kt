/*
 * Reads and writes SelriTiaNodeAttributes as a JSON object, handing each of its four fields to an
 * adapter obtained from the Moshi instance at construction. fromJson matches names against the
 * options table, whose order fixes the index each when branch expects, and toJson writes the
 * fields back under the same names.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.MainAttributes
import com.bradara.features.eidos.api.models.MediaInfo

class SelriTiaNodeAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelriTiaNodeAttributes>() {
  /**
   * Each name's position here must match its branch in fromJson; reordering one without the other
   * sends values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("main", "hideFromApp", "hashtags", "mediaInfo")

  private val mainAdapter: JsonAdapter<MainAttributes?> = moshi.adapter(MainAttributes::class.java,
      emptySet(), "main")

  /**
   * javaObjectType selects java.lang.Boolean rather than the primitive, matching the nullable
   * field type.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "hideFromApp")

  /**
   * The parameterized type keeps the String element type that a raw List class would lose.
   */
  private val listOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "hashtags")

  private val mediaInfoAdapter: JsonAdapter<MediaInfo?> = moshi.adapter(MediaInfo::class.java,
      emptySet(), "mediaInfo")

  override fun fromJson(reader: JsonReader): SelriTiaNodeAttributes? {
    var main: MainAttributes? = null
    var hideFromApp: Boolean? = null
    var hashTags: List<String>? = null
    var mediaInfo: MediaInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> main = mainAdapter.fromJson(reader)
        1 -> hideFromApp = booleanAdapter.fromJson(reader)
        2 -> hashTags = listOfStringAdapter.fromJson(reader)
        3 -> mediaInfo = mediaInfoAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume an unknown name, so the name and then its value are both
          // skipped to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared leave their field null; a repeated key keeps the last value read.
    return SelriTiaNodeAttributes(
        main = main,
        hideFromApp = hideFromApp,
        hashtags = hashTags,
        mediaInfo = mediaInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: SelriTiaNodeAttributes?) {
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("main")
    mainAdapter.toJson(writer, value.main)
    writer.name("hideFromApp")
    booleanAdapter.toJson(writer, value.hideFromApp)
    writer.name("hashtags")
    listOfStringAdapter.toJson(writer, value.hashtags)
    writer.name("mediaInfo")
    mediaInfoAdapter.toJson(writer, value.mediaInfo)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelriTiaNodeAttributes)"
}
