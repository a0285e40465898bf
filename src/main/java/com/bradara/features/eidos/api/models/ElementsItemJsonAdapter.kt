/*
 * Converts ElementsItem to and from a JSON object keyed "_type" and "_html", both required and
 * non-null. The type value is delegated to whatever adapter Moshi supplies for ElementsItem.Type.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ElementsItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ElementsItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("_type", "_html")

  private val typeAdapter: JsonAdapter<ElementsItem.Type> =
      moshi.adapter(ElementsItem.Type::class.java, emptySet(), "type")

  private val htmlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "html")

  override fun fromJson(reader: JsonReader): ElementsItem {
    var type: ElementsItem.Type? = null
    var html: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Errors name both the Kotlin property and the underscore-prefixed JSON key, so a
          // failure points at the source field; a missing key is reported separately after the
          // loop.
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "_type", reader)
        }
        1 -> {
          html = htmlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("html", "_html", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ElementsItem(
        type = type ?: throw Util.missingProperty("type", "_type", reader),
        html = html ?: throw Util.missingProperty("html", "_html", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ElementsItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("_type")
    typeAdapter.toJson(writer, value.type)
    writer.name("_html")
    htmlAdapter.toJson(writer, value.html)
    writer.endObject()
  }

  /**
   * 34 is the exact length of the result: 21 characters of prefix, 12 of ElementsItem and the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ElementsItem").append(')') }
}
