/*
 * Reads and writes a Banner as a JSON object with the keys name, type and position. A
 * LanguageStruct adapter handles name, and both string fields share one String adapter. fromJson
 * accepts the keys in any order and builds Banner only after the object ends, while toJson writes
 * them in a fixed order. All three fields are required and non-null.
 */
package com.bradara.calmetra.predictor.core.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [Banner].
 */
class BannerJsonAdapter(moshi: Moshi) : JsonAdapter<Banner>() {

    /**
     * The indexes 0, 1 and 2 returned by selectName map to name, type and position in fromJson.
     */
    private val options = JsonReader.Options.of("name", "type", "position")

    private val languageStructAdapter: JsonAdapter<LanguageStruct> = moshi.adapter(LanguageStruct::class.java, setOf(), "name")

    /**
     * This one adapter is reused for both type and position.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "type")

    override fun toString(): String = buildString(28) { append("GeneratedJsonAdapter(").append("Banner").append(')') }

    override fun fromJson(reader: JsonReader): Banner {
      var name: LanguageStruct? = null
      var type: String? = null
      var position: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> name = languageStructAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
          1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
          // An explicit JSON null for any of the three keys throws at once. A duplicate key keeps
          // the last value.
          2 -> position = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("position", "position", reader)
          -1 -> { // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // Missing keys are checked in parameter order, so if both name and type are absent, the
      // error names name.
      return Banner(name = name ?: throw Util.missingProperty("name", "name", reader), type = type ?: throw Util.missingProperty("type", "type", reader), position = position ?: throw Util.missingProperty("position", "position", reader))
    }

    override fun toJson(writer: JsonWriter, value: Banner?) {
      if (value == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      languageStructAdapter.toJson(writer, value.name)
      writer.name("type")
      stringAdapter.toJson(writer, value.type)
      writer.name("position")
      stringAdapter.toJson(writer, value.position)
      writer.endObject()
    }
}
