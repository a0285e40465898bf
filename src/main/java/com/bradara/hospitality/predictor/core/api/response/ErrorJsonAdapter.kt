/*
 * Converts Error objects to and from JSON objects with "type" and "message" keys, reading both
 * through one nullable String adapter. fromJson records in a bit mask whether "type" appeared,
 * then picks the primary constructor or a reflective defaults constructor. toJson always writes
 * both keys.
 */
package com.bradara.hospitality.predictor.core.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "type")

  /**
   * The reflective constructor is looked up once and cached here; volatile makes the stored value
   * visible to other threads.
   */
  @Volatile
  private var constructor: Constructor<Error>? = null

  override fun toString(): String = buildString(27) { append("GeneratedJsonAdapter(Error)") }

  override fun fromJson(reader: JsonReader): Error? {
    var type: String? = null

    var message: String? = null

    // All bits start set, and bit 0 is cleared when "type" is read, even as JSON null. A set bit
    // means the constructor should use the default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          type = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> message = stringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // This is equal only when "type" was present; for example, {"message":"x"} leaves the mask at
    // -1 and takes the synthetic path.
    if (mask0 == 0xfffffffe.toInt()) {
      return Error(
        type = type,
            message = message)
    } else {
      // Absent fields are filled with their defaults by the synthetic constructor.
      @Suppress("UNCHECKED_CAST")
      var localConstructor = this.constructor

      if (localConstructor == null) {
        localConstructor =
            Error::class.java.getDeclaredConstructor(String::class.java,String::class.java,Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructor = localConstructor
      }
      return localConstructor.newInstance(type,
          message, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("message")
    stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }
}
