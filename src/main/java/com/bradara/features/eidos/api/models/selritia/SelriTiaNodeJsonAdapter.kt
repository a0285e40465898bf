/*
 * Top-level adapter for SelriTiaNode: it reads sys, attributes and files through adapters Moshi
 * supplies for each type, then builds the node, whose constructor derives the lead photo, promo
 * link, hide flag and hashtags from what was read. Encoding writes only those three properties, so
 * the derived values are not serialized and are recomputed on each decode.
 */
package com.bradara.features.eidos.api.models.selritia

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelriTiaNodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SelriTiaNode>() {
  /**
   * Order here sets the indexes 0 to 2 used by the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sys", "attributes", "files")

  private val sysAdapter: JsonAdapter<SelriTiaNodeSys?> = moshi.adapter(SelriTiaNodeSys::class.java,
      emptySet(), "sys")

  private val attributesAdapter: JsonAdapter<SelriTiaNodeAttributes?> =
      moshi.adapter(SelriTiaNodeAttributes::class.java, emptySet(), "attributes")

  private val filesAdapter: JsonAdapter<SelriTiaNodeFiles?> =
      moshi.adapter(SelriTiaNodeFiles::class.java, emptySet(), "files")

  override fun fromJson(reader: JsonReader): SelriTiaNode? {
    var sys: SelriTiaNodeSys? = null
    var attributes: SelriTiaNodeAttributes? = null
    var files: SelriTiaNodeFiles? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sys = sysAdapter.fromJson(reader)
        1 -> attributes = attributesAdapter.fromJson(reader)
        2 -> files = filesAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with none of the three keys still yields a node, with null parts, empty hashtags
    // and null leadPhoto, promoLink and hideFromApp.
    return SelriTiaNode(
        sys = sys,
        attributes = attributes,
        files = files
    )
  }

  override fun toJson(writer: JsonWriter, value: SelriTiaNode?) {
    if (value  == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sys")
    sysAdapter.toJson(writer, value.sys)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("files")
    filesAdapter.toJson(writer, value.files)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SelriTiaNode)"
}
