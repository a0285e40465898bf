/*
 * Decodes and encodes SelriTiaNodeFiles, whose only known key is content.json; every other key in
 * the object is skipped. The nested value goes through an adapter for ContentDotJson parameterized
 * with SelriTiaNodeDocument, so decoding a node's files also decodes its document.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.bradara.features.eidos.api.models.ContentDotJson

class SelriTiaNodeFilesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelriTiaNodeFiles>() {
  /**
   * The table holds the literal dotted key, so matching is on the JSON name, not on the Kotlin
   * property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("content.json")

  /**
   * A parameterized type is needed so that the generic payload decodes as SelriTiaNodeDocument.
   */
  private val contentDotJsonAdapter: JsonAdapter<ContentDotJson<SelriTiaNodeDocument>?> =
      moshi.adapter(Types.newParameterizedType(ContentDotJson::class.java,
      SelriTiaNodeDocument::class.java), emptySet(), "contentDotJson")

  /**
   * An object without content.json still yields a SelriTiaNodeFiles, with contentDotJson set to
   * null.
   */
  override fun fromJson(reader: JsonReader): SelriTiaNodeFiles? {
    var contentDotJson: ContentDotJson<SelriTiaNodeDocument>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A second content.json key overwrites the first.
        0 -> contentDotJson = contentDotJsonAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SelriTiaNodeFiles(
        contentDotJson = contentDotJson
    )
  }

  override fun toJson(writer: JsonWriter, value: SelriTiaNodeFiles?) {
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writing the same dotted key lets the encoded object decode again through the same options
    // table.
    writer.name("content.json")
    contentDotJsonAdapter.toJson(writer, value.contentDotJson)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelriTiaNodeFiles)"
}
