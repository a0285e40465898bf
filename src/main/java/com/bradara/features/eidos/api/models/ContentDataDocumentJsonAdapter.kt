/*
 * Converts a JSON object with "mediagroup", "headgroup" and "content" keys into a
 * ContentDataDocument and back, handing each list to a Moshi adapter that is built once in the
 * constructor. fromJson reads the keys in any order, keeps the last value of a repeated key, skips
 * unknown keys, and throws if mediagroup or headgroup is null or absent, while content may be null
 * or missing. toJson writes all three keys, always in the same order.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ContentDataDocumentJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentDataDocument>() {
  /**
   * The position of each name is the index that selectName returns to the when branches in
   * fromJson ("mediagroup" 0, "headgroup" 1, "content" 2), so reordering these names means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mediagroup", "headgroup",
      "content")

  private val mediaGroupAdapter: JsonAdapter<List<PhotoContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PhotoContentItem::class.java),
      emptySet(), "mediagroup")

  private val headGroupAdapter: JsonAdapter<List<HeadItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HeadItem::class.java), emptySet(),
      "headgroup")

  private val contentAdapter: JsonAdapter<List<ContentItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentItem::class.java),
      emptySet(), "content")

  override fun fromJson(reader: JsonReader): ContentDataDocument {
    var mediagroup: List<PhotoContentItem>? = null
    var headgroup: List<HeadItem>? = null
    var content: List<ContentItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            mediagroup = mediaGroupAdapter.fromJson(reader)
            if (mediagroup == null) {
                throw Util.unexpectedNull("mediagroup", "mediagroup", reader)
            }
        }
        1 -> {
            headgroup = headGroupAdapter.fromJson(reader)
            if (headgroup == null) {
                throw Util.unexpectedNull("headgroup", "headgroup", reader)
            }
        }
        // Content gets no null check, so an explicit null or an absent key leaves content null in
        // the result instead of throwing.
        2 -> content = contentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the unmatched name, so the name and then its value
          // must both be skipped to reach the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The loop only rejects explicit nulls, so a required key that never appeared is still null
    // here and triggers missingProperty.
    return ContentDataDocument(
        mediagroup = mediagroup ?: throw Util.missingProperty("mediagroup", "mediagroup", reader),
        headgroup = headgroup ?: throw Util.missingProperty("headgroup", "headgroup", reader),
        content = content
        )
  }

  override fun toJson(writer: JsonWriter, value: ContentDataDocument?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mediagroup")
    mediaGroupAdapter.toJson(writer, value.mediagroup)
    writer.name("headgroup")
    headGroupAdapter.toJson(writer, value.headgroup)
    writer.name("content")
    contentAdapter.toJson(writer, value.content)
    writer.endObject()
  }

  /**
   * Capacity 41 is the exact length of "GeneratedJsonAdapter(ContentDataDocument)": 21 + 19 + 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ContentDataDocument").append(')') }
}
