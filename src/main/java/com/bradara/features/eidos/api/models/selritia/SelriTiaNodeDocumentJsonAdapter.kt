/*
 * Converts SelriTiaNodeDocument to and from a JSON object with the keys mediagroup and content,
 * each handled by a list adapter built once from the Moshi instance. Decoding loops over the
 * object's names, assigns matched ones by their index in options and skips the rest; encoding
 * always writes both names in the same order.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentItem
import com.bradara.features.eidos.api.models.PhotoContentItem

class SelriTiaNodeDocumentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelriTiaNodeDocument>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "content")

  /**
   * Types.newParameterizedType keeps the element type PhotoContentItem, which a raw List class
   * would lose.
   */
  private val mediagroupAdapter: JsonAdapter<List<PhotoContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
      emptySet(), "mediagroup")

  /**
   * Each element is decoded by Moshi's adapter for ContentItem. SelriTiaNode.promoLink keeps only
   * the elements that come out as LinkContentItem.
   */
  private val contentAdapter: JsonAdapter<List<ContentItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "content")

  /**
   * A missing list stays null rather than empty, and SelriTiaNode reads it through safe calls.
   */
  override fun fromJson(reader: JsonReader): SelriTiaNodeDocument? {
    var mediagroup: List<PhotoContentItem>? = null
    var content: List<ContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mediagroup = mediagroupAdapter.fromJson(reader)
        1 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the unmatched name and its value lets the loop move on to the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelriTiaNodeDocument(
        mediagroup = mediagroup,
        content = content
    )
  }

  override fun toJson(writer: JsonWriter, value: SelriTiaNodeDocument?) {
    // Null input fails rather than being written as JSON null; a nullable value must go through
    // the nullSafe wrapper the message names.
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediagroup")
    mediagroupAdapter.toJson(writer, value.mediagroup)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelriTiaNodeDocument)"
}
