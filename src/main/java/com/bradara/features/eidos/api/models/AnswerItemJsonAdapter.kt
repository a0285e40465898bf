/*
 * Reads and writes AnswerItem as a JSON object with the keys "_html" and "_attributes", passing
 * the string to Moshi's String adapter and the nested object to whatever adapter Moshi resolves
 * for AnswerItemAttributes. Keys may arrive in any order; each value is kept in a local when it is
 * matched, and the item is built only after the object ends. Unknown keys are skipped, while a
 * null or absent value for either key throws.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnswerItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_html", "_attributes")

  private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  private val attributesAdapter: JsonAdapter<AnswerItemAttributes> =
      moshi.adapter(AnswerItemAttributes::class.java, emptySet(), "attributes")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("AnswerItem").append(')') }

  override fun fromJson(reader: JsonReader): AnswerItem {
    var html: String? = null
    var attributes: AnswerItemAttributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
        }
        1 -> {
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
              "_attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // html is checked before attributes, so when both keys are missing the error reports "_html".
    return AnswerItem(
        html = html ?: throw Util.missingProperty("html", "_html", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "_attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: AnswerItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, _html first and then _attributes.
    writer.beginObject()
    writer.name("_html")
    htmlAdapter.toJson(writer, value.html)
    writer.name("_attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
