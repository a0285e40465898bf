/*
 * Maps Banners to and from a JSON object whose keys, content_top and content_bottom, differ from
 * the property names top and bottom. One Banner adapter handles both values. fromJson builds
 * Banners only after both have been read.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Banners].
 */
class BannersJsonAdapter(moshi: Moshi) : JsonAdapter<Banners>() {

    /**
     * These are the JSON names, not the property names: index 0 fills top and index 1 fills
     * bottom.
     */
    private val options = JsonReader.Options.of("content_top", "content_bottom")

    private val bannerAdapter: JsonAdapter<Banner> = moshi.adapter(Banner::class.java, setOf(), "top")

    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(").append("Banners").append(')') }

    override fun fromJson(reader: JsonReader): Banners {
      var top: Banner? = null
      var bottom: Banner? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          // Error calls pass the property name first and the JSON key second, here top and
          // content_top.
          0 -> top = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("top", "content_top", reader)
          1 -> bottom = bannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bottom", "content_bottom", reader)
          -1 -> { // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // If both keys are absent, the check for top runs first, so its error is the one thrown.
      return Banners(top = top ?: throw Util.missingProperty("top", "content_top", reader), bottom = bottom ?: throw Util.missingProperty("bottom", "content_bottom", reader))
    }

    override fun toJson(writer: JsonWriter, value: Banners?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("content_top")
      bannerAdapter.toJson(writer, value.top)
      writer.name("content_bottom")
      bannerAdapter.toJson(writer, value.bottom)
      writer.endObject()
    }
}
