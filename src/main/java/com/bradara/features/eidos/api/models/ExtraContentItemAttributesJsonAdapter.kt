/*
 * Converts ExtraContentItemAttributes to and from a JSON object with the keys "emk-type",
 * "emk-data-id" and "emk-class". Reading walks the object once and finds each key's position in
 * the options list. It hands the value to that field's adapter, which is obtained from Moshi at
 * construction, and it skips unknown keys. Writing names all three keys in a fixed order and
 * passes each field, null or not, to its adapter.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ExtraContentItemAttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExtraContentItemAttributes>() {
  /**
   * The order of these names sets the indices that selectName returns in fromJson: 0 for type, 1
   * for id and 2 for class.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("emk-type", "emk-data-id",
      "emk-class")

  private val typeAdapter: JsonAdapter<ExtraAttributeType> = moshi.adapter(ExtraAttributeType::class.java,
      emptySet(), "type")

  private val idAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  private val extraClassAdapter: JsonAdapter<ExtraClassType?> =
      moshi.adapter(ExtraClassType::class.java, emptySet(), "extraClass")

  override fun fromJson(reader: JsonReader): ExtraContentItemAttributes {
    var type: ExtraAttributeType? = null
    var id: String? = null
    var extraClass: ExtraClassType? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options. A repeated key overwrites the earlier
      // value, so the last occurrence wins.
      when (reader.selectName(options)) {
        // A JSON null under "emk-type" fails at once, because type is non-nullable.
        0 -> {
          type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "emk-type",
              reader)
        }
        1 -> id = idAdapter.fromJson(reader)
        2 -> extraClass = extraClassAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "emk-type" fails here. For example, {"emk-data-id":"x"} leaves type null
    // and throws a missing-property error. Absent id or class keys just stay null.
    return ExtraContentItemAttributes(
        type = type ?: throw Util.missingProperty("type", "emk-type", reader),
        id = id, 
        extraClass = extraClass
    )
  }

  override fun toJson(writer: JsonWriter, value: ExtraContentItemAttributes?) {
    // A null root value is refused rather than written; callers that need null must wrap the
    // adapter with nullSafe.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("emk-type")
    typeAdapter.toJson(writer, value.type)
    writer.name("emk-data-id")
    idAdapter.toJson(writer, value.id)
    writer.name("emk-class")
    extraClassAdapter.toJson(writer, value.extraClass)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ExtraContentItemAttributes")
      append(')')
    }
}
