/*
 * Converts Figure to and from a JSON object with the keys "figcredits", "figcaption", "img",
 * "person" and "description". Four of these are optional text fields and share one String adapter.
 * The "img" list has its own adapter and is required. Reading collects values in any key order and
 * then builds the Figure, which derives its crop lookups from the images. Writing emits the five
 * keys in a fixed order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FigureJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Figure>() {
  private val options: JsonReader.Options = JsonReader.Options.of("figcredits", "figcaption", "img",
      "person", "description")

  /**
   * The "credits" argument only labels this adapter lookup. The same adapter also decodes caption,
   * person and description.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "credits")

  /**
   * The List<Image> type is built at runtime so Moshi can find a list adapter for Image elements.
   */
  private val imagesAdapter: JsonAdapter<List<Image>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Image::class.java), emptySet(),
      "images")

  override fun fromJson(reader: JsonReader): Figure {
    var credits: String? = null
    var caption: String? = null
    var images: List<Image>? = null
    var person: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> credits = stringAdapter.fromJson(reader)
        1 -> caption = stringAdapter.fromJson(reader)
        // A JSON null under "img" throws at once, naming both the property images and the key img.
        2 -> {
          images = imagesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("images", "img",
              reader)
        }
        3 -> person = stringAdapter.fromJson(reader)
        4 -> description = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "img" key throws here. For example, {"figcaption":"x"} fails, while missing text
    // keys just leave those fields null.
    return Figure(
        credits = credits,
        caption = caption,
        images = images ?: throw Util.missingProperty("images", "img", reader),
        person = person,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: Figure?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Only the five constructor fields are written. The derived wideImage, squareImage,
    // portraitImage and infographicImage are left out, since reading rebuilds them from images.
    writer.beginObject()
    writer.name("figcredits")
    stringAdapter.toJson(writer, value.credits)
    writer.name("figcaption")
    stringAdapter.toJson(writer, value.caption)
    writer.name("img")
    imagesAdapter.toJson(writer, value.images)
    writer.name("person")
    stringAdapter.toJson(writer, value.person)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Figure")
      append(')')
    }
}
