/*
 * Reads and writes ContentDataModel as a JSON object whose only known key is "data", and passes
 * the nested value to Moshi's ContentData adapter. fromJson skips any other key and throws if data
 * is null or never appears. toJson writes exactly that one key.
 */
package com.bradara.features.eidos.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ContentDataModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentDataModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ContentData> = moshi.adapter(ContentData::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): ContentDataModel {
    var data: ContentData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data = dataAdapter.fromJson(reader)
            if (data == null) {
                throw Util.unexpectedNull("data_", "data", reader)
            }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching the end of the object without a data key, as with {} or {"other":1}, makes
    // missingProperty throw here.
    return ContentDataModel(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ContentDataModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  /**
   * 38 = 21 for "GeneratedJsonAdapter(" + 16 for "ContentDataModel" + 1 for ")".
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ContentDataModel").append(')') }
}
