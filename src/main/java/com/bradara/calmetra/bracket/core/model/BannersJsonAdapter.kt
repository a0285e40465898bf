/*
 * Converts Banners to and from a JSON object holding content_top and content_bottom, each decoded
 * and encoded by the Banner adapter that Moshi resolves. Unknown keys are skipped, a null value
 * fails at once, and a missing key fails only after the whole object is read.
 */
package com.bradara.calmetra.bracket.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BannersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Banners>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content_top", "content_bottom")

  /**
   * One adapter serves both fields, so a failure inside either nested banner is raised from this
   * adapter's calls.
   */
  private val bannerAdapter: JsonAdapter<Banner> =
    moshi.adapter(
      Banner::class.java,
      emptySet(),
      "contentTop",
    )

  public override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(Banners)") }

  public override fun fromJson(reader: JsonReader): Banners {
    var contentTop: Banner? = null
    var contentBottom: Banner? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A nested Banner that lacks its own keys throws from the Banner adapter before this null
        // check is reached.
        0 -> contentTop =
          bannerAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentTop", "content_top", reader)
        1 -> contentBottom =
          bannerAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentBottom", "content_bottom", reader)
        else -> {}
      }
    }
    reader.endObject()
    // Example: an object with only content_top throws missingProperty for contentBottom.
    return Banners(
      contentTop = contentTop ?: throw Util.missingProperty("contentTop", "content_top", reader),
      contentBottom = contentBottom ?: throw Util.missingProperty("contentBottom", "content_bottom", reader),
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    value: Banners?,
  ) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content_top")
    bannerAdapter.toJson(writer, value.contentTop)
    writer.name("content_bottom")
    bannerAdapter.toJson(writer, value.contentBottom)
    writer.endObject()
  }
}
